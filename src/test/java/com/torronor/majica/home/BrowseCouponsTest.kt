package com.torronor.majica.home

import android.view.View
import com.torronor.majica.tap
import com.torronor.majica.pull
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import com.torronor.majica.features.home.HomeFragment
import androidx.navigation.fragment.NavHostFragment
import app.dialog.LoadingDialogs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The coupon tab's genre page now shown (found anew: the tab's view is made again after a coupon's detail). */
fun shownCouponPage(s: SignedIn.Session): View = s.view<ViewPager2>(R.id.viewPager).let { pager ->
    (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
}

/** Whether the coupon tab, shown on home, shows its spinner. */
fun couponSpinner(s: SignedIn.Session): Boolean {
    val home = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.primaryNavigationFragment as HomeFragment
    val tab = home.binding.navHostFragmentHome.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment!!
    return (tab.childFragmentManager.findFragmentByTag(LoadingDialogs.TAG) as? DialogFragment)?.dialog?.isShowing == true
}

/**
 * [action] (a tap) with the stand-in answering late, as over a slow network: the coupon tab shows
 * its spinner once the screen has settled, and no longer once the answer is in.
 */
fun assertCouponSpinnerWhileAnswering(s: SignedIn.Session, action: () -> Unit) {
    s.readout("delay?ms=2000")
    action()
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    assertTrue(couponSpinner(s))
    s.readout("delay?ms=0")
    SignedIn.idleUntil("the coupon tab's spinner goes") { !couponSpinner(s) }
    assertFalse(couponSpinner(s))
}

/**
 * The coupon tab lists the server's coupons of the member's store by genre tab, under its
 * header (the answer's time and count, the coupons one may still hold, the held ones' button); another
 * genre, a category filter and a sort reload the list; coupons held and released from their rows; a
 * genre without coupons shows the empty text; an ended coupon's detail opens with its terms.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseCouponsTest {
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun couponsByGenreFilterAndSort() {
        val s = SignedIn.signIn()
        try {
            val main = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            val home = main.childFragmentManager.primaryNavigationFragment as HomeFragment
            tap(home.binding.bottomNavView.findViewById<View>(R.id.tab_coupon_nav)!!)
            SignedIn.idle()
            val pager = s.view<ViewPager2>(R.id.viewPager)
            val pages = pager.getChildAt(0) as RecyclerView
            fun page(i: Int) = pages.findViewHolderForAdapterPosition(i)!!.itemView
            // Each row of a page's list, as its adapter binds it.
            fun titles(i: Int): List<String> {
                @Suppress("UNCHECKED_CAST")
                val a = page(i).findViewById<RecyclerView>(R.id.rv_coupon_list)!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
                return (0 until a.itemCount).flatMap { n ->
                    val holder = a.createViewHolder(pages, a.getItemViewType(n))
                    a.bindViewHolder(holder, n)
                    texts(holder.itemView.findViewById<View>(R.id.itemCouponName)!!)
                }
            }
            val tabs = s.view<ViewGroup>(R.id.tab_layout)
            fun tab(title: String) = generateSequence(listOf<View>(tabs)) { l -> l.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
                .flatten().first { it is TextView && it.text.toString() == title }
            assertEquals("新宿店", s.view<TextView>(R.id.tv_store_name).text.toString())
            assertEquals(listOf("値引き", "無料", "お知らせ", "テナント", "お気に入り"), texts(s.view(R.id.tab_layout)))
            assertEquals(listOf("洗濯洗剤 100円引き", "冷凍餃子 150円引き"), titles(0))
            // A row words its discount: from the shop price, so many yen off; and the coupons left.
            val row = texts(page(0).findViewById<RecyclerView>(R.id.rv_coupon_list)!!.getChildAt(0))
            assertEquals(listOf("店頭価格から", "100", "円引"), row.dropWhile { it != "店頭価格から" }.take(3))
            assertEquals(listOf("残り", "100", "枚"), row.dropWhile { it != "残り" }.take(3))
            // The header: the answer's time with the genre's count, and the coupons one may still hold;
            // with none held, no held coupons' button.
            assertTrue(Regex("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}時点 2枚").matches(s.view<TextView>(R.id.tv_time).text))
            assertEquals("取得できるクーポン(20)", s.view<TextView>(R.id.tv_remnant_count).text.toString())
            assertTrue(listOf(R.id.tv_time, R.id.tv_remnant_count).all { startX(s.view(it)) > 0 } && s.view<View>(R.id.tv_change_store).let { it.right < (it.parent as View).width })
            assertFalse(s.view<View>(R.id.layoutCouponOwner).isShown)
            // The header and its genre tabs read light on the red bar.
            val header = listOf(R.id.tv_store_name, R.id.tv_change_store, R.id.tv_time, R.id.tv_remnant_count).map { s.view<TextView>(it) }
            (header + tab("値引き") + tab("無料")).forEach { assertTrue(android.graphics.Color.luminance((it as TextView).currentTextColor) > 0.5f) }
            // The genre tabs, the picked one too, as readable on the red as the store row (not 70% white).
            val red = s.activity.getColor(R.color.majica_primary)
            fun contrast(v: View) = ColorUtils.calculateContrast(ColorUtils.compositeColors((v as TextView).currentTextColor, red), red)
            listOf(tab("値引き"), tab("無料")).forEach { assertTrue(contrast(it) >= contrast(header[0])) }

            // The sort and category sheet: the largest discount first, food and daily goods.
            fun sheet(): DialogFragment {
                tap(page(0).findViewById<View>(R.id.tv_filter)!!)
                SignedIn.idle()
                return s.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            }
            // Taps each option (a picked one is taken off), then applies.
            fun pickAndApply(sheet: DialogFragment, vararg picks: String) {
                val options = sheet.requireView().findViewById<RecyclerView>(R.id.rvFilter)!!
                for (option in picks) {
                    (0 until options.childCount).map { options.getChildAt(it) }.first { texts(it) == listOf(option) }.let { tap(it) }
                    SignedIn.idle()
                }
                tap(sheet.requireView().findViewById<View>(R.id.btnFilterApply)!!)
                SignedIn.idle()
            }
            val sheet = sheet()
            // Its bar is the app's red, as every other bar.
            val sheetBar = sheet.requireView().findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar)!!
            assertEquals(s.activity.getColor(R.color.majica_primary), (sheetBar.background as? com.google.android.material.shape.MaterialShapeDrawable)?.fillColor?.defaultColor)
            pickAndApply(sheet, "値引き額順", "食品", "日用品")
            assertEquals(listOf("冷凍餃子 150円引き", "洗濯洗剤 100円引き"), titles(0))
            // A pull at the list's top reloads it; its spinner stops when the list is back.
            val swipe = page(0).findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
            pull(swipe)
            SignedIn.idleUntil("the pull's spinner stops") { !swipe.isRefreshing }
            assertTrue(!swipe.isRefreshing)
            assertEquals(listOf("冷凍餃子 150円引き", "洗濯洗剤 100円引き"), titles(0))
            // All taken off again, the row still opens the sheet.
            pickAndApply(sheet(), "値引き額順", "食品", "日用品")
            assertEquals("", page(0).findViewById<TextView>(R.id.tv_filter)!!.text.toString())
            pickAndApply(sheet())

            // Both held from their rows, each under the spinner until the answer is in: the held
            // coupons' button counts them; released again, it goes.
            val rows = page(0).findViewById<RecyclerView>(R.id.rv_coupon_list)!!
            for (i in 0..1) assertCouponSpinnerWhileAnswering(s) { tap(rows.getChildAt(i).findViewById<View>(R.id.btnGetCoupon)!!) }
            assertTrue(s.view<View>(R.id.layoutCouponOwner).isShown)
            assertEquals("取得中のクーポン(2)", s.view<TextView>(R.id.couponOwnerTitle).text.toString())
            assertEquals("取得できるクーポン(18)", s.view<TextView>(R.id.tv_remnant_count).text.toString())
            for (i in 0..1) {
                tap(rows.getChildAt(i).findViewById<View>(R.id.itemCouponUnhold)!!)
                SignedIn.idle()
            }
            assertFalse(s.view<View>(R.id.layoutCouponOwner).isShown)

            // Another genre tab lists that genre's coupons.
            assertCouponSpinnerWhileAnswering(s) { tap(tab("お知らせ")) }
            assertTrue(s.view<TextView>(R.id.tv_time).text.endsWith("時点 1枚"))
            assertEquals(2, pager.currentItem)
            assertEquals(listOf("年末セール 500円引き"), titles(2))

            // A genre without coupons at this store shows the empty text.
            tap(tab("無料"))
            SignedIn.idle()
            assertEquals(emptyList<String>(), titles(1))
            assertTrue(s.view<View>(R.id.rootEmpty).isShown)
            assertEquals(s.activity.getString(R.string.coupon_list_title_empty), s.view<TextView>(R.id.textViewEmpty).text.toString())

            // The notice tab's ended coupon opens its detail.
            tap(tab("お知らせ"))
            SignedIn.idle()
            tap(page(2).findViewById<RecyclerView>(R.id.rv_coupon_list)!!.getChildAt(0))
            SignedIn.idle()
            assertEquals(R.id.couponDetailFragment, s.nav.currentDestination?.id)
            assertEquals("年末セール 500円引き", s.view<TextView>(R.id.textViewTitle).text.toString())
            assertTrue(s.view<View>(R.id.textViewTitle).isShown)
            // Its detail says it has ended.
            assertTrue(s.view<TextView>(R.id.textViewStatusMsg).let { it.isShown && it.text.toString() == "このクーポンは終了しました" })
            // Its own terms (line2) under ご利用条件, and its note (line3) under ご注意.
            assertEquals(listOf("ご利用条件", "3,000円（税込）以上のお買い上げで有効です。", "ご注意", "※一部対象外の商品がございます。"),
                listOf(R.id.textViewTermsTitle, R.id.textViewTerms, R.id.textViewPrecautionsTitle, R.id.textViewPrecautions).map { s.view<TextView>(it).also { v -> assertTrue(v.isShown) }.text.toString() })
            // Back on the coupon tab, no spinner stays over it: its row opens the detail again.
            s.activity.onBackPressedDispatcher.onBackPressed()
            SignedIn.idle()
            assertFalse(couponSpinner(s))
            tap(shownCouponPage(s).findViewById<RecyclerView>(R.id.rv_coupon_list)!!.getChildAt(0))
            SignedIn.idle()
            assertEquals(R.id.couponDetailFragment, s.nav.currentDestination?.id)
        } finally {
            s.server.stop()
        }
    }

    @Test
    fun anotherStoresCountIsItsRows() {
        val s = SignedIn.signIn()
        try {
            // 変更する, a store near the phone picked (池袋店): 値引き lists its plain coupon, and the count
            // under 時点 is the rows'.
            s.click(R.id.tab_coupon_nav)
            s.pickNearStore("池袋店")
            assertEquals("池袋店", s.view<TextView>(R.id.tv_store_name).text.toString())
            val rows = shownCouponPage(s).findViewById<RecyclerView>(R.id.rv_coupon_list)!!
            assertEquals(listOf("牛乳 20円引き"), (0 until rows.childCount).flatMap { texts(rows.getChildAt(it).findViewById<View>(R.id.itemCouponName)!!) })
            assertTrue(s.view<TextView>(R.id.tv_time).text.endsWith("時点 ${rows.adapter!!.itemCount}枚"))
        } finally {
            s.server.stop()
        }
    }
}
