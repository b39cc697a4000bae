package com.torronor.majica.home

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.features.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: signed in, the bottom navigation switches the home tabs; re-selecting a tab keeps it. */
@RunWith(RobolectricTestRunner::class)
class SwitchHomeTabsTest {
    @Test
    fun bottomNavigationSwitchesTabs() {
        val s = SignedIn.signIn()
        try {
            val main = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            val home = main.childFragmentManager.primaryNavigationFragment as HomeFragment
            val tabs = home.binding.navHostFragmentHome.getFragment<NavHostFragment>().navController
            assertEquals(R.id.tabHomeFragment, tabs.currentDestination?.id)
            for ((item, screen) in listOf(
                R.id.tab_coupon_nav to R.id.tabCouponFragment,
                R.id.tab_payment_nav to R.id.tabPaymentFragment,
                R.id.tab_my_page_nav to R.id.tabMyPageFragment,
                R.id.tab_home_nav to R.id.tabHomeFragment,
                R.id.tab_home_nav to R.id.tabHomeFragment,
            )) {
                home.binding.bottomNavView.findViewById<View>(item)!!.performClick()
                SignedIn.idle()
                assertEquals(screen, tabs.currentDestination?.id)
                assertEquals(item, home.binding.bottomNavView.selectedItemId)
            }
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
        } finally {
            s.server.stop()
        }
    }
}
