package com.torronor.majica.home

import android.view.View
import com.torronor.majica.tap
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.navigator.args.CouponDetailArgs
import com.torronor.majica.navigator.args.DeepLinkArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The held coupons, reached from the coupon tab's held-coupons card: a row opens its detail,
 * one coupon is released from its row, and a store's all at once; with none left the list says so.
 */
@RunWith(RobolectricTestRunner::class)
class HeldCouponsTest {
    private fun SignedIn.Session.hold(store: Int, couponId: String) {
        nav.navigate(R.id.global_to_couponDetailFragment, bundleOf("args" to CouponDetailArgs(deepLinkArgs = DeepLinkArgs(store, couponId))))
        SignedIn.idle()
        click(R.id.buttonHoldCoupon)
        nav.popBackStack()
        SignedIn.idle()
    }

    private fun SignedIn.Session.held(): Set<String> =
        JsonParser.parseString(readout("member?tel=" + SignedIn.TEL)).asJsonObject.getAsJsonObject("holds").keySet()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun heldCouponsListedAndAStoresReleased() {
        // Android makes the manifest's providers at start, Robolectric only on first use: the
        // store icons load through Picasso's.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.torronor.majica.com.squareup.picasso")
        val s = SignedIn.signIn()
        try {
            s.hold(1001, "C0002")
            s.hold(1002, "C0003")
            s.hold(1001, "C0007")
            assertEquals(setOf("C0002", "C0003", "C0007"), s.held())
            s.click(R.id.tab_coupon_nav)
            // The held coupons' card shows its image (a placeholder), which alone stays when the card collapses.
            assertTrue(s.view<android.widget.ImageView>(R.id.couponOwnerImageCoupon).run { isShown && drawable != null })
            assertEquals("取得中のクーポン(3)", s.view<TextView>(R.id.couponOwnerTitle).text.toString())
            s.click(R.id.layoutCouponOwner)
            assertEquals(R.id.couponOwnedFragment, s.nav.currentDestination?.id)
            var stores = s.view<RecyclerView>(R.id.rv_store_list)
            assertEquals(2, stores.adapter!!.itemCount)
            val first = stores.getChildAt(0)
            assertEquals(listOf("新宿店"), texts(first.findViewById<View>(R.id.tv_store_name)!!))

            // A held row opens its coupon's detail; its expiry shows as a date.
            val coupons = first.findViewById<RecyclerView>(R.id.rv_coupon_list)!!
            assertEquals(2, coupons.adapter!!.itemCount)
            assertEquals(listOf("2030/12/31 23:59"), texts(coupons.getChildAt(0).findViewById<View>(R.id.txtRetentionPeriodValue)!!))
            tap(coupons.getChildAt(0))
            SignedIn.idle()
            assertEquals(R.id.couponDetailFragment, s.nav.currentDestination?.id)
            assertEquals("洗濯洗剤 100円引き", s.view<TextView>(R.id.textViewTitle).text.toString())
            // The detail and the list it returns to show ← (their toolbar, the action bar, has home-as-up).
            val up = { s.activity.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0 }
            assertTrue(up())
            assertEquals("クーポン詳細", s.activity.supportActionBar!!.title.toString())
            s.nav.popBackStack()
            SignedIn.idle()
            assertTrue(up())
            assertEquals("取得中のクーポン", s.activity.supportActionBar!!.title.toString())

            // One held coupon released from its row.
            stores = s.view(R.id.rv_store_list)
            tap(stores.getChildAt(0).findViewById<RecyclerView>(R.id.rv_coupon_list)!!.getChildAt(0).findViewById<View>(R.id.itemCouponUnhold)!!)
            SignedIn.idle()
            assertEquals(setOf("C0003", "C0007"), s.held())

            stores.scrollToPosition(0)
            SignedIn.idle()
            (0 until stores.childCount).map { stores.getChildAt(it) }.first { texts(it.findViewById<View>(R.id.tv_store_name)!!) == listOf("新宿店") }
                .findViewById<View>(R.id.tv_remove_all)!!.let { tap(it) }
            SignedIn.idle()
            assertEquals(setOf("C0003"), s.held())
            assertEquals(1, stores.adapter!!.itemCount)
            assertEquals(listOf("渋谷店"), texts(stores.getChildAt(0).findViewById<View>(R.id.tv_store_name)!!))

            // The last store's released too: the empty list says so.
            tap(stores.getChildAt(0).findViewById<View>(R.id.tv_remove_all)!!)
            SignedIn.idle()
            assertEquals(emptySet<String>(), s.held())
            assertTrue(s.view<View>(R.id.textViewEmpty).isShown)
            assertEquals(s.activity.getString(R.string.coupon_owned_empty), s.view<TextView>(R.id.textViewEmpty).text.toString())
        } finally {
            s.server.stop()
        }
    }

    @Test
    fun aStoresLastCouponReleasedKeepsTheOtherStores() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.torronor.majica.com.squareup.picasso")
        val s = SignedIn.signIn()
        try {
            s.hold(1001, "C0002")
            s.hold(1002, "C0003")
            s.click(R.id.tab_coupon_nav)
            s.click(R.id.layoutCouponOwner)
            // 新宿店's only coupon released from its row: 渋谷店 stays listed.
            val stores = s.view<RecyclerView>(R.id.rv_store_list)
            tap(stores.getChildAt(0).findViewById<RecyclerView>(R.id.rv_coupon_list)!!.getChildAt(0).findViewById<View>(R.id.itemCouponUnhold)!!)
            SignedIn.idle()
            assertEquals(setOf("C0003"), s.held())
            assertEquals(1, stores.adapter!!.itemCount)
            assertEquals(listOf("渋谷店"), texts(stores.getChildAt(0).findViewById<View>(R.id.tv_store_name)!!))
        } finally {
            s.server.stop()
        }
    }
}
