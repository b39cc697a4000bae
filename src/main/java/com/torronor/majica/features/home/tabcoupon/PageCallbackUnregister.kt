/*
 * When invoked, detaches the given page-change callback from the fragment's view pager through its
 * binding.
 */
package com.torronor.majica.features.home.tabcoupon

internal class PageCallbackUnregister(
    private val fragment: TabCouponFragment,
    private val callback: TabPageChangeCallback,
) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.viewPager.unregisterOnPageChangeCallback(callback)
    }
}
