/*
 * Robolectric tests that drive the signed-in app through its store search screens and check what
 * each screen lists and where it leads. The first test simulates a GPS fix and walks through map
 * search, area search by prefecture and the home tab's change-store list, then checks that the
 * home, timeline and coupon tabs follow the picked store. The second test runs map search with no
 * fix. The third calls the UI states' copy helpers with explicit masks. The private helpers force
 * a RecyclerView to lay out so its rows can be read, and reach the store search graph's own
 * NavController, which is separate from the session's s.nav.
 */
package com.torronor.majica.storesearch

import android.Manifest
import com.torronor.majica.tap
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torronor.majica.R
import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.map.LatLngType
import com.torronor.majica.main.BaseMainActivity
import app.storesearch2.StoreSearchUiState
import app.storeselection2.StoreSelectionUiState
import app.navigation.AppNavigator
import com.torronor.majica.SignedIn
import com.torronor.majica.mypage.MyPageTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Change my store from the home tab, the stores near me on the map search, and the stores of a prefecture. */
@RunWith(RobolectricTestRunner::class)
class StoreSearchTest {
    /**
     * A scroll only takes effect at the next layout, so the view is measured and laid out at an
     * exact 1080 by 3000 px before the holder is looked up; if position i is still not bound, the
     * !! throws.
     */
    private fun row(rv: RecyclerView, i: Int): View {
        rv.scrollToPosition(i)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 3000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Gives the texts of every row in adapter order, one inner list per row; each row goes through
     * row, so a long list is scrolled through one position at a time.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { MyPageTab.texts(row(rv, it)) }

    /**
     * Walks down two levels of primary navigation fragments to the store search's own nav host;
     * the !! fails while either level has none, and the cast fails if that id holds another
     * fragment type.
     */
    private fun storeHost(s: SignedIn.Session): NavHostFragment =
        s.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .primaryNavigationFragment!!.childFragmentManager
            .findFragmentById(R.id.nav_host_fragment_store_search_fragment) as NavHostFragment

    private fun storeNav(s: SignedIn.Session): NavController = storeHost(s).navController

    @Test
    fun storesNearMeByPrefectureAndChangeMyStore() {
        val app = RuntimeEnvironment.getApplication()
        // The permissions and the simulated fix are set before signIn, so they are already in
        // place when the signed-in activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.6580; longitude = 139.7016; time = System.currentTimeMillis() })
        val s = SignedIn.signIn()
        try {
            // Near me: the map search, opened as the app's navigator opens it, lists the stores nearest first.
            (s.activity as BaseMainActivity).mainNavigator.navigate(AppNavigator.NavDirection.HelpDirection)
            SignedIn.idle()
            assertEquals(R.id.storeSearchFragment, storeNav(s).currentDestination?.id)
            val near = rows(s.view(R.id.rvStore))
            // Each row reads as distance then name, so the 194m store before the 3.7km one shows
            // the nearest-first order.
            assertEquals(listOf("194m", "渋谷店"), near[0])
            assertEquals(listOf("3.7km", "新宿店"), near[1])

            // By prefecture, from the header's エリアから探す: nothing picked, so "next" stays off (the
            // wrong input); Kanto, Kanagawa, next.
            s.click(R.id.btnReload)
            assertEquals(R.id.areaSelectionSearchFragment, storeNav(s).currentDestination?.id)
            assertFalse(s.view<View>(R.id.buttonNext).isEnabled)
            assertEquals("エリアから探す", s.activity.supportActionBar!!.title.toString())
            // Its ← returns to the stores; エリアから探す again.
            s.up()
            assertEquals(R.id.storeSearchFragment, storeNav(s).currentDestination?.id)
            s.click(R.id.btnReload)
            assertEquals(R.id.areaSelectionSearchFragment, storeNav(s).currentDestination?.id)
            // Tab index 1 picks the second region; idle lets the prefecture list rebind before it
            // is read.
            s.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
            SignedIn.idle()
            val prefs = s.view<RecyclerView>(R.id.rv_prefecture)
            // Row 6 of that list is Kanagawa; a left edge above 0 means its title is inset from
            // the row's start.
            assertEquals(listOf("神奈川県"), MyPageTab.texts(row(prefs, 6)))
            assertTrue(row(prefs, 6).findViewById<View>(R.id.tv_prefecture_title).left > 0)
            tap(row(prefs, 6))
            SignedIn.idle()
            s.click(R.id.buttonNext)
            assertEquals(R.id.melroRexSearchFragment to "店舗検索", storeNav(s).currentDestination?.id to s.activity.supportActionBar!!.title.toString())
            // The business category row leaves the stores their room: under a quarter of the window.
            assertTrue(s.view<View>(R.id.rv_business_category).height in 1 until s.activity.window.decorView.height / 4)
            assertEquals(listOf("マジカストア 横浜店", "マジカマート 川崎店"),
                rows(s.view(R.id.recycler_business_category_store)).filter { it.size == 2 }.map { it[0] })
            val found = s.view<RecyclerView>(R.id.recycler_business_category_store)
            // mapNotNull skips rows without text_short_name, so only the store rows must have
            // their name inset.
            assertTrue((0 until found.adapter!!.itemCount).mapNotNull { row(found, it).findViewById<View>(R.id.text_short_name) }.all { it.left > 0 })

            // Change my store from the home tab: the followed stores, then the near ones; pick Shibuya.
            s.activity.runOnUiThread { s.nav.popBackStack(R.id.homeFragment, false) }
            SignedIn.idle()
            assertEquals("新宿店", s.view<TextView>(R.id.tvBusiness).text.toString())
            s.click(R.id.tv_change_store)
            assertEquals(R.id.changeStoreFragment, storeNav(s).currentDestination?.id)
            val stores = s.view<RecyclerView>(R.id.rv_store)
            val shown = rows(stores)
            // Expected order: the current store, the いつも使うお店 heading, the followed store, the
            // 近くの店舗 heading, then the nearest store, so row 4 is Shibuya and rows 1 and 3 are the
            // headings.
            assertEquals(listOf("新宿店", "いつも使うお店", "新宿店", "近くの店舗", "渋谷店"), shown.take(5).map { it[0] })
            assertTrue(listOf(1, 3).all { row(stores, it).findViewById<View>(R.id.tv_title).left > 0 })
            tap(row(stores, 4))
            SignedIn.idle()
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            assertEquals("渋谷店", s.view<TextView>(R.id.tvBusiness).text.toString())
            // The timeline follows the picked store (its store tab lists Shibuya's news), and so does the coupon tab.
            val home = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.primaryNavigationFragment as com.torronor.majica.features.home.HomeFragment
            // The home tab has its own nav host inside HomeFragment, so TabHomeFragment sits two
            // hosts below the activity.
            val tabHome = home.binding.navHostFragmentHome.getFragment<NavHostFragment>().childFragmentManager
                .primaryNavigationFragment as com.torronor.majica.features.home.tabhome.TabHomeFragment
            // single throws unless exactly one timeline fragment shows the STORE tab.
            val storePage = tabHome.childFragmentManager.fragments.filterIsInstance<com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment>()
                .single { it.timelineViewModel.tab == com.torronor.majica.domain.model.timeline.TimelineTab.STORE }
            assertEquals("改装オープンのお知らせ", MyPageTab.texts(storePage.binding.rvTimeline).first())
            s.click(R.id.tab_coupon_nav)
            assertEquals("渋谷店", s.view<TextView>(R.id.tv_store_name).text.toString())
        } finally {
            // Stops the stub server even when an assertion fails.
            s.server.stop()
        }
    }

    /** With no location fix the map search still runs, without a position, and lists the stores. */
    @Test
    fun storesWithoutALocationFix() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val s = SignedIn.signIn()
        try {
            (s.activity as BaseMainActivity).mainNavigator.navigate(AppNavigator.NavDirection.HelpDirection)
            SignedIn.idle()
            assertEquals(R.id.storeSearchFragment, storeNav(s).currentDestination?.id)
            // With no position, each row must hold exactly one text (single throws otherwise), so
            // no distance label is shown.
            assertEquals(listOf("新宿店", "渋谷店", "銀座店", "池袋店", "横浜店", "川崎店", "梅田店", "栄店"),
                rows(s.view(R.id.rvStore)).map { it.single() })
        } finally {
            s.server.stop()
        }
    }

    /** The states' copy helpers take the given list where its mask bit is clear and keep the state's own where it is set. */
    @Test
    fun copyHelpersReplaceOnlyTheListsWhoseBitsAreClear() {
        val list = ArrayList<Store>()
        // In the mask, a set bit k means argument k is ignored and the state's own value is kept.
        // 0xFB is 11111011, so only bit 2 is clear: only the third argument, sortedStores, takes
        // list, while stores keeps initial's.
        val search = StoreSearchUiState.`copy$default`(StoreSearchUiState.initial, false, list, list, null, null, LatLngType.NONE, true, true, 0xFB)
        assertSame(StoreSearchUiState.initial.stores, search.stores)
        assertSame(list, search.sortedStores)
        // 0x1FD is 111111101 over nine arguments. Only bit 1 is clear, so only the second argument
        // is taken: stores becomes list, and every other field, sortedStores included, stays
        // Initial's.
        val selection = StoreSelectionUiState.`copy$default`(StoreSelectionUiState.Initial, false, list, emptyList(), list, null, null, LatLngType.NONE, true, true, 0x1FD)
        assertSame(list, selection.stores)
        assertSame(StoreSelectionUiState.Initial.sortedStores, selection.sortedStores)
    }
}
