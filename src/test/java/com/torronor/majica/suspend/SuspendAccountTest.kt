package com.torronor.majica.suspend

import android.content.Intent
import androidx.navigation.Navigation
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.main.MainActivity
import com.torronor.majica.mypage.MyPageTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Suspending the account from my page: the suspend screen, its confirm screen, then "already suspended"; the server holds it suspended. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class SuspendAccountTest {

    @Test
    fun suspendFromTheConfirmScreen() {
        val s = MyPageTab.open()
        try {
            // My page's 利用停止 row (the server's conf_user_stop link).
            MyPageTab.clickMenu(s, "利用停止")
            // Its title bar is the theme's red; its ← leads back to my page.
            assertEquals(s.activity.getColor(R.color.majica_primary), com.torronor.majica.home.barColour(s))
            s.up()
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            MyPageTab.clickMenu(s, "利用停止")
            // Still registered: the screen stays until the next button.
            assertEquals(R.id.suspendAccountFragment, s.nav.currentDestination?.id)
            s.click(R.id.btnNextToSuspend)
            assertEquals(R.id.suspendAccountConfirmFragment, s.nav.currentDestination?.id)
            assertEquals("利用停止", s.activity.supportActionBar!!.title.toString())
            s.click(R.id.btnConfirm)
            assertEquals(R.id.suspendAccountAlreadyFragment, s.nav.currentDestination?.id)
            assertTrue(s.readout("member?tel=" + SignedIn.TEL), s.readout("member?tel=" + SignedIn.TEL).contains("\"status\":\"Suspended\""))
            // The app started again: the suspended screen, not home with the card.
            s.controller!!.pause().stop().destroy()
            val started = Robolectric.buildActivity(MainActivity::class.java, Intent(s.activity.packageManager.getLaunchIntentForPackage(s.activity.packageName))).setup()
            val nav = Navigation.findNavController(started.get(), R.id.nav_host_fragment_activity_main)
            SignedIn.idle()
            SignedIn.idleUntil("the suspended screen at the start") { nav.currentDestination?.id == R.id.suspendAccountAlreadyFragment }
            assertEquals(R.id.suspendAccountAlreadyFragment, nav.currentDestination?.id)
        } finally {
            s.server.stop()
        }
    }
}
