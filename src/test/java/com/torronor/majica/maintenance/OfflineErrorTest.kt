package com.torronor.majica.maintenance

import android.widget.TextView
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A call that cannot reach the server opens the common offline error screen with the network text. */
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
    }
}
