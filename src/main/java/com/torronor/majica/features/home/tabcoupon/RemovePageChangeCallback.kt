/*
 * When invoked, unregisters the given page-change callback from the fragment's view pager, which
 * stops its page-selection events.
 */
package com.torronor.majica.features.home.tabcoupon

class RemovePageChangeCallback(
    private val fragment: TabCouponGlobalFragment,
    private val callback: PageChangeCallback
) : () -> Unit {
    override fun invoke() {
        fragment.binding.viewPager.unregisterOnPageChangeCallback(callback)
    }
}
