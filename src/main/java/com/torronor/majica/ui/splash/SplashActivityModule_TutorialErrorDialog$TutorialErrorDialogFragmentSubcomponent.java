/*
 * Dagger AndroidInjector subcomponent that injects a TutorialErrorDialogFragment, created for each
 * fragment instance by the nested Factory.
 */
package com.torronor.majica.ui.splash;

import com.torronor.majica.ui.main.tutorial.error.TutorialErrorDialogFragment;

import dagger.android.AndroidInjector;

public interface SplashActivityModule_TutorialErrorDialog$TutorialErrorDialogFragmentSubcomponent extends AndroidInjector<TutorialErrorDialogFragment> {
        interface Factory extends AndroidInjector.Factory<TutorialErrorDialogFragment> {}
}
