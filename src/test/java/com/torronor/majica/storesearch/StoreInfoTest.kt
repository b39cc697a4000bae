package com.torronor.majica.storesearch

import android.Manifest
import com.torronor.majica.tap
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.mypage.MyPageTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Store info from the stores near me (the home tab's store picker, its map search): follow the
 * store, then unfollow it; the server's followed stores follow suit. Followed again, the store is
 * picked as my store on my page's いつもの店舗: the server holds it and home shows it, and its info has no follow control.
 */
@RunWith(RobolectricTestRunner::class)
class StoreInfoTest {

    @Test
    fun followAndUnfollowAStore() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.6580; longitude = 139.7016; time = System.currentTimeMillis() })
        val s = SignedIn.signIn()
        try {
            // The home tab's store picker, its map search, the nearest store.
            s.click(R.id.tv_change_store)
            s.click(R.id.btn_open_map)
            assertEquals(R.id.searchStoreContainerFragment, s.nav.currentDestination?.id)
            val storeNav = (s.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
                .primaryNavigationFragment!!.childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_store_search_fragment) as NavHostFragment).navController
            assertEquals(R.id.storeSearchFragment, storeNav.currentDestination?.id)
            val stores = s.view<RecyclerView>(R.id.rvStore)
            stores.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            stores.layout(0, 0, 1080, 3000)
            tap(stores.findViewHolderForAdapterPosition(0)!!.itemView)
            SignedIn.idle()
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
            s.click(R.id.layout_follow)
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"followed\":[1001,1002]"))

            // The back key steps back inside the store search (store info, the map search, the picker), then leaves it.
            for (screen in listOf(R.id.storeSearchFragment, R.id.changeStoreFragment)) {
                s.activity.onBackPressedDispatcher.onBackPressed()
                SignedIn.idle()
                assertEquals(screen, storeNav.currentDestination?.id)
            }
            s.activity.onBackPressedDispatcher.onBackPressed()
            SignedIn.idle()
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)

            // The coupon tab, shown with my store, then my page's いつもの店舗: the followed stores, my store
            // (Shinjuku) checked; Shibuya picked and saved.
            s.click(R.id.tab_coupon_nav)
            assertEquals("新宿店", s.view<TextView>(R.id.tv_store_name).text.toString())
            s.click(R.id.tab_my_page_nav)
            MyPageTab.clickMenu(s, "いつもの店舗")
            assertEquals(R.id.supportChangeMyStoreFragment, s.nav.currentDestination?.id)
            val list = s.view<RecyclerView>(R.id.rv_my_store)
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            assertEquals(listOf("新宿店", "渋谷店"), rows.map { it.findViewById<TextView>(R.id.text_short_name).text.toString() })
            assertEquals(listOf(true, false), rows.map { it.findViewById<View>(R.id.materialCheckBox).isSelected })
            tap(rows[1])
            SignedIn.idle()
            assertEquals(listOf(false, true), rows.map { it.findViewById<View>(R.id.materialCheckBox).isSelected })
            s.click(R.id.buttonNext)
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"myStore\":1002"))
            // Home follows the new my store at once: the header, the timeline, the coupon tab.
            s.click(R.id.tab_home_nav)
            assertEquals("渋谷店", s.view<TextView>(R.id.tvBusiness).text.toString())
            assertTrue("改装オープンのお知らせ" in MyPageTab.texts(s.activity.window.decorView))
            s.click(R.id.tab_coupon_nav)
            assertEquals("渋谷店", s.view<TextView>(R.id.tv_store_name).text.toString())
            assertTrue(s.view<View>(R.id.tab_layout).isShown && s.view<View>(R.id.viewPager).isShown)
            // The stores link: フォローした店舗 lists the followed stores.
            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=stores")))
            SignedIn.idle()
            val followed = s.view<RecyclerView>(R.id.rv_store)
            assertEquals(listOf("新宿店", "渋谷店"), (0 until followed.childCount).map { followed.getChildAt(it) }
                .filter { it.isShown && it.height > 0 }.map { it.findViewById<TextView>(R.id.txt_store_title).text.toString() })
            // A row opens its store's info; ← and the back key each return to the list.
            for (back in listOf({ s.up() }, { s.activity.onBackPressedDispatcher.onBackPressed(); SignedIn.idle() })) {
                val list = s.view<RecyclerView>(R.id.rv_store)
                tap((0 until list.childCount).map { list.getChildAt(it) }.single { it.isShown && it.height > 0 &&
                    it.findViewById<TextView>(R.id.txt_store_title).text.toString() == "渋谷店" })
                SignedIn.idle()
                val infoNav = (s.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
                    .primaryNavigationFragment!!.childFragmentManager
                    .findFragmentById(R.id.nav_host_fragment_store_search_fragment) as NavHostFragment).navController
                assertEquals(R.id.storeInfoFragment, infoNav.currentDestination?.id)
                assertEquals("マジカストア 渋谷店", s.view<TextView>(R.id.tvBusiness).text.toString())
                // It is my store now: no follow control, so it can't be unfollowed.
                assertTrue(!s.view<View>(R.id.layout_follow).isShown)
                back()
                assertEquals(R.id.supportMelroRexFragment, s.nav.currentDestination?.id)
                assertTrue(s.view<View>(R.id.rv_store).isShown)
            }
        } finally {
            s.server.stop()
        }
    }
}
