package com.torronor.majica.home

import android.view.View
import com.torronor.majica.tap
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.features.home.HomeFragment
import com.torronor.majica.navigator.args.CouponDetailArgs
import com.torronor.majica.navigator.args.DeepLinkArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A coupon's detail (opened the way a coupon link opens it), held and released there, and a
 * pick coupon from the coupon tab's list used at the register (the list then shows it used), then a
 * plain coupon's detail held; an unknown coupon shows the server's error.
 */
@RunWith(RobolectricTestRunner::class)
class HoldAndUseCouponTest {
    private fun SignedIn.Session.openDetail(couponId: String) {
        nav.navigate(R.id.global_to_couponDetailFragment, bundleOf("args" to CouponDetailArgs(deepLinkArgs = DeepLinkArgs(1001, couponId))))
        SignedIn.idle()
    }

    /** The coupon's hold on the server: its state (1 held, 2 used), or null when not held. */
    private fun SignedIn.Session.heldState(couponId: String): Int? =
        JsonParser.parseString(readout("member?tel=" + SignedIn.TEL)).asJsonObject
            .getAsJsonObject("holds").getAsJsonObject(couponId)?.get("state")?.asInt

    /** The use step: titled クーポン利用, the coupon's title, picture and store picture, the staff hint with its icon, its dates labelled as the seed has them. */
    private fun SignedIn.Session.assertUseStep(title: String) {
        assertEquals(activity.getString(R.string.coupon_detail_process_title), activity.supportActionBar!!.title.toString())
        assertEquals(title, view<TextView>(R.id.textViewTitle).text.toString())
        listOf(R.id.imageViewCoupon, R.id.imageViewStore, R.id.imageViewNeedShowWithStaff).forEach { assertNotNull(view<ImageView>(it).drawable) }
        assertEquals(listOf("この画面を店員に提示してください", "発行日", "2024/01/01", "有効期限", "2030/12/31"),
            listOf(R.id.textViewDesNeedShowWithStaff, R.id.textViewStartDateTitle, R.id.textViewStartDate, R.id.textViewEndDateTitle, R.id.textViewEndDate).map { view<TextView>(it).also { v -> assertTrue(v.isShown) }.text.toString() })
    }

