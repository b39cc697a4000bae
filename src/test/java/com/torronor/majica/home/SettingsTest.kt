package com.torronor.majica.home

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ActionHomeFragmentToTalbeLiaFragment
import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.mypage.MyPageTab
import com.torronor.majica.navigator.args.MyPageMenuArgs
import com.torronor.majica.navigator.args.SubCategoryArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 12: settings (the my-page settings menu's direct-mail row): direct mail, the password changed, and reset after the birth date, saved on the server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val dm = SubCategoryArgs("menuid_303", "DM設定", "https://web.example/img/i_dm.png", "majica://conf_app_directmail", true, 0, false, null, null, null)

    private fun openSettings(): SignedIn.Session {
        val s = SignedIn.signIn()
        // The settings rows load their icons through Picasso, whose provider Android starts with the app.
        s.activity.contentResolver.acquireContentProviderClient("com.torronor.majica.com.squareup.picasso")?.close()
        s.nav.navigate(ActionHomeFragmentToTalbeLiaFragment(MyPageMenuArgs(application = listOf(dm))))
        SignedIn.idle()
        assertEquals(R.id.talbeLiaFragment, s.nav.currentDestination?.id)
        return s
    }

    @Test
    fun directMailSwitchedOn() {
        val s = openSettings()
        try {
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"directMail\":false"))
            val row = s.view<RecyclerView>(R.id.talbeLiaRcv).findViewHolderForAdapterPosition(0)!!.itemView
            row.findViewById<View>(R.id.on)!!.performClick()
            SignedIn.idle()
            // Saved (pdl/directmails/update): the settings screen closes.
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"directMail\":true"))
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
        } finally {
            s.server.stop()
        }
    }

    @Test
    fun passwordChanged() {
        val s = openSettings()
        try {
            s.nav.navigate(R.id.action_talbeLiaFragment_to_changePasswordFragment)
            SignedIn.idle()
            assertEquals(R.id.changePasswordFragment, s.nav.currentDestination?.id)
            s.type(R.id.textInputCurrentPassword, SignedIn.PASSWORD)
            // Wrong input: a new password that is too short shows the format error once the field is left.
            s.type(R.id.textInputNewPassword, "abc")
            s.view<TextInputLayout>(R.id.textInputNewPassword).editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
            SignedIn.idle()
            assertEquals(s.activity.getString(R.string.change_password_input_format_error), s.view<TextInputLayout>(R.id.textInputNewPassword).error)

            s.type(R.id.textInputNewPassword, "newpass99")
            s.click(R.id.buttonSubmit)
            assertEquals(R.id.talbeLiaFragment, s.nav.currentDestination?.id)
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"password\":\"newpass99\""))
        } finally {
            s.server.stop()
        }
    }
    @Test
    fun passwordResetAfterTheBirthdate() {
        val s = openSettings()
        try {
            s.nav.navigate(R.id.action_talbeLiaFragment_to_changePasswordFragment)
            SignedIn.idle()
            s.click(R.id.text_forgot_password)
            assertEquals(R.id.selectBirthDateFragment, s.nav.currentDestination?.id)
            // Wrong input: a birth date other than the member's (pdl/auth/birthday) is refused with an alert.
            s.click(R.id.editBirthDate)
            s.pickDate("01/02/1990")
            s.click(R.id.btn_next)
            assertEquals(R.id.selectBirthDateFragment, s.nav.currentDestination?.id)
            val alert = s.activity.supportFragmentManager.findFragmentByTag("ErrorAlertDialogFragment.SelectBirthDateFragment") as DialogFragment
            assertTrue(MyPageTab.texts(alert.dialog!!.window!!.decorView).contains("生年月日が正しくありません。"))
            alert.dismiss()

            s.click(R.id.editBirthDate)
            s.pickDate("03/15/1992")
            s.click(R.id.btn_next)
            assertEquals(R.id.resetPasswordFragment, s.nav.currentDestination?.id)
            s.type(R.id.textInputPassword, "reset4567")
            s.type(R.id.textInputConfirmPassword, "reset4567")
            s.click(R.id.buttonResetSubmit)
            assertEquals(R.id.resetPasswordCompletedFragment, s.nav.currentDestination?.id)
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"password\":\"reset4567\""))
        } finally {
            s.server.stop()
        }
    }
}
