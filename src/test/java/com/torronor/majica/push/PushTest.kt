/*
 * Checks the NCMB push path end to end against a stub server that is started before and stopped
 * after each test. Payloads go straight into NCMBFirebaseService's onMessageReceived. The
 * notification it posts is then read through Robolectric's NotificationManager shadow. The
 * notification's content intent is replayed into a freshly built MainActivity, which must land on
 * the web view with the pushed URL.
 */
package com.torronor.majica.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.navigation.Navigation
import com.google.firebase.messaging.RemoteMessage
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.features.webview.SafeWrapperWebView
import com.torronor.majica.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** An NCMB push shows a notification; opening it starts the app on the page the push names. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port.
        server = StubServer.start(0)
        // The server's URL is set as the majica.base_url system property before any activity is
        // built.
        System.setProperty("majica.base_url", server.baseUrl())
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Every map entry becomes a string extra of the RemoteMessage's Bundle, and each call uses a
     * newly created service.
     */
    private fun push(data: Map<String, String>) {
        val service = Robolectric.buildService(NCMBFirebaseService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
    }

    @Test
    fun pushNotificationOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // A payload that is not JSON is not an NCMB push: no notification.
        push(mapOf("com.solrelor.mbaas.Data" to "not json", "title" to "x"))
        // The malformed payload must post nothing, so the count stays 0.
        assertEquals(0, notifications.allNotifications.size)

        val page = server.baseUrl() + "/campaign/summer.html"
        // The push_request_id of 7 becomes the notification id looked up below.
        push(mapOf("com.solrelor.mbaas.Data" to """{"push_request_id":"7","url":"$page"}""",
            "title" to "Summer sale", "message" to "Up to 10% back"))
        // Its title and message extras become the content title and text.
        val notification = notifications.getNotification(7)
        assertEquals("Summer sale", shadowOf(notification).contentTitle)
        assertEquals("Up to 10% back", shadowOf(notification).contentText)

        // Tapping it starts the main activity with the push's intent; the app opens the page.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // The saved intent must target MainActivity.
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // A copy of that intent starts the activity, the same way a tap on the notification would.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(tap)).setup().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        // A Session is wrapped around this activity only to reuse its waiting helper, which idles
        // until the web view screen is shown.
        SignedIn.Session(activity, nav, server).idleUntilShown(R.id.webviewFragment)
        assertEquals(R.id.webviewFragment, nav.currentDestination?.id)
        // The web page is the primary child of the activity's primary navigation fragment.
        val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        val webView = host.requireView().findViewById<SafeWrapperWebView>(R.id.web_view)!!.webView!!
        assertEquals(page, shadowOf(webView as WebView).lastLoadedUrl)
    }
}
