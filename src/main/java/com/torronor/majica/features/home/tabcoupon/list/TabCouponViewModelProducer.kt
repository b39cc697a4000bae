package com.torronor.majica.features.home.tabcoupon.list

import androidx.lifecycle.ViewModelStoreOwner

class TabCouponViewModelProducer(private val owner:BaseCouponListFragment) : () -> ViewModelStoreOwner {
    /**
     * Reads the parent fragment (the coupon tab, which owns TabCouponViewModel) when invoked, not
     * when this producer is constructed.
     */
    override operator fun invoke(): ViewModelStoreOwner = owner.requireParentFragment()
}
