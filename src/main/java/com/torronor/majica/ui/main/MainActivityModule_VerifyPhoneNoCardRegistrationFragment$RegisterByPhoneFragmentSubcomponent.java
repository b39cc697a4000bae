/*
 * Dagger AndroidInjector for RegisterByPhoneFragment; its Factory creates one injector per
 * fragment instance, and that injector then supplies the fragment's injected fields.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.register.byphone.RegisterByPhoneFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_VerifyPhoneNoCardRegistrationFragment$RegisterByPhoneFragmentSubcomponent extends AndroidInjector<RegisterByPhoneFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<RegisterByPhoneFragment> {
	}
}
