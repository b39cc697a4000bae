/*
 * Commit callback for submitList that calls the fragment's launchScrollToTop.
 */
package com.torronor.majica.features.home.tabcoupon.list

class ReloadTask(private val fragment: CouponListFragment) : Runnable {
    override fun run() {
        fragment.launchScrollToTop()
    }
}
