package com.torronor.majica.home

import android.view.View
import com.torronor.majica.tap
import com.torronor.majica.pull
import com.torronor.majica.assertRowsWrap
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.timeline2.TimelineUiItem2
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import com.torronor.majica.features.home.HomeFragment
import com.torronor.majica.features.home.tabhome.TabHomeFragment
import com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment
import com.torronor.majica.features.home.tabhome.timeline.TimelineSlideAdapter
import com.torronor.majica.features.webview.SafeWrapperWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.publishTimelineItem

/**
 * Signed in, the home tab shows the server's timeline for the member's store, one page per
 * timeline tab, the page of all items with the server's slides (paging by themselves) and banner;
 * an item opens its page (a plain web link after the app's redirect look-up); another store picked
 * with 変更する: the header, the timeline pages and the coupon tab follow, and home opens again; the
 * page of all items follows a store with a row more and back; a
 * store info's timeline card opens home on the store tab; a store without coupons keeps its name in
 * the coupon tab, and a pull on home loads its timeline.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SignedIn.Session.tabHome(): TabHomeFragment {
        val main = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        val home = main.childFragmentManager.primaryNavigationFragment as HomeFragment
        return home.binding.navHostFragmentHome.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment as TabHomeFragment
    }

    private fun TabHomeFragment.page(index: Int): TimeLineFragment =
        childFragmentManager.fragments.filterIsInstance<TimeLineFragment>().single { it.timelineViewModel.tab.ordinal == index }

    @Test
    fun browseByStoreAndTabAndOpenAnItem() {
        // The store picker lists the stores near the phone (location allowed, at Shibuya).
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.6580; longitude = 139.7016; time = System.currentTimeMillis() })
        val s = SignedIn.signIn()
        try {
            var tabHome = s.tabHome()
            assertEquals("新宿店", tabHome.binding.businessText.text.toString())
            assertEquals(0, tabHome.binding.viewPager.currentItem)
            assertTrue("旬の食材を特価で" in texts(tabHome.page(0).binding.rvTimeline))
            assertEquals(listOf("営業時間変更のお知らせ", "", "これ以上の投稿はありません"), texts(tabHome.page(1).binding.rvTimeline))
            assertRowsWrap(tabHome.page(1).binding.rvTimeline)
            tabHome.page(1).binding.rvTimeline.let { rv -> assertTrue(startX((0 until rv.childCount).map(rv::getChildAt).last()) > startX(rv)) }
            // The grid's items line up: those of its left column stand at one x.
            val grid = tabHome.page(0).binding.rvTimeline
            val left = (0 until grid.childCount).map(grid::getChildAt).filter { grid.getChildViewHolder(it).itemViewType == R.layout.timeline_item_layout &&
                (it.layoutParams as androidx.recyclerview.widget.GridLayoutManager.LayoutParams).spanIndex == 0 }
            assertTrue(left.size > 1 && left.map { it.left }.distinct().size == 1)

            // The server's slides lead the page of all items; its banner follows the items.
            val all = tabHome.page(0).binding.rvTimeline.adapter!!
            assertEquals(R.layout.timeline_slide_layout, all.getItemViewType(0))
            assertEquals(R.layout.banner_item_layout, all.getItemViewType(all.itemCount - 2))
            // The slide row shows the two slides (a copy at each end) and pages on by itself.
            val slides = tabHome.page(0).bannerUiItemAdapter.slideViewHolder!!.binding
            assertTrue(slides.viewPager.isShown && slides.viewPager.height > 0)
            assertEquals(listOf("s1", "s1", "s2", "s2").map { s.server.baseUrl() + "/p/$it.html" },
                (slides.viewPager.adapter as TimelineSlideAdapter).currentList.map { (it as TimelineUiItem2.SlideTimelineUiItem).url.substringBefore('?') })
            assertEquals(2, slides.indicator.count)
            assertTrue(slides.indicator.isShown && slides.indicator.height > 0)
            val paged = mutableListOf<Int>()
            slides.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) { paged += slides.indicator.selection }
            })
            SignedIn.idle()
            assertTrue(paged.toString(), 1 in paged)
            // A touch on the slides that a parent takes over (down, then cancel) holds them only for the touch.
            val slidePage = slides.viewPager.getChildAt(0)
            listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_CANCEL).forEach {
                shadowOf(slidePage).onTouchListener.onTouch(slidePage, android.view.MotionEvent.obtain(0, 0, it, 1f, 1f, 0))
            }
            paged.clear()
            SignedIn.idle()
            assertTrue(paged.toString(), paged.isNotEmpty())

            // An item opens its page (on the stand-in server) in the app's web page screen.
            tap(tabHome.page(0).binding.rvTimeline.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.click_layout)!!)
            SignedIn.idle()
            assertEquals(R.id.webviewFragment, s.nav.currentDestination?.id)
            val web = s.view<SafeWrapperWebView>(R.id.web_view).webView!!
            assertEquals(s.server.baseUrl() + "/p/t1.html", shadowOf(web as WebView).lastLoadedUrl)
            assertEquals("今週のおすすめ", s.activity.supportActionBar!!.title.toString())
            s.activity.onBackPressedDispatcher.onBackPressed()
            SignedIn.idle()
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)

            // A plain web link: the app's redirect look-up reaches the page, which then opens.
            tap(s.tabHome().page(0).binding.rvTimeline.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.click_layout)!!)
            SignedIn.idle()
            assertEquals(R.id.webviewFragment, s.nav.currentDestination?.id)
            assertEquals(s.server.baseUrl() + "/p/t2.html", shadowOf(s.view<SafeWrapperWebView>(R.id.web_view).webView!! as WebView).lastLoadedUrl.substringBefore('?'))
            assertEquals("週末限定セール", s.activity.supportActionBar!!.title.toString())
            s.activity.onBackPressedDispatcher.onBackPressed()
            SignedIn.idle()
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)

            // A tab shows its page.
            tabHome = s.tabHome()
            tap(tabHome.binding.tabLayout.getTabAt(3)!!.view)
            SignedIn.idle()
            assertEquals(3, tabHome.binding.viewPager.currentItem)
            assertEquals(listOf("旬の食材を特価で", "", "これ以上の投稿はありません"), texts(tabHome.page(3).binding.rvTimeline))

            // Another store picked with 変更する: the header and the pages follow, then the coupon tab (shown
            // before with the old store, left on お知らせ): its spinner ends, its genres and the new store's
            // coupons; and home again.
            val home = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.primaryNavigationFragment as HomeFragment
            tap(home.binding.bottomNavView.findViewById<View>(R.id.tab_coupon_nav)!!)
            SignedIn.idle()
            assertEquals("新宿店", s.view<TextView>(R.id.tv_store_name).text.toString())
            tap(com.torronor.majica.auth.AuthScreens.allViews(s.view(R.id.tab_layout)).first { it is TextView && it.text.toString() == "お知らせ" })
            SignedIn.idle()
            tap(home.binding.bottomNavView.findViewById<View>(R.id.tab_home_nav)!!)
            SignedIn.idle()
            s.click(R.id.tv_change_store)
            val stores = s.view<RecyclerView>(R.id.rv_store)
            tap((0 until stores.childCount).map { stores.getChildAt(it) }.single { "渋谷店" in texts(it) })
            SignedIn.idle()
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            tabHome = s.tabHome()
            assertEquals("渋谷店", tabHome.binding.businessText.text.toString())
            assertEquals(listOf("改装オープンのお知らせ", "", "これ以上の投稿はありません"), texts(tabHome.page(1).binding.rvTimeline))
            assertCouponSpinnerWhileAnswering(s) { tap(home.binding.bottomNavView.findViewById<View>(R.id.tab_coupon_nav)!!) }
            assertEquals("渋谷店", s.view<TextView>(R.id.tv_store_name).text.toString())
            // No お知らせ coupons there: the empty text below the page's filter bar.
            val bar = shownCouponPage(s).findViewById<View>(R.id.llFilter)!!
            fun top(v: View) = IntArray(2).also(v::getLocationOnScreen)[1]
            assertTrue(bar.isShown && s.view<View>(R.id.textViewEmpty).isShown)
            assertTrue(top(s.view(R.id.textViewEmpty)) >= top(bar) + bar.height)
            assertTrue(s.view<View>(R.id.tab_layout).isShown && s.view<View>(R.id.viewPager).isShown)
            tap(com.torronor.majica.auth.AuthScreens.allViews(s.view(R.id.tab_layout)).first { it is TextView && it.text.toString() == "無料" })
            SignedIn.idle()
            assertTrue("化粧水 10%オフ" in texts(s.view(R.id.viewPager)))
            tap(home.binding.bottomNavView.findViewById<View>(R.id.tab_home_nav)!!)
            SignedIn.idle()
            assertEquals("渋谷店", s.tabHome().binding.businessText.text.toString())
            assertTrue("改装オープンのお知らせ" in texts(s.tabHome().page(0).binding.rvTimeline))

            // One more item for 新宿店 alone: the page of all items (laid out beside キャンペーン, shown) goes from
            // 6 rows to 7 with 新宿店 and back with 渋谷店, its banner and footer moving to rows of another kind.
            s.server.publishTimelineItem(3, "新商品入荷のお知らせ")
            for ((store, items) in listOf("新宿店" to listOf("営業時間変更のお知らせ", "新商品入荷のお知らせ"), "渋谷店" to listOf("改装オープンのお知らせ"))) {
                s.click(R.id.tv_change_store)
                val picker = s.view<RecyclerView>(R.id.rv_store)
                tap((0 until picker.childCount).map { picker.getChildAt(it) }.last { store in texts(it) })
                s.idleUntilShown(R.id.homeFragment)
                SignedIn.idleUntil("$store's items on すべて") { texts(s.tabHome().page(0).binding.rvTimeline).containsAll(items) }
                assertEquals(store, s.tabHome().binding.businessText.text.toString())
            }

            // A store's info (the picker's map search) and its timeline card: home opens on the store tab.
            s.click(R.id.tv_change_store)
            s.click(R.id.btn_open_map)
            val near = s.view<RecyclerView>(R.id.rvStore)
            near.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            near.layout(0, 0, 1080, 3000)
            tap(near.findViewHolderForAdapterPosition(0)!!.itemView)
            SignedIn.idle()
            s.click(R.id.cv_timeline)
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            assertEquals(1, s.tabHome().binding.viewPager.currentItem)

            // A store without coupons (銀座店): the coupon tab shows its name over the empty text, and
            // a pull on ホーム then loads its timeline and ends.
            s.click(R.id.tv_change_store)
            val picker = s.view<RecyclerView>(R.id.rv_store)
            tap((0 until picker.childCount).map { picker.getChildAt(it) }.single { "銀座店" in texts(it) })
            SignedIn.idle()
            // Home is made anew after the store info above.
            val bottom = (s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.primaryNavigationFragment as HomeFragment).binding.bottomNavView
            tap(bottom.findViewById<View>(R.id.tab_coupon_nav)!!)
            SignedIn.idle()
            assertEquals("銀座店", s.view<TextView>(R.id.tv_store_name).text.toString())
            assertEquals("表示できるクーポンがありません", s.view<View>(R.id.rootEmpty).findViewById<TextView>(R.id.textViewEmpty)!!.text.toString())
            tap(bottom.findViewById<View>(R.id.tab_home_nav)!!)
            SignedIn.idle()
            tap(s.tabHome().binding.tabLayout.getTabAt(0)!!.view)
            SignedIn.idle()
            pull(s.tabHome().page(0).binding.swipeRefreshLayout)
            SignedIn.idle()
            assertFalse(s.tabHome().page(0).binding.swipeRefreshLayout.isRefreshing)
            assertTrue("旬の食材を特価で" in texts(s.tabHome().page(0).binding.rvTimeline))
            assertEquals("銀座店", s.tabHome().binding.businessText.text.toString())
        } finally {
            s.server.stop()
        }
    }
}
