/*
 * Dagger Android injection contract for AllCouponStoreFragment: the nested Factory takes a
 * fragment instance and returns the injector that fills its members.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.coupon.allstore.AllCouponStoreFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_AllCouponStoreFragment$AllCouponStoreFragmentSubcomponent extends AndroidInjector<AllCouponStoreFragment> {
  public interface Factory extends AndroidInjector.Factory<AllCouponStoreFragment> {}
}
