package com.torronor.majica.maintenance

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * A call that cannot reach the server opens the common offline error screen with the network text; the home
 * information call (支払い's reload) opens the offline payment screen instead.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineErrorTest {

    @Test
    fun unreachableServerOpensTheOfflineScreen() {
        val s = SignedIn.signIn()
        s.server.stop()
        s.nav.navigate(R.id.action_homeFragment_to_suspendAccountFragment)
        SignedIn.idle()
        assertEquals(R.id.commonOfflineErrorFragment, s.nav.currentDestination?.id)
        assertEquals(s.activity.getString(R.string.offline_message_offline_error), s.view<TextView>(R.id.tv_error).text.toString())
        assertTrue(startX(s.view(R.id.tv_error)) > 0)
    }

    /** The barcode read off a shown view, drawn again after a while as a phone draws its frames (the image fades in). */
    private fun barcodeOn(v: View): String {
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        SignedIn.idle()
        v.draw(Canvas(b))
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text
    }

    /**
     * 支払い's reload with the server unreachable opens the offline payment screen with the card last loaded
     * (its rank and barcode); the card opens the barcode; with the server back, 再読み込み goes home.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun unreachableServerOnPaymentReloadOpensTheOfflinePaymentScreen() {
        val s = SignedIn.signIn()
        s.click(R.id.tab_payment_nav)
        val rank = Regex("\"rank\":(\\d+)").find(s.readout("member?tel=" + SignedIn.TEL))!!.groupValues[1].toInt()
        val port = s.server.port()
        s.server.stop()
        s.click(R.id.imgReload)
        assertEquals(R.id.offlineErrorFragment, s.nav.currentDestination?.id)
        val ranks = listOf(R.string.offline_regular_rank, R.string.offline_bronze_rank, R.string.offline_silver_rank,
            R.string.offline_gold_rank, R.string.offline_platinum_rank)
        assertEquals(s.activity.getString(ranks[rank - 1]), s.view<TextView>(R.id.textRank).text.toString())
        assertEquals(SignedIn.CARD, barcodeOn(s.view(R.id.imgMajicaCard)))
        assertEquals("オフライン中のため、最後に取得したカード情報を表示しています。", s.view<TextView>(R.id.tvMessage).text.toString())

        s.click(R.id.imgMajicaCard)
        assertEquals(R.id.barCodeFragment, s.nav.currentDestination?.id)
        assertEquals(SignedIn.CARD, barcodeOn(s.view(R.id.imgMajicaCard)))
        s.activity.onBackPressedDispatcher.onBackPressed()
        SignedIn.idle()
        assertEquals(R.id.offlineErrorFragment, s.nav.currentDestination?.id)
        // The expand icon under the card is shown with a size and opens the barcode too.
        s.click(R.id.imgExpand)
        assertEquals(R.id.barCodeFragment, s.nav.currentDestination?.id)
        s.activity.onBackPressedDispatcher.onBackPressed()
        SignedIn.idle()
        // 再読み込み while still offline keeps the one offline screen.
        s.click(R.id.btn_reload)
        assertEquals(1, s.nav.currentBackStack.value.count { it.destination.id == R.id.offlineErrorFragment })

        val server = StubServer.start(port)
        try {
            s.click(R.id.btn_reload)
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            // The one home: back leaves the app.
            s.activity.onBackPressedDispatcher.onBackPressed()
            SignedIn.idle()
            assertTrue(s.activity.isFinishing)
        } finally {
            server.stop()
        }
    }
}
