package com.torronor.majica.home

import android.view.View
import com.torronor.majica.tap
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.features.home.HomeFragment
import com.torronor.majica.features.home.tabcoupon.detail.CouponDetailFragment
import com.torronor.majica.navigator.args.CouponDetailArgs
import com.torronor.majica.navigator.args.DeepLinkArgs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A coupon marked as a favourite on its detail and unmarked again; the mark is kept in the
 * app's coupon table. Marked on the detail and in the coupon list (where the mark shows at once),
 * both show in the favourites tab, where one held or released on its detail, or held from its row,
 * shows so at once, and one unmarked there leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class FavouriteCouponTest {
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun favouriteMarkedAndUnmarked() {
        val s = SignedIn.signIn()
        try {
            s.nav.navigate(R.id.global_to_couponDetailFragment, bundleOf("args" to CouponDetailArgs(deepLinkArgs = DeepLinkArgs(1001, "C0002"))))
            SignedIn.idle()
            val detail = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.primaryNavigationFragment as CouponDetailFragment
            val table = detail.viewModel.couponDao
            val stored = { id: String -> runBlocking { table.getCouponIsFavorite(id, 1001).first() } }
            assertEquals(false, detail.binding.imageViewFavorite.isSelected)
            s.click(R.id.buttonFavorite)
            assertEquals(true, detail.binding.imageViewFavorite.isSelected)
            assertEquals(true, stored("C0002"))
            s.click(R.id.buttonFavorite)
            assertEquals(false, detail.binding.imageViewFavorite.isSelected)
            assertEquals(false, stored("C0002"))

            // Marked again here, and another coupon marked in the coupon tab's list.
            s.click(R.id.buttonFavorite)
            s.nav.popBackStack()
            SignedIn.idle()
            val main = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            tap((main.childFragmentManager.primaryNavigationFragment as HomeFragment).binding.bottomNavView.findViewById<View>(R.id.tab_coupon_nav)!!)
            SignedIn.idle()
            fun list() = shownCouponPage(s).findViewById<RecyclerView>(R.id.rv_coupon_list)!!
            fun rows(): List<View> = list().let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            /** The titles of the whole list, scrolled through as a user would. */
            fun titles(): List<String> {
                val seen = linkedSetOf<String>()
                for (i in 0 until list().adapter!!.itemCount) {
                    list().scrollToPosition(i)
                    SignedIn.idle()
                    rows().flatMapTo(seen) { texts(it.findViewById<View>(R.id.itemCouponName)!!) }
                }
                return seen.toList()
            }
            /** The row that shows [title], scrolled into the window as a user would. */
            fun row(title: String): View {
                for (i in 0 until list().adapter!!.itemCount) {
                    rows().firstOrNull { title in texts(it) }?.let { return it }
                    list().scrollToPosition(i)
                    SignedIn.idle()
                }
                return rows().first { title in texts(it) }
            }
            fun heart(title: String) = shadowOf(row(title).findViewById<ImageView>(R.id.itemCouponFavorite)!!.drawable).createdFromResId
            // The one marked on its detail shows marked in 値引き.
            assertEquals(R.drawable.ic_favorited, heart("洗濯洗剤 100円引き"))
            tap(row("冷凍餃子 150円引き").findViewById<View>(R.id.itemCouponFavorite)!!)
            SignedIn.idle()
            assertEquals(true, stored("C0007"))
            // The row shows the mark at once.
            assertEquals(R.drawable.ic_favorited, heart("冷凍餃子 150円引き"))

            // The favourites tab lists both; one unmarked there leaves the list and the table.
            fun tab(name: String) = generateSequence(listOf<View>(s.view<ViewGroup>(R.id.tab_layout))) { l -> l.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
                .flatten().first { it is TextView && it.text.toString() == name }.let { tap(it) }
            tab("お気に入り")
            SignedIn.idle()
            assertEquals(listOf("冷凍餃子 150円引き", "洗濯洗剤 100円引き"), titles())
            // It has no sort or category sheet: no 絞り込み row over it.
            assertFalse(shownCouponPage(s).findViewById<View>(R.id.tv_filter)!!.isShown)
            // One held on its detail shows held here at once, and released there likewise; one held
            // from its row here too.
            fun held(title: String) = row(title).findViewById<View>(R.id.itemCouponUnhold)?.isShown == true
            for (hold in listOf(true, false)) {
                tap(row("洗濯洗剤 100円引き"))
                SignedIn.idle()
                s.click(R.id.buttonHoldCoupon)
                s.activity.onBackPressedDispatcher.onBackPressed()
                SignedIn.idle()
                assertEquals(hold, held("洗濯洗剤 100円引き"))
            }
            tap(row("冷凍餃子 150円引き").findViewById<View>(R.id.btnGetCoupon)!!)
            SignedIn.idle()
            assertTrue(held("冷凍餃子 150円引き"))
            tap(row("冷凍餃子 150円引き").findViewById<View>(R.id.itemCouponFavorite)!!)
            SignedIn.idle()
            assertEquals(listOf("洗濯洗剤 100円引き"), titles())
            assertEquals(false, stored("C0007"))
            assertEquals(true, stored("C0002"))
            // The last one unmarked too: the page says no coupon is a favourite.
            tap(row("洗濯洗剤 100円引き").findViewById<View>(R.id.itemCouponFavorite)!!)
            SignedIn.idle()
            val empty = s.view<View>(R.id.rootEmpty).findViewById<TextView>(R.id.textViewEmpty)!!
            assertTrue(empty.isShown)
            assertEquals("お気に入りに登録したクーポンはありません", empty.text.toString())
            // Marked in 値引き and unmarked in お気に入り, it shows unmarked back in 値引き.
            for ((name, mark) in listOf("値引き" to true, "お気に入り" to false)) {
                tab(name)
                SignedIn.idle()
                tap(row("冷凍餃子 150円引き").findViewById<View>(R.id.itemCouponFavorite)!!)
                SignedIn.idle()
                assertEquals(mark, stored("C0007"))
            }
            tab("値引き")
            SignedIn.idle()
            assertEquals(R.drawable.ic_not_favorited, heart("冷凍餃子 150円引き"))
        } finally {
            s.server.stop()
        }
    }
}
