package com.torronor.majica.auth

import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.R
import com.torronor.majica.masked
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

/** The seeded member resets the password with phone number, birthdate and the SMS code. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordByPhoneTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start(0); System.setProperty("majica.base_url", server.baseUrl()) }
    @After fun stop() = server.stop()

    @Test
    fun newPasswordIsSet() {
        val a = AuthScreens(server)
        a.click("btnNextLogin")
        a.nav.navigate(R.id.action_signInFragment_to_resetPasswordFragment); a.idle()
        assertTrue(a.view<android.view.View>("tv_note_title").left > 0)

        // A phone number of the wrong length is refused with its error.
        a.type("textInputLayoutPhone", "0901111")
        a.view<TextInputLayout>("textInputLayoutPhone").editText!!.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE); a.idle()
        assertEquals("携帯電話番号は11桁で入力してください", a.view<TextInputLayout>("textInputLayoutPhone").error?.toString())
        assertFalse(a.view<android.view.View>("btnSendCode").isEnabled)

        a.type("textInputLayoutPhone", SignedIn.TEL)
        a.pickDate("textInputLayoutBirthday", "03/15/1992")
        a.click("btnSendCode")
        assertTrue(a.reach(R.id.smsFragment))
        val code = Regex("\\d{6}").find(a.stub("/_stub/code?tel=${SignedIn.TEL}"))!!.value
        a.view<OtpTextView>("otp_view").setOTP(code)
        assertTrue(a.reach(R.id.updatePasswordFragment))
        // ← back to the code screen: the used code is not sent again; a new one goes on.
        a.up()
        assertTrue(a.nav.currentDestination?.id == R.id.smsFragment && "認証コードが正しくありません。" !in a.dialogTexts())
        a.click("tv_resend")
        a.view<OtpTextView>("otp_view").setOTP(Regex("\\d{6}").find(a.stub("/_stub/code?tel=${SignedIn.TEL}"))!!.value)
        a.reach(R.id.updatePasswordFragment)
        a.type("textInputNewPassword", "newpass99")
        a.type("textInputNewPasswordConfirm", "newpass99")
        assertTrue(listOf("textInputNewPassword", "textInputNewPasswordConfirm").all { a.view<TextInputLayout>(it).masked() })
        a.click("btnSubmit")
        assertTrue(a.reach(R.id.resetPasswordCompletionFragment))
        assertTrue(a.texts().contains("パスワードを再設定しました"))

        assertTrue(a.stub("/_stub/member?tel=${SignedIn.TEL}").contains("\"password\":\"newpass99\""))
        // ログインへ leaves the reset behind: back on that ログイン goes to the entry, as from one reached there.
        a.click("btnSignIn"); a.reach(R.id.signInFragment)
        a.activity.onBackPressedDispatcher.onBackPressed(); a.idle()
        assertEquals(R.id.tutorialFragment to false, a.nav.currentDestination?.id to a.activity.isFinishing)
    }
}
