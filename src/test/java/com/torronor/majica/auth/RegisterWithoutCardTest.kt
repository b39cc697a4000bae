package com.torronor.majica.auth

import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.tap
import com.torronor.majica.R
import com.torronor.majica.otpview.OtpTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** A new member without a card, from the auth entry through terms, sign-up, SMS, details, stores, lens and confirmation to complete. */
@RunWith(RobolectricTestRunner::class)
class RegisterWithoutCardTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start(0); System.setProperty("majica.base_url", server.baseUrl()) }
    @After fun stop() = server.stop()

    @Test
    fun newMemberIsRegistered() {
        val a = AuthScreens(server)
        val tel = "08033334444"
        // The tutorial's register button: personal-information terms, then the majica terms (both check boxes), on to the registration method.
        a.click("btnNextRegister")
        a.agreeToTerms()
        a.click("btn_register")
        assertEquals("電話番号の登録", a.view<android.widget.TextView>("tv_note_title").text.toString())
        assertTrue(a.view<android.view.View>("tv_note_title").left > 0)

        // Sign-up: a confirmation that differs shows its error and leaves the button off, then the matching one sends the SMS code.
        a.type("textInputLayoutPhone", tel)
        a.type("textInputLayoutPassword", "abc12345")
        a.type("textInputLayoutPasswordConfirm", "abc12346")
        a.view<TextInputLayout>("textInputLayoutPhone").editText!!.requestFocus(); a.idle()
        assertEquals("パスワードが一致しません", a.view<TextInputLayout>("textInputLayoutPasswordConfirm").error?.toString())
        assertTrue(!a.view<android.view.View>("btnRegister").isEnabled)
        a.type("textInputLayoutPasswordConfirm", "abc12345")
        a.click("btnRegister"); a.reach(R.id.smsFragment)
        val code = Regex("\\d{6}").find(a.stub("/_stub/code?tel=$tel"))!!.value
        a.view<OtpTextView>("otp_view").setOTP(code)
        assertTrue(a.reach(R.id.personalInfoInputFragment))

        // Personal information, the address from the postcode look-up.
        a.type("textInputLayoutLastNameKanji", "山田")
        a.type("textInputLayoutFirstNameKanji", "太郎")
        a.type("textInputLayoutLastNameKatakana", "ヤマダ")
        a.type("textInputLayoutFirstNameKatakana", "タロウ")
        tap(a.view<TextInputLayout>("textInputLayoutGender").editText!!); a.idle()
        a.pressDialog()
        // The direct-mail choice has its label just above it.
        val radio = a.view<android.view.View>("radio"); val form = radio.parent as android.view.ViewGroup
        assertEquals("ダイレクトメール", (form.getChildAt(form.indexOfChild(radio) - 1) as android.widget.TextView).text.toString())
        assertTrue(a.inset("ダイレクトメール"))
        tap(a.view<TextInputLayout>("textInputLayoutDateOfBirth").editText!!); a.idle()
        a.screen.childFragmentManager.fragments.last().requireView()
            .findViewById<android.view.View>(com.google.android.material.R.id.confirm_button)!!.let { tap(it) }; a.idle()
        // A code with no address: the server's message on the dialog's panel with its worded button,
        // which closes it; then a mistyped code and the right one: each look-up fills its own address.
        a.type("textInputLayoutPostalCode", "9999999")
        a.click("button_search_address")
        assertEquals(listOf("該当する住所が見つかりません。", "閉じる"), a.dialogTexts().filter { it.isNotBlank() })
        a.pressDialog()
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
        for ((code, prefecture) in listOf("2200012" to "神奈川県", "1600023" to "東京都")) {
            a.type("textInputLayoutPostalCode", code)
            a.click("button_search_address")
            assertEquals(prefecture, a.view<TextInputLayout>("textInputLayoutPrefecture").editText!!.text.toString())
        }
        // A code with two addresses: the one chosen on the choice screen fills the form.
        a.type("textInputLayoutPostalCode", "4520961")
        a.click("button_search_address")
        assertTrue(a.reach(R.id.selectAddressFragment))
        val rows = a.view<androidx.recyclerview.widget.RecyclerView>("recycler").also { it.requestLayout(); a.idle() }
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { r -> r.findViewById<android.widget.TextView>(R.id.textView).text.endsWith("春日町") }
        assertTrue(a.inset(a.view<android.widget.TextView>("text_header").text.toString(), row.findViewById<android.widget.TextView>(R.id.textView).text.toString()))
        tap(row.findViewById(R.id.button_select)); a.idle()
        assertTrue(a.reach(R.id.personalInfoInputFragment))
        assertEquals("清須市春日町", a.view<TextInputLayout>("textInputLayoutMunicipality").editText!!.text.toString())
        a.type("textInputLayoutPostalCode", "1600023")
        a.click("button_search_address")
        a.type("textInputLayoutAddressRoomNumber", "1-1-1")
        a.click("buttonNext")

        a.storesLensAndConfirm()
        assertTrue(a.reach(R.id.completeFragment))

        val member = a.stub("/_stub/member?tel=$tel")
        assertTrue(member, member.contains("\"status\":\"Registered\"") && member.contains("\"lastName\":\"山田\"") &&
            member.contains("\"city\":\"新宿区西新宿\"") && member.contains("\"myStore\":1003") && member.contains("\"followed\":[1001,1003]"))
        // Home opens on the member's my store.
        a.click("btnRegister")
        a.idle(20)
        assertEquals("銀座店", a.activity.findViewById<android.widget.TextView>(R.id.tvBusiness).text.toString())
    }
}
