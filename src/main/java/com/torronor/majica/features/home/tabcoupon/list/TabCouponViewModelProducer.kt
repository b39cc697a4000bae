package com.torronor.majica.features.home.tabcoupon.list

class TabCouponViewModelProducer(private val owner:BaseCouponListFragment) : () -> Any {
    /**
     * Reads viewModelOwner when invoked, not when this producer is constructed.
     */
    override operator fun invoke() = owner.viewModelOwner()
}
