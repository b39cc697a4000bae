package com.torronor.majica.storesearch

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.navigation.AppNavigator
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.main.BaseMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Store info from a store item: follow the store, then unfollow it; the server's followed stores follow suit. */
@RunWith(RobolectricTestRunner::class)
class StoreInfoTest {

    @Test
    fun followAndUnfollowAStore() {
        val s = SignedIn.signIn()
        try {
            (s.activity as BaseMainActivity).mainNavigator.navigate(
                AppNavigator.NavDirection.GlobalToStoreItemInfoDirection(1, 102, 1002, null))
            SignedIn.idle()
            assertEquals(R.id.searchStoreContainerFragment, s.nav.currentDestination?.id)
            val storeNav = (s.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
                .primaryNavigationFragment!!.childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_store_search_fragment) as NavHostFragment).navController
            assertEquals(R.id.storeInfoFragment, storeNav.currentDestination?.id)
            assertEquals("マジカストア 渋谷店", s.view<TextView>(R.id.tvBusiness).text.toString())
            val follow = s.view<TextView>(R.id.tv_follow)
            assertEquals(s.activity.getString(R.string.store_info_follow), follow.text.toString())
            s.click(R.id.layout_follow)
            assertEquals(s.activity.getString(R.string.store_info_following), follow.text.toString())
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"followed\":[1001,1002]"))
            s.click(R.id.layout_follow)
            assertEquals(s.activity.getString(R.string.store_info_follow), follow.text.toString())
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"followed\":[1001]"))
        } finally {
            s.server.stop()
        }
    }
}
