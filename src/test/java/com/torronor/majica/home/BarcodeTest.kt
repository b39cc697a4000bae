package com.torronor.majica.home

import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.navigator.args.BarcodeArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7: the payment tab's card opens the barcode screen with the server's barcode (pdl/homes/information). */
@RunWith(RobolectricTestRunner::class)
class BarcodeTest {
    @Test
    fun cardTapShowsTheBarcode() {
        val s = SignedIn.signIn()
        try {
            s.click(R.id.tab_payment_nav)
            s.click(R.id.imgMajicaCard)
            assertEquals(R.id.barCodeFragment, s.nav.currentDestination?.id)
            val args = s.nav.currentBackStackEntry!!.arguments!!.getParcelable<BarcodeArgs>("args")!!
            // The server's card design holds the barcode and card-number images the screen loads.
            assertEquals("https://web.example/img/barcode.png", (args.barcodeImage as BarcodeArgs.ImageUrlOrImageBytes.ImageUrl).url)
            assertEquals("https://web.example/img/cardno.png", (args.cardnoImage as BarcodeArgs.ImageUrlOrImageBytes.ImageUrl).url)
            // The screen is lit for the register's scanner.
            assertEquals(1f, s.activity.window.attributes.screenBrightness)
        } finally {
            s.server.stop()
        }
    }
}
