/*
 * Moves the view pager to the given tab position with a smooth scroll.
 */
package com.torronor.majica.features.home.tabcoupon

internal class TabSelectedCallback(
    private val fragment: TabCouponGlobalFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.binding.viewPager.setCurrentItem(position, true)
    }
}
