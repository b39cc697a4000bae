/*
 * Walks the password reset by e-mail through the sign-in screens against a stub server, then
 * checks on that server that the new password was stored. An invalid address must show its error
 * and keep the send button disabled. After that, the address and birthdate reach the code screen.
 * The code comes from the stub server's code endpoint, and the new password then reaches the
 * completion screen. The final back step checks which sign-in screens remain on the back stack.
 */
package com.torronor.majica.auth

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.otpview.OtpTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The seeded member resets the password with email address, birthdate and the emailed code. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordByEmailTest {
    private lateinit var server: StubServer

    /**
     * The base URL property is set here, before the test creates AuthScreens, so the screens talk
     * to this test's own server.
     */
    @Before fun start() { server = StubServer.start(0); System.setProperty("majica.base_url", server.baseUrl()) }
    @After fun stop() = server.stop()

    @Test
    fun newPasswordIsSet() {
        val a = AuthScreens(server)
        a.click("btnNextLogin")
        // Each navigation action is followed by idle so the new screen is created before the next
        // action runs.
        a.nav.navigate(R.id.action_signInFragment_to_signInMethodSelectionFragment); a.idle()
        a.nav.navigate(R.id.action_signInMethodSelectionFragment_to_signInEmailFragment); a.idle()
        a.nav.navigate(R.id.action_signInEmailFragment_to_resetPasswordByEmailFragment); a.idle()
        assertTrue(a.view<android.view.View>("tv_note_title").left > 0)

        // An address without a domain part is refused with its error.
        a.type("textInputLayoutEmail", "member1@example")
        // The DONE editor action triggers the address validation that sets the error checked
        // below.
        a.view<TextInputLayout>("textInputLayoutEmail").editText!!.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE); a.idle()
        assertEquals("メールアドレスの形式が正しくありません", a.view<TextInputLayout>("textInputLayoutEmail").error?.toString())
        assertFalse(a.view<android.view.View>("btnSendCode").isEnabled)

        a.type("textInputLayoutEmail", SignedIn.EMAIL)
        a.pickDate("textInputLayoutBirthday", "03/15/1992")
        a.click("btnSendCode")
        assertTrue(a.reach(R.id.verifyOtpFragment))
        assertTrue(a.view<android.view.View>("tvDescription").left > 0)
        // Under 再送信, the note of the e-mail code.
        assertTrue(a.view<TextView>("tv_note").text.contains("入力したメールアドレスに送信"))
        // The code is taken as the first run of six digits in the stub server's reply for this
        // address.
        val code = Regex("\\d{6}").find(a.stub("/_stub/code?email=${SignedIn.EMAIL}"))!!.value
        a.view<OtpTextView>("otp_view").setOTP(code)
        assertTrue(a.reach(R.id.updatePasswordFragment))
        assertTrue(a.view<TextView>("tv_note_content").text.contains("新しいパスワードでログイン"))
        assertTrue(a.view<TextView>("tv_note_content").left > 0)
        a.type("textInputNewPassword", "mailpass77")
        a.type("textInputNewPasswordConfirm", "mailpass77")
        a.click("btnSubmit")
        assertTrue(a.reach(R.id.resetPasswordCompletionFragment))

        // The server's member record is read, so the assertion covers what reached the server, not
        // only what the screen showed.
        assertTrue(a.stub("/_stub/member?email=${SignedIn.EMAIL}").contains("\"password\":\"mailpass77\""))
        // ログインへ leaves the reset behind: ← on that ログイン goes where it goes from the e-mail ログイン reached from the entry.
        a.click("btnSignIn"); a.reach(R.id.signInEmailFragment)
        // From this sign-in, one up step must reach method selection, as it does from the normal
        // path, which shows the reset screens were removed from the back stack.
        a.up()
        assertEquals(R.id.signInMethodSelectionFragment, a.nav.currentDestination?.id)
    }
}
