/*
 * Checks the home screen's bottom navigation in one signed-in session. After each tap it reads the
 * nested tab controller's destination and the selected item. It then checks that back from the
 * coupon, payment and my page tabs lands on the home tab, and that back there finishes the
 * activity. The outer controller stays on homeFragment throughout, since tab switches happen in
 * the nested graph.
 */
package com.torronor.majica.home

import android.view.View
import com.torronor.majica.tap
import androidx.navigation.fragment.NavHostFragment
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.features.home.HomeFragment
import com.torronor.majica.features.home.tabmypage.TabMyPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signed in, the bottom navigation switches the home tabs; re-selecting a tab keeps it. The
 * back key on another tab returns to ホーム (my page titled マイページ), on ホーム it leaves the app.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchHomeTabsTest {
    @Test
    fun bottomNavigationSwitchesTabs() {
        val s = SignedIn.signIn()
        try {
            val main = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            val home = main.childFragmentManager.primaryNavigationFragment as HomeFragment
            // Tabs live in a nav host nested inside HomeFragment, reached from the activity's main
            // host through its primary navigation fragment. Its controller, not s.nav, tracks the
            // tab screens.
            val tabs = home.binding.navHostFragmentHome.getFragment<NavHostFragment>().navController
            assertEquals(R.id.tabHomeFragment, tabs.currentDestination?.id)
            // ホーム's store row reads light on the red bar, as the bars' titles do.
            listOf(R.id.tvBusiness, R.id.tv_change_store).forEach { assertTrue(android.graphics.Color.luminance(s.view<android.widget.TextView>(it).currentTextColor) > 0.5f) }
            // Tapped item, the tab's screen, the item then marked (search is not checkable).
            for ((item, screen, marked) in listOf(
                Triple(R.id.tab_coupon_nav, R.id.tabCouponFragment, R.id.tab_coupon_nav),
                Triple(R.id.tab_payment_nav, R.id.tabPaymentFragment, R.id.tab_payment_nav),
                Triple(R.id.tab_search_nav, R.id.tabSearchFragment, R.id.tab_payment_nav),
                Triple(R.id.tab_home_nav, R.id.tabHomeFragment, R.id.tab_home_nav),
                Triple(R.id.tab_home_nav, R.id.tabHomeFragment, R.id.tab_home_nav),
            )) {
                // Each triple holds the tapped item, the expected tab screen and the expected
                // selected item. The search step expects the payment item to stay selected, and
                // the repeated home triple checks that a second tap keeps the home tab.
                tap(home.binding.bottomNavView.findViewById<View>(item)!!)
                SignedIn.idle()
                assertEquals(screen, tabs.currentDestination?.id)
                assertEquals(marked, home.binding.bottomNavView.selectedItemId)
            }
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)

            for (item in listOf(R.id.tab_coupon_nav, R.id.tab_payment_nav, R.id.tab_my_page_nav)) {
                tap(home.binding.bottomNavView.findViewById<View>(item)!!)
                SignedIn.idle()
                // The toolbar title is read from TabMyPageFragment, the primary fragment of the
                // nested host, and only for the my page item.
                if (item == R.id.tab_my_page_nav) assertEquals("マイページ", (home.binding.navHostFragmentHome.getFragment<NavHostFragment>()
                    .childFragmentManager.primaryNavigationFragment as TabMyPageFragment).binding.toolbar.title.toString())
                s.activity.onBackPressedDispatcher.onBackPressed()
                SignedIn.idle()
                assertEquals(R.id.tabHomeFragment, tabs.currentDestination?.id)
                assertEquals(R.id.tab_home_nav, home.binding.bottomNavView.selectedItemId)
            }
            s.activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(s.activity.isFinishing)
        } finally {
            s.server.stop()
        }
    }
}
