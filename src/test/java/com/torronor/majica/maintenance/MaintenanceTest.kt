package com.torronor.majica.maintenance

import android.widget.TextView
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A maintenance answer while signed in opens the maintenance payment screen (the card to pay with). */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {

    @Test
    fun maintenanceAnswerOpensThePaymentScreen() {
        val s = SignedIn.signIn()
        try {
            s.readout("maintenance?on=true")
            s.nav.navigate(R.id.action_homeFragment_to_suspendAccountFragment)
            SignedIn.idle()
            assertEquals(R.id.maintenancePaymentFragment, s.nav.currentDestination?.id)
            // The server's maintenance text (seed.json, error 90001001) is shown on the screen.
            assertEquals("ただいまメンテナンス中です。しばらくしてから再度お試しください。", s.view<TextView>(R.id.tvMessage).text.toString())
        } finally {
            s.server.stop()
        }
    }
}