    private fun texts(v: View, shownOnly: Boolean = false): List<String> = when {
        shownOnly && !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it), shownOnly) }
        else -> emptyList()
    }

    @Test
    fun holdReleaseAndUseAtTheRegister() {
        val s = SignedIn.signIn()
        try {
            s.openDetail("C0002")
            // The sale detail: each title, in words, before what it titles; the price with its unit.
            assertEquals(listOf("発行日", "2024/01/01", "有効期限", "2030/12/31", "JANコード", "9900000000028", "残り", "100", "/", "100枚", "通常価格", "100", "円引き"),
                listOf(R.id.layoutDateSale, R.id.layoutJanCode, R.id.layoutNumberCoupon, R.id.layoutPrice).flatMap { texts(s.view<View>(R.id.layoutCouponDetailSale).findViewById(it), true) })
            // Without ご注意 (the coupon has no line3) no precautions sentence either.
            assertFalse(s.view<View>(R.id.textViewPrecautionsTitle).isShown || s.view<View>(R.id.textViewPrecautionsDes).isShown)
            // Its own terms (line2) under ご利用条件.
            assertEquals(listOf("ご利用条件", "対象の洗濯洗剤1点に限り有効です。"), listOf(R.id.textViewTermsTitle, R.id.textViewTerms).map { s.view<TextView>(it).also { v -> assertTrue(v.isShown) }.text.toString() })
            val button = s.view<TextView>(R.id.buttonHoldCoupon)
            assertEquals(s.activity.getString(R.string.coupon_detail_title_button_hold_coupon), button.text)
            s.click(R.id.buttonHoldCoupon)
            assertEquals(1, s.heldState("C0002"))
            assertEquals(s.activity.getString(R.string.coupon_detail_title_button_holding_coupon), s.view<TextView>(R.id.buttonHoldCoupon).text)
            s.click(R.id.buttonHoldCoupon)
            assertEquals(null, s.heldState("C0002"))
            assertEquals(s.activity.getString(R.string.coupon_detail_title_button_hold_coupon), s.view<TextView>(R.id.buttonHoldCoupon).text)

            // A pick coupon, picked in the coupon tab's tenant list, is used at the register
            // through its use screen.
            s.nav.popBackStack()
            SignedIn.idle()
            val main = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            tap((main.childFragmentManager.primaryNavigationFragment as HomeFragment).binding.bottomNavView.findViewById<View>(R.id.tab_coupon_nav)!!)
            SignedIn.idle()
            val tabs = s.view<ViewGroup>(R.id.tab_layout)
            generateSequence(listOf<View>(tabs)) { l -> l.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
                .flatten().first { it is TextView && it.text.toString() == "テナント" }.let { tap(it) }
            SignedIn.idle()
            val list = shownCouponPage(s).findViewById<RecyclerView>(R.id.rv_coupon_list)!!
            assertTrue("カップ麺 30円引き" in texts(list.getChildAt(0)))
            tap(list.getChildAt(0))
            SignedIn.idle()
            assertEquals(R.id.couponDetailFragment, s.nav.currentDestination?.id)
            assertEquals("カップ麺 30円引き", s.view<TextView>(R.id.textViewTitle).text.toString())
            assertEquals(s.activity.getString(R.string.coupon_detail_title_button_use_coupon), s.view<TextView>(R.id.buttonHoldCoupon).text)
            s.click(R.id.buttonHoldCoupon)
            assertEquals(R.id.couponDetailProcessFragment, s.nav.currentDestination?.id)
            s.assertUseStep("カップ麺 30円引き")
            // The tenant coupon's terms, under their title, end with the staff hint on a line of its
            // own; キャンセル is a premium coupon's only.
            assertTrue(s.view<TextView>(R.id.textViewTermsTitle).let { it.isShown && it.text.toString() == "ご利用条件" })
            assertTrue(s.view<TextView>(R.id.textViewTerms).let { it.isShown && "\n※クーポン利用時に店員へ「クーポン利用」と伝え" in it.text })
            assertEquals(s.activity.getString(R.string.coupon_detail_mogiri_title_button_use_coupon), s.view<TextView>(R.id.buttonUseCoupon).text.toString())
            assertFalse(s.view<View>(R.id.buttonCancelCoupon).isShown)
            s.click(R.id.buttonUseCoupon)
            assertEquals(2, s.heldState("C0001"))
            assertTrue(s.view<TextView>(R.id.textViewStatusMsg).let { it.isShown && it.text.toString() == s.activity.getString(R.string.coupon_btn_time_default_possession_used) })
            assertFalse(s.view<View>(R.id.buttonUseCoupon).isShown)

            // Back on the coupon tab, the tenant page lists its own coupon, used now.
            repeat(2) { s.activity.onBackPressedDispatcher.onBackPressed(); SignedIn.idle() }
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            val rows = shownCouponPage(s).findViewById<RecyclerView>(R.id.rv_coupon_list)!!
            assertEquals(1, rows.adapter!!.itemCount)
            assertTrue(texts(rows.getChildAt(0)).containsAll(listOf("カップ麺 30円引き", "利用済み")))

            // Another coupon's detail after it is that coupon's: 牛乳, a plain coupon, in the sale detail,
            // held (not used) by its button.
            s.openDetail("C0004")
            assertEquals("牛乳 20円引き", s.view<TextView>(R.id.textViewTitle).text.toString())
            assertTrue(s.view<View>(R.id.layoutCouponDetailSale).isShown)
            s.click(R.id.buttonHoldCoupon)
            assertEquals(1, s.heldState("C0004"))
            assertEquals(s.activity.getString(R.string.coupon_detail_title_button_holding_coupon), s.view<TextView>(R.id.buttonHoldCoupon).text)
        } finally {
            s.server.stop()
        }
    }

    @Test
    fun unknownCouponShowsTheServersError() {
        val s = SignedIn.signIn()
        try {
            s.openDetail("C9999")
            val dialog = s.activity.supportFragmentManager.findFragmentByTag("ErrorAlertDialogFragment.CouponDetailFragment") as DialogFragment
            assertTrue(texts(dialog.dialog!!.window!!.decorView).any { "このクーポンの配布は終了しました。" in it })
            assertFalse(s.readout("member?tel=" + SignedIn.TEL).contains("C9999"))
        } finally {
            s.server.stop()
        }
    }
}
