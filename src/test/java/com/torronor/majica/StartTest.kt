/*
 * Builds the manifest's launcher activity under Robolectric against a stub server and checks the
 * start path. The first test confirms App is the Application and MainActivity the launcher, then
 * that the main nav graph starts on the splash and, once idled, rests on the auth fragment with no
 * dialog. The second sets the server's force-update status to Required before launching, waits for
 * the notice's button to be laid out, then reads its title and button.
 */
package com.torronor.majica

import android.content.Intent
import androidx.navigation.Navigation
import com.torronor.majica.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The program's start: the launcher through App, the splash, then (no saved token) the sign-in entry. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // Each test starts its own server here and stops it in stopServer, and the base URL
        // property is set before any activity is built.
        server = StubServer.start(0)
        System.setProperty("majica.base_url", server.baseUrl())
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun launcherLeadsFromSplashToSignIn() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(App::class.java, app.javaClass)
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        // Intent(launch) gives Robolectric a copy of the launch intent, and setup() runs the
        // activity through create, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        assertEquals(R.id.splashFragment, nav.graph.startDestinationId)
        SignedIn.idleUntilSignInEntry(activity)
        assertEquals(R.id.authFragment, nav.currentDestination?.id)
        // The server's force-update status is None: no dialog over the start.
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog())
    }

    @Test
    fun forceUpdateStatusShowsItsDialogAtStart() {
        // readText blocks until the stub answers, so the Required status is in place before the
        // activity below is built.
        java.net.URL(server.baseUrl() + "/_stub/forceupdate?status=Required").readText()
        val launch = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }
        Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup()
        // The ?. chain yields null, and so false, while no dialog or button exists yet.
        SignedIn.idleUntil("the force-update notice") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.positive)?.isLaidOut == true }
        // The notice's title and the worded button that a finger can tap.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("アップデートのお知らせ", dialog.findViewById<android.widget.TextView>(R.id.title).text.toString())
        val button = dialog.findViewById<android.widget.TextView>(R.id.positive)
        assertEquals("アップデートする", button.text.toString())
        org.junit.Assert.assertTrue(button.isShown && button.isEnabled && button.width > 0)
    }
}
