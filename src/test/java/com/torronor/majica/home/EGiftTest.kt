package com.torronor.majica.home

import android.view.View
import app.navigation.ActionGlobalEgift
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import com.torronor.majica.navigator.args.GiftArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** An e-gift confirmed (majica/egift/confirm) and added to the balance (majica/egift/integration). */
@RunWith(RobolectricTestRunner::class)
class EGiftTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun giftRedeemedIntoTheBalance() {
        val s = SignedIn.signIn()
        try {
            // Wrong input: an empty gift card number shows the error layout without asking the server.
            s.nav.navigate(ActionGlobalEgift(GiftArgs("")))
            SignedIn.idle()
            assertEquals(R.id.eGiftFragment, s.nav.currentDestination?.id)
            assertEquals(View.VISIBLE, s.view<View>(R.id.text_info).visibility)
            assertEquals(View.GONE, s.view<View>(R.id.top_layout).visibility)
            // Its title bar is red as the others (the theme's primary colour), and ← leaves.
            assertEquals(s.activity.getColor(R.color.majica_primary), barColour(s))
            s.up()

            val before = balance(s)
            s.click(R.id.tab_payment_nav)
            s.nav.navigate(ActionGlobalEgift(GiftArgs("EG1000AAAA")))
            SignedIn.idle()
            assertEquals("1,000", s.view<android.widget.TextView>(R.id.text_majica_balance).text.toString())
            assertTrue(startX(s.view(R.id.text_majica_balance)) > 0)
            s.click(R.id.btnCharge)
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            assertEquals(before + 1000, balance(s))
            // Back on the payment tab, it and its reload show the server's new balance.
            s.click(R.id.imgReload)
            assertEquals(String.format("%,d", before + 1000), s.view<android.widget.TextView>(R.id.tvMoney).text.toString())
        } finally {
            s.server.stop()
        }
    }
}

/** The member's card balance as the stand-in holds it. */
internal fun balance(s: SignedIn.Session) =
    Regex("\"balance\":(\\d+)").find(s.readout("card?no=" + SignedIn.CARD))!!.groupValues[1].toInt()
