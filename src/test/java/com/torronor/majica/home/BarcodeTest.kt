package com.torronor.majica.home

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.features.barcode.barcodedetail.BarCodeDetailFragment
import com.torronor.majica.navigator.args.BarcodeArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The payment tab's card opens the barcode screen with the server's barcode (pdl/homes/information):
 * the image it names is the member's card, and the barcode read off the screen is the card number.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodeTest {
    @Test
    fun cardTapShowsTheBarcode() {
        val s = SignedIn.signIn()
        try {
            s.click(R.id.tab_payment_nav)
            s.click(R.id.imgMajicaCard)
            assertEquals(R.id.barCodeFragment, s.nav.currentDestination?.id)
            val args = s.nav.currentBackStackEntry!!.arguments!!.getParcelable<BarcodeArgs>("args")!!
            // The server's card design names the card's barcode and card-number images, on the server itself.
            assertEquals(s.server.baseUrl() + "/img/barcode.png?cardno=" + SignedIn.CARD, (args.barcodeImage as BarcodeArgs.ImageUrlOrImageBytes.ImageUrl).url)
            assertEquals(s.server.baseUrl() + "/img/cardno.png?cardno=" + SignedIn.CARD, (args.cardnoImage as BarcodeArgs.ImageUrlOrImageBytes.ImageUrl).url)
            // The screen shows the barcode; read off the screen, it is the member's card number.
            val screen = s.fragments().filterIsInstance<BarCodeDetailFragment>().single()
            val bitmap = (screen.requireView().findViewById<ImageView>(R.id.imgMajicaCard)!!.drawable as BitmapDrawable).bitmap
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val read = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
            assertEquals(SignedIn.CARD, read.text)
            // The strip above it shows the card's number: dark marks across its middle.
            val number = (screen.requireView().findViewById<ImageView>(R.id.cardNumber)!!.drawable as BitmapDrawable).bitmap
            assertTrue((0 until number.width).any { android.graphics.Color.luminance(number.getPixel(it, number.height / 2)) < 0.5f })
            // 支払い and ← are drawn dark on the first commit's pale pink bar.
            val bar = screen.requireView().findViewById<android.view.ViewGroup>(R.id.toolbar)!!
            val marks = (0 until bar.childCount).map(bar::getChildAt).filter { (it as? android.widget.TextView)?.text == "支払い" || it is android.widget.ImageButton }
            assertEquals(2, marks.size)
            for (v in marks) {
                val b = android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) }
                val drawn = IntArray(v.width * v.height).also { b.getPixels(it, 0, v.width, 0, 0, v.width, v.height) }.filter { android.graphics.Color.alpha(it) > 128 }
                assertTrue(drawn.minOf { android.graphics.Color.luminance(it) } < 0.5f)
            }
            // The screen is lit for the register's scanner.
            assertEquals(1f, s.activity.window.attributes.screenBrightness)
        } finally {
            s.server.stop()
        }
    }
}
