package com.torronor.majica.home

import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import com.torronor.majica.tap
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An MDC link's account password confirmed on its screen (pdl/auth/password, then
 * pdl/members/auth with the link's label and pcode) opens the MDC completion; without a pcode, an error.
 */
@RunWith(RobolectricTestRunner::class)
class AccountPasswordTest {
    @Test
    fun passwordConfirmedOpensTheMdcCompletion() {
        val s = SignedIn.signIn()
        try {
            // A link without its pcode: the right password, nothing linked, and the screen closes on an error.
            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=ucsmdc_infolinkage_password_auth")))
            SignedIn.idle()
            s.type(R.id.textInputPassword, SignedIn.PASSWORD)
            s.click(R.id.submit)
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            val error = s.activity.supportFragmentManager.fragments.single { it.tag == "ErrorAlertDialogFragment.MainActivity" }
            assertEquals(s.activity.getString(R.string.error_unknown),
                error.requireView().findViewById<TextView>(R.id.message)!!.text.toString())
            // Its builder asks for a cancelable dialog: back closes it as its button does.
            assertTrue(org.robolectric.Shadows.shadowOf((error as androidx.fragment.app.DialogFragment).dialog!!).isCancelable)
            tap(error.requireView().findViewById(R.id.positive)!!)
            SignedIn.idle()

            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=ucsmdc_infolinkage_password_auth&pcode=P1")))
            SignedIn.idle()
            assertEquals(R.id.mdcAccountPasswordFragment, s.nav.currentDestination?.id)
            val field = s.view<TextInputLayout>(R.id.textInputPassword)
            // The field and 次へ take the form's whole width inside its 16dp, as every other form's, off the screen's edge.
            listOf(field, s.view<android.view.View>(R.id.submit)).forEach { assertEquals((it.parent as android.view.View).run { width - paddingLeft - paddingRight }, it.width) }
            assertTrue(startX(field) > 0)
            // Wrong input: too short; leaving the field shows the format error and keeps submit off.
            s.type(R.id.textInputPassword, "abc")
            field.editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
            SignedIn.idle()
            assertEquals(s.activity.getString(R.string.password_format_error), field.error)
            assertEquals(false, s.view<android.view.View>(R.id.submit).isEnabled)

            s.type(R.id.textInputPassword, SignedIn.PASSWORD)
            s.click(R.id.submit)
            // The server took the password and linked the member under the link's pcode: its completion page.
            assertEquals(R.id.evbeLiaUcsFragment, s.nav.currentDestination?.id)
            assertEquals("カード情報の連携を受け付けました。", s.view<TextView>(R.id.tv_desc).text.toString())
            assertTrue(startX(s.view(R.id.tv_desc)) > 0)
            assertEquals("P1", s.view<TextView>(R.id.tv_note_description).text.toString())
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"mdc\":{\"mdc_entry\":\"P1\"}"))
            // ホームに戻る: home, the only screen left.
            s.click(R.id.btn_back_to_home)
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            assertEquals(null, s.nav.previousBackStackEntry)
        } finally {
            s.server.stop()
        }
    }
}
