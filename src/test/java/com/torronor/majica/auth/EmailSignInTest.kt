/*
 * Walks the e-mail sign-in through SignedIn's session helpers: the tutorial's sign-in button, the
 * method choice, the e-mail and password form, then the code screen, ending on home. The first
 * test takes the code the stub server recorded for the address and checks that a device token is
 * stored for the member. The second types an address without a domain and checks the format error
 * and the disabled button, and that no code was recorded for it.
 */
package com.torronor.majica.auth

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign in with email + password, then the email code. */
@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {

    @Test
    fun emailPasswordAndEmailCodeSignInToHome() {
        val s = SignedIn.launch()
        s.click(R.id.btnNextLogin)
        s.click(R.id.tv_sign_in_method)
        s.click(R.id.btnEmailSignIn)
        assertEquals(R.id.signInEmailFragment, s.authNav.currentDestination?.id)
        assertTrue(s.view<View>(R.id.tvRegister).left > 0)
        s.type(R.id.textInputLayoutEmail, SignedIn.EMAIL)
        s.type(R.id.textInputLayoutPassword, SignedIn.PASSWORD)
        s.click(R.id.btnSignIn)
        assertEquals(R.id.smsFragment, s.authNav.currentDestination?.id)
        // Each label beside what it labels; the note is the e-mail code's own.
        s.readInOrder(R.id.tvDescription, R.id.tv_time_expired_title, R.id.tv_time_expired, R.id.otp_view, R.id.tv_resend, R.id.tv_note_title, R.id.tv_note)
        assertTrue(s.view<TextView>(R.id.tv_note).text.contains("メールアドレスに送信"))
        // Its texts keep off the screen's edge, as on the other auth screens.
        assertTrue(s.view<View>(R.id.tvDescription).left > 0)
        // Typing the code's digits is the last step: no button is clicked, and the next line
        // expects home at once.
        s.type(R.id.otp_view, s.code("email=" + SignedIn.EMAIL))
        assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
        val member = JsonParser.parseString(s.readout("member?email=" + SignedIn.EMAIL)).asJsonObject
        assertNotNull(member.get("deviceToken")?.takeUnless { it.isJsonNull })
        s.server.stop()
    }

    @Test
    fun malformedEmailShowsTheFormatError() {
        val s = SignedIn.launch()
        s.click(R.id.btnNextLogin)
        s.click(R.id.tv_sign_in_method)
        s.click(R.id.btnEmailSignIn)
        // There is nothing after the @ in this address, and the lines below expect the format
        // error it draws.
        s.type(R.id.textInputLayoutEmail, "member1@")
        s.type(R.id.textInputLayoutPassword, SignedIn.PASSWORD)
        val email = s.view<TextInputLayout>(R.id.textInputLayoutEmail)
        assertEquals(s.activity.getString(R.string.change_email_format_error), email.error?.toString())
        assertFalse(s.view<View>(R.id.btnSignIn).isEnabled)
        assertEquals("", s.code("email=member1@")) // nothing was sent
        s.server.stop()
    }
}
