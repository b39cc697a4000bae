package com.torronor.majica.home

import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.navigator.args.PasswordArgs
import app.navigation.ActionGlobalMdcBiometricPasswordAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 13: the account password confirmed on its screen (pdl/auth/password, then pdl/members/auth). */
@RunWith(RobolectricTestRunner::class)
class AccountPasswordTest {
    @Test
    fun passwordConfirmedClosesTheScreen() {
        val s = SignedIn.signIn()
        try {
            s.nav.navigate(ActionGlobalMdcBiometricPasswordAuth(PasswordArgs(false, false, null)))
            SignedIn.idle()
            assertEquals(R.id.mdcAccountPasswordFragment, s.nav.currentDestination?.id)
            val field = s.view<TextInputLayout>(R.id.textInputPassword)
            // Wrong input: too short; leaving the field shows the format error and keeps submit off.
            s.type(R.id.textInputPassword, "abc")
            field.editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
            SignedIn.idle()
            assertEquals(s.activity.getString(R.string.password_format_error), field.error)
            assertEquals(false, s.view<android.view.View>(R.id.submit).isEnabled)

            s.type(R.id.textInputPassword, SignedIn.PASSWORD)
            s.click(R.id.submit)
            // The server took the password (pdl/auth/password) and confirmed the member (pdl/members/auth):
            // the screen closes back to home; a refused password would keep it open under an error dialog.
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
        } finally {
            s.server.stop()
        }
    }
}
