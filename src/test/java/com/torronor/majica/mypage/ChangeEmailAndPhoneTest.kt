package com.torronor.majica.mypage

import android.view.View
import com.torronor.majica.tap
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My page's security settings list the phone and the email; each row, after the password,
 * opens its change screen, whose code (pdl/auth/email, pdl/auth/tel, read from /_stub/code) typed on
 * the OTP screen saves the new address and number on the server. A malformed email shows its error.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailAndPhoneTest {
    private fun openRow(s: SignedIn.Session, title: String) {
        val rv = s.view<RecyclerView>(R.id.rv_list_option)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 2000)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { title in MyPageTab.texts(it) }
        // The row reads on one line: its icon, its title, then 登録済み.
        assertTrue(MyPageTab.inOneLine(listOf(R.id.icon, R.id.title, R.id.tvStatus).map { row.findViewById<View>(it) }))
        // It keeps 16dp inside both edges (its icon past the left one, 登録済み short of the right one) and is a finger (48dp) high.
        val status = row.findViewById<View>(R.id.tvStatus)
        val end = startX(status) - status.paddingLeft + status.width
        assertTrue("icon at ${startX(row.findViewById(R.id.icon))}, 登録済み ends at $end of ${rv.width}, row ${row.height} px",
            startX(row.findViewById(R.id.icon)) > 0 && end < rv.width && row.height >= 48 * row.resources.displayMetrics.density)
        tap(row)
        SignedIn.idle()
        assertEquals(R.id.accountPasswordFragment, s.nav.currentDestination?.id)
        s.type(R.id.textInputPassword, SignedIn.PASSWORD)
        s.click(R.id.submit)
    }

    @Test
    fun emailAndPhoneChangedWithCodes() {
        val s = MyPageTab.open()
        try {
            MyPageTab.clickMenu(s, "セキュリティ設定")
            openRow(s, "メールアドレス")
            assertEquals(R.id.changeEmailFragment, s.nav.currentDestination?.id)
            // Wrong input: a malformed address shows the format error when the field is done.
            val email = s.view<TextInputLayout>(R.id.textInputLayoutEmail)
            // Read from the top: the current address, the instructions, the field, then the note's heading and its text.
            s.readInOrder(R.id.tvCurrentEmail, R.id.tvDescription, R.id.textInputLayoutEmail, R.id.tv_email_warning_label, R.id.tv_email_warning_content)
            assertTrue(s.view<View>(R.id.tvDescription).left > 0)
            s.type(R.id.textInputLayoutEmail, "bad-email")
            email.editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
            SignedIn.idle()
            assertEquals(s.activity.getString(R.string.change_email_format_error), email.error)
            s.type(R.id.textInputLayoutEmail, "new1@example.com")
            s.click(R.id.btnSubmit)
            assertEquals(R.id.otpFragment, s.nav.currentDestination?.id)
            assertTrue(s.view<android.widget.TextView>(R.id.tv_note).text.contains("新しいメールアドレスに送信"))
            s.type(R.id.otp_view, s.code("email=new1@example.com"))
            assertEquals(R.id.securityContainerFragment, s.nav.currentDestination?.id)
            assertTrue(s.readout("member?email=new1@example.com").contains("\"tel\":\"09011112222\""))

            openRow(s, "電話番号")
            assertEquals(R.id.changePhoneNumberFragment, s.nav.currentDestination?.id)
            // Its back icon sits at the title bar's end, not on a row above it.
            val back = s.view<android.view.View>(R.id.btn_actionbar_action)
            assertTrue(back.parent === s.view<android.view.View>(R.id.toolbar) && back.left > back.rootView.width / 2)
            // Read in the email screen's order; the note is the server's login_tel_exists.
            s.readInOrder(R.id.txt_current_phone, R.id.tvDescription, R.id.textInputLayoutPhone, R.id.tv_phone_warning_label, R.id.tv_phone_warning_content)
            assertTrue(s.view<View>(R.id.tvDescription).left > 0)
            assertEquals("ご注意", s.view<android.widget.TextView>(R.id.tv_phone_warning_label).text.toString())
            s.type(R.id.textInputLayoutPhone, "09055556666")
            s.click(R.id.btnSubmit)
            assertEquals(R.id.otpFragment, s.nav.currentDestination?.id)
            s.type(R.id.otp_view, s.code("tel=09055556666"))
            assertEquals(R.id.securityContainerFragment, s.nav.currentDestination?.id)
            assertTrue(s.readout("member?tel=09055556666").contains("\"email\":\"new1@example.com\""))
        } finally {
            s.server.stop()
        }
    }
}
