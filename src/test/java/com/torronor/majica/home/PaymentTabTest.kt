package com.torronor.majica.home

import android.view.View
import android.widget.TextView
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 8: the payment tab shows the server's balance and points, and hides and shows them. */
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

            s.click(R.id.imgToggleView)
            assertEquals(View.GONE, s.view<View>(R.id.money_layout).visibility)
            // The money itself is hidden; the points stay.
            assertFalse(s.view<View>(R.id.tvMoney).isShown)
            assertTrue(s.view<View>(R.id.text_point).isShown)
            s.click(R.id.imgToggleView)
            assertEquals(View.VISIBLE, s.view<View>(R.id.money_layout).visibility)
            assertTrue(s.view<View>(R.id.tvMoney).isShown)
        } finally {
            s.server.stop()
        }
    }
}
