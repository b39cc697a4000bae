package com.torronor.majica.deeplink

import android.content.Intent
import android.net.Uri
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 9 (move-page link without a url): right after the in-app sign-in, the e-gift link opens its screen;
 * majicaapp://movepage?name=message&tab=... handed to the app opens the messages screen; the same page
 * without its tab is refused and nothing opens.
 */
@RunWith(RobolectricTestRunner::class)
class MovePageTest {
    @Test
    fun movePageNameOpensItsScreen() {
        val s = SignedIn.signIn()
        try {
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)

            // A link that needs a signed-in member, right after the in-app sign-in: the e-gift screen.
            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=egift&cardno=EG1000AAAA")))
            SignedIn.idle()
            assertEquals(R.id.eGiftFragment, s.nav.currentDestination?.id)
            s.activity.onBackPressedDispatcher.onBackPressed()
            SignedIn.idle()

            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=message")))
            SignedIn.idle()
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)

            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=message&tab=email")))
            SignedIn.idle()
            assertEquals(R.id.messageContainerFragment, s.nav.currentDestination?.id)
        } finally {
            s.server.stop()
        }
    }
}
