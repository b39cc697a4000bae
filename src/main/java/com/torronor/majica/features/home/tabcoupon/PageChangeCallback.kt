package com.torronor.majica.features.home.tabcoupon

import androidx.viewpager2.widget.ViewPager2
import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment
import kotlinx.coroutines.channels.ProducerScope as j_2

class PageChangeCallback(
    private val fragment: TabCouponGlobalFragment,
    private val continuation: j_2<Int>
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Updates the swipe layout before handing the position to the continuation.
     */
    override fun onPageSelected(position: Int) {
        fragment.binding.appBarLayout.setExpanded(true, true)
        // The page shown is the tab's active one (its count, its empty text, the favorites' load)
        // by home's own step, and one not loaded yet loads its genre, as on home's tab.
        fragment.tabCouponViewModel.selectPage(position)
        (fragment.childFragmentManager.findFragmentByTag("f$position") as? CouponListFragment)
            ?.takeUnless { it.couponListViewModel.couponOnlyState.value.isHasData }?.reloadCoupon()
        // Passes the position unchanged to s on the continuation.
        continuation.trySend(position)
    }
}
