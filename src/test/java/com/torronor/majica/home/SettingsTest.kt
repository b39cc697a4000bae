/*
 * Drives the settings list opened from my page through three flows, each in its own test with a
 * fresh signed-in session: direct mail switched on and off, the password changed after a format
 * check, and the password reset after a birth-date check. openSettings runs first in each test,
 * and row finds a list entry by its text; openChangePassword builds on row. Results are checked on
 * the server's member record after each save. Every test stops the server in finally, so a failed
 * assertion still stops it.
 */
package com.torronor.majica.home

import android.view.View
import com.torronor.majica.tap
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.R
import com.torronor.majica.masked
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import com.torronor.majica.mypage.MyPageTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings (my page's アプリ設定, the server's app-settings menu): direct mail, the password changed, and reset after the birth date, saved on the server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun openSettings(): SignedIn.Session {
        val s = MyPageTab.open()
        MyPageTab.clickMenu(s, "アプリ設定")
        assertEquals(R.id.talbeLiaFragment, s.nav.currentDestination?.id)
        assertEquals("設定", s.activity.supportActionBar!!.title.toString())
        return s
    }

    /** The settings row titled [title] (each row scrolled to and laid out in turn). */
    private fun row(s: SignedIn.Session, title: String): View {
        val rv = s.view<RecyclerView>(R.id.talbeLiaRcv)
        // Walks the adapter positions in order, scrolling to each and forcing a 1080×2000 measure
        // and layout so that position's holder is bound before its texts are read. firstNotNullOf
        // stops at the first match: for a title in the third row, positions 0 and 1 give null,
        // then 2 returns. It throws NoSuchElementException when no row carries the title.
        return (0 until rv.adapter!!.itemCount).firstNotNullOf { position ->
            rv.scrollToPosition(position)
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 2000)
            // findViewHolderForAdapterPosition gives null for a position that is not laid out,
            // which counts as no match here.
            rv.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { title in MyPageTab.texts(it) }
        }
    }

    private fun openChangePassword(s: SignedIn.Session) {
        tap(row(s, "パスワード変更"))
        SignedIn.idle()
        assertEquals(R.id.changePasswordFragment, s.nav.currentDestination?.id)
        assertTrue(startX(s.view(R.id.textInputCurrentPassword)) > 0)
    }

    @Test
    fun directMailSwitchedOnAndOff() {
        val s = openSettings()
        try {
            // The switch shows the server's value (off), so ON can be tapped.
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"directMail\":false"))
            // Each row reads on one line: its icon, its name, then its switch or arrow.
            for ((title, end) in listOf("DM設定" to R.id.talbeLiaSwitch, "パスワード変更" to R.id.talbeLiaIconArrow)) {
                val r = row(s, title)
                // The title is the assertion message, so a failure names the row.
                assertTrue(title, MyPageTab.inOneLine(listOf(R.id.talbeLiaIcon, R.id.talbeLiaMenuName, end).map { r.findViewById<View>(it) }))
                // 16dp inside both edges (the icon past the left one, the switch or arrow short of the right one), a finger (48dp) high.
                val last = r.findViewById<View>(end)
                // Right edge of the end view: with startX 980, left padding 8 and width 60 it
                // comes to 1032, which is under the width of a row 1080 px wide.
                val right = startX(last) - last.paddingLeft + last.width
                // The minimum height scales with density: at a density of 2.0 a row needs at least
                // 96 px.
                assertTrue("$title: icon at ${startX(r.findViewById(R.id.talbeLiaIcon))}, ends at $right of ${r.width}, row ${r.height} px",
                    startX(r.findViewById(R.id.talbeLiaIcon)) > 0 && right < r.width && r.height >= 48 * r.resources.displayMetrics.density)
            }
            tap(row(s, "DM設定").findViewById<View>(R.id.on)!!)
            SignedIn.idle()
            // Saved (pdl/directmails/update): the settings screen closes.
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"directMail\":true"))
            // Saving leaves the settings list for the home screen, so the menu has to be opened
            // again before the switch can be turned off.
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            // Opened again, the switch shows on; switched off, the server keeps it off.
            MyPageTab.clickMenu(s, "アプリ設定")
            tap(row(s, "DM設定").findViewById<View>(R.id.off)!!)
            SignedIn.idle()
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"directMail\":false"))
        } finally {
            s.server.stop()
        }
    }

    @Test
    fun passwordChanged() {
        val s = openSettings()
        try {
            openChangePassword(s)
            s.type(R.id.textInputCurrentPassword, SignedIn.PASSWORD)
            // Wrong input: a new password that is too short shows the format error once the field is left.
            s.type(R.id.textInputNewPassword, "abc")
            // Sending IME_ACTION_DONE to the field's EditText is how the test leaves the field;
            // the error is read only after idling.
            s.view<TextInputLayout>(R.id.textInputNewPassword).editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
            SignedIn.idle()
            assertEquals(s.activity.getString(R.string.change_password_input_format_error), s.view<TextInputLayout>(R.id.textInputNewPassword).error)

            s.type(R.id.textInputNewPassword, "newpass99")
            assertTrue(listOf(R.id.textInputCurrentPassword, R.id.textInputNewPassword).all { s.view<TextInputLayout>(it).masked() })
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
            openChangePassword(s)
            s.click(R.id.text_forgot_password)
            assertEquals(R.id.selectBirthDateFragment, s.nav.currentDestination?.id)
            assertEquals("パスワード再設定", s.activity.supportActionBar!!.title.toString())
            assertEquals("生年月日", s.view<com.google.android.material.textfield.TextInputLayout>(R.id.textInputLayoutBirthDate).hint.toString())
            assertTrue(s.view<View>(R.id.textInputLayoutBirthDate).left > 0)
            // Wrong input: a birth date other than the member's (pdl/auth/birthday) is refused with an alert.
            s.click(R.id.editBirthDate)
            s.pickDate("01/02/1990")
            s.click(R.id.btn_next)
            assertEquals(R.id.selectBirthDateFragment, s.nav.currentDestination?.id)
            val alert = s.activity.supportFragmentManager.findFragmentByTag("ErrorAlertDialogFragment.SelectBirthDateFragment") as DialogFragment
            assertTrue(MyPageTab.texts(alert.dialog!!.window!!.decorView).contains("生年月日が正しくありません。"))
            // Dismissing the alert before picking again keeps it from standing over the date
            // field.
            alert.dismiss()

            s.click(R.id.editBirthDate)
            // With this date, btn_next opens the reset form instead of the alert.
            s.pickDate("03/15/1992")
            s.click(R.id.btn_next)
            assertEquals(R.id.resetPasswordFragment, s.nav.currentDestination?.id)
            assertTrue(s.view<View>(R.id.textInputPassword).left > 0)
            s.type(R.id.textInputPassword, "reset4567")
            s.type(R.id.textInputConfirmPassword, "reset4567")
            // Both reset fields must mask what was typed, as the change-password fields do.
            assertTrue(listOf(R.id.textInputPassword, R.id.textInputConfirmPassword).all { s.view<TextInputLayout>(it).masked() })
            s.click(R.id.buttonResetSubmit)
            assertEquals(R.id.resetPasswordCompletedFragment, s.nav.currentDestination?.id)
            assertEquals(s.activity.getString(R.string.reset_password_completion_message), s.view<android.widget.TextView>(R.id.txtDescription).text.toString())
            assertTrue(s.view<View>(R.id.txtDescription).left > 0)
            // The completed screen's title and button are read from its own view, the primary
            // fragment of the activity's nav host. Its Toolbar is found in that view, not through
            // the action bar checked earlier.
            val done = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.primaryNavigationFragment!!.requireView()
            assertEquals("パスワード再設定", done.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString())
            assertEquals("閉じる", done.findViewById<android.widget.TextView>(R.id.btnCompleted).text.toString())
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"password\":\"reset4567\""))
        } finally {
            s.server.stop()
        }
    }
}
