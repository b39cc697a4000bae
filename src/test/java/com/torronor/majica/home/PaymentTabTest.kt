package com.torronor.majica.home

import android.view.View
import android.widget.TextView
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment tab shows the server's balance and points, hides and shows them, and its banners open their pages. */
@RunWith(RobolectricTestRunner::class)
class PaymentTabTest {
    @Test
    fun balanceAndPointsShownAndHidden() {
        val s = SignedIn.signIn()
        try {
            s.click(R.id.tab_payment_nav)
            val card = s.readout("card?no=" + SignedIn.CARD)
            fun field(name: String) = Regex("\"$name\":(\\d+)").find(card)!!.groupValues[1].toInt()
            assertEquals(String.format("%,d", field("balance")), s.view<TextView>(R.id.tvMoney).text.toString())
            assertEquals(String.format("%,d", field("points")), s.view<TextView>(R.id.text_point).text.toString())
            assertTrue(startX(s.view(R.id.textRank)) > 0)
            // The rank word starts where the point texts above it start.
            assertEquals(startX(s.view(R.id.text_point)), startX(s.view(R.id.textRank)))

            s.click(R.id.imgToggleView)
            assertEquals(View.GONE, s.view<View>(R.id.money_layout).visibility)
            // The money itself is hidden; the points stay.
            assertFalse(s.view<View>(R.id.tvMoney).isShown)
            assertTrue(s.view<View>(R.id.text_point).isShown)
            s.click(R.id.imgToggleView)
            assertEquals(View.VISIBLE, s.view<View>(R.id.money_layout).visibility)
            assertTrue(s.view<View>(R.id.tvMoney).isShown)

            // The server's banners, the first above the others; a tap opens its page in the app's web page screen.
            val lists = listOf(R.id.rvPaymentBannerUpper, R.id.rvPaymentBanner).map { s.view<androidx.recyclerview.widget.RecyclerView>(it) }
            assertEquals(listOf(1, 2), lists.map { it.childCount })
            assertTrue(lists.all { it.height > 0 } && lists[0].bottom <= lists[1].top)
            com.torronor.majica.tap(lists[1].getChildAt(1))
            SignedIn.idle()
            assertEquals(R.id.webviewFragment, s.nav.currentDestination?.id)
            val web = s.view<com.torronor.majica.features.webview.SafeWrapperWebView>(R.id.web_view).webView as android.webkit.WebView
            assertEquals(s.server.baseUrl() + "/p/pay3.html", org.robolectric.Shadows.shadowOf(web).lastLoadedUrl.substringBefore('?'))
            assertEquals("お友だち紹介キャンペーン", s.activity.supportActionBar!!.title.toString())
        } finally {
            s.server.stop()
        }
    }
}
