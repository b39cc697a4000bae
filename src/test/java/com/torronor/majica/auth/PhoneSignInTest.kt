package com.torronor.majica.auth

import android.widget.TextView
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Sign in with phone number + password, then the SMS code (SignedIn's own path). */
@RunWith(RobolectricTestRunner::class)
class PhoneSignInTest {

    @Test
    fun phonePasswordAndSmsCodeSignInToHome() {
        val s = SignedIn.signIn()
        // loginprocessing ran for the member: the server now holds this device's token for it.
        val member = com.google.gson.JsonParser.parseString(s.readout("member?tel=" + SignedIn.TEL)).asJsonObject
        assertNotNull(member.get("deviceToken")?.takeUnless { it.isJsonNull })
        s.server.stop()
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        val s = SignedIn.launch()
        s.click(R.id.btnNextLogin)
        s.type(R.id.textInputLayoutPhone, SignedIn.TEL)
        s.type(R.id.textInputLayoutPassword, "wrong9999")
        s.click(R.id.btnSignIn)
        assertEquals(R.id.signInFragment, s.authNav.currentDestination?.id)
        assertTrue(s.view<TextView>(R.id.tvRegister).left > 0)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("パスワードが正しくありません。", dialog.findViewById<TextView>(R.id.message)!!.text.toString())
        // Its worded button closes it.
        com.torronor.majica.tap(dialog.findViewById<TextView>(R.id.positive)!!.also { assertEquals("閉じる", it.text.toString()) })
        SignedIn.idle()
        assertEquals(false, dialog.isShowing)
        // The back key steps back to the entry, and only there leaves the app.
        s.activity.onBackPressedDispatcher.onBackPressed(); SignedIn.idle()
        assertEquals(R.id.tutorialFragment to false, s.authNav.currentDestination?.id to s.activity.isFinishing)
        s.activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(true, s.activity.isFinishing)
        assertEquals("", s.code("tel=" + SignedIn.TEL)) // no code was sent
        s.server.stop()
    }
}
