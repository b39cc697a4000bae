package com.torronor.majica.deeplink

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.navigation.Navigation
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.features.webview.SafeWrapperWebView
import com.torronor.majica.features.webview.WebViewFragment
import com.torronor.majica.home.balance
import com.torronor.majica.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/**
 * Links handed to the app (intent data): a web link opens the web page screen, tel: the dialer; a link
 * that starts the closed app opens its page after the splash (signed out, the sign-in entry).
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("majica.base_url", server.baseUrl())
    }

    @After
    fun stopServer() = server.stop()

    private fun idle() = repeat(20) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    @Test
    fun linksOpenTheWebPageOrTheDialer() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup()
        val activity = controller.get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        SignedIn.idleUntilSignInEntry(activity)
        assertEquals(R.id.authFragment, nav.currentDestination?.id)

        // Signed out, the mailbox link leaves the sign-in entry, with no dialog.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=message&tab=email")))
        idle()
        assertEquals(R.id.authFragment, nav.currentDestination?.id)
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing })

        // A share link with a type other than cp or sns is refused: nothing opens.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://share?t=mail&context=x")))
        idle()
        assertEquals(R.id.authFragment, nav.currentDestination?.id)
        assertNull(shadowOf(activity).nextStartedActivity)

        // tel: goes to the dialer.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tel:0312345678")))
        SignedIn.idleUntil("the dialer") { shadowOf(activity).peekNextStartedActivity() != null }
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0312345678", dial.dataString)

        // Signed out, the card-type choice of the registration, the sign-in and the birthday sign-in
        // open, each titled as by finger; its ← goes back to the sign-in entry.
        val session = SignedIn.Session(activity, nav, server)
        for ((name, screen, title) in listOf(Triple("reg_cardtype_select", R.id.registrationMethodSelectionFragment, "登録方法の選択"),
                Triple("login_auth_mobile", R.id.signInFragment, "ログイン"), Triple("login_auth_birth", R.id.quavoVelLoginFragment, "生年月日"))) {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=" + name)))
            session.idleUntilShown(screen, auth = true)
            assertEquals(screen, session.authNav.currentDestination?.id)
            assertEquals(title, activity.supportActionBar!!.title.toString())
            session.up()
            assertEquals(R.id.tutorialFragment, session.authNav.currentDestination?.id)
        }

        // A move-page link that carries a url opens it in the app's web page screen.
        val page = server.baseUrl() + "/news/page.html"
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=lp_web&url=" + Uri.encode(page))))
        session.idleUntilShown(R.id.webviewFragment)
        assertEquals(R.id.webviewFragment, nav.currentDestination?.id)
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as WebViewFragment
        val webView = fragment.requireView().findViewById<SafeWrapperWebView>(R.id.web_view)!!.webView!!
        assertEquals(page, shadowOf(webView as WebView).lastLoadedUrl)

        // Signed out, the closed app started by a link that needs a member: the sign-in entry.
        controller.pause().stop().destroy()
        val started = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=egift&cardno=EG1000AAAA"))).setup().get()
        SignedIn.idleUntilSignInEntry(started)
        assertEquals(R.id.authFragment, Navigation.findNavController(started, R.id.nav_host_fragment_activity_main).currentDestination?.id)
    }

    @Test
    fun linkStartsTheClosedApp() {
        var s = SignedIn.signIn()
        // The app closed, then started by the link.
        fun start(link: String, screen: Int) {
            s.controller!!.pause().stop().destroy()
            val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
            s = SignedIn.Session(controller.get(), Navigation.findNavController(controller.get(), R.id.nav_host_fragment_activity_main), s.server, controller)
            s.idleUntilShown(screen)
        }
        try {
            // A page reached from home (店舗検索) opens over home, though the splash was showing.
            start("majicaapp://movepage?name=store_search", R.id.searchStoreContainerFragment)
            assertEquals(R.id.searchStoreContainerFragment, s.nav.currentDestination?.id)
            s.activity.onBackPressedDispatcher.onBackPressed()
            s.idleUntilShown(R.id.homeFragment)
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            start("majicaapp://movepage?name=charge_index", R.id.chargeContainerFragment)
            assertEquals(R.id.chargeContainerFragment, s.nav.currentDestination?.id)
            val before = balance(s)
            start("majicaapp://movepage?name=egift&cardno=EG1000AAAA", R.id.eGiftFragment)
            assertEquals(R.id.eGiftFragment, s.nav.currentDestination?.id)
            SignedIn.idleUntil("the e-gift's loading ends") { org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing } }
            s.click(R.id.btnCharge)
            SignedIn.idleUntil("the e-gift's charge on the server") { balance(s) != before }
            assertEquals(before + 1000, balance(s))
            // The mailbox link: メッセージ on the tab it names, though home isn't showing yet.
            start("majicaapp://movepage?name=message&tab=email", R.id.messageContainerFragment)
            assertEquals(R.id.messageContainerFragment, s.nav.currentDestination?.id)
            assertEquals(1, s.view<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).selectedTabPosition)
        } finally {
            s.server.stop()
        }
    }
}
