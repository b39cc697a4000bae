package com.torronor.majica.auth

import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.R
import com.torronor.majica.masked
import com.torronor.majica.SignedIn
import com.torronor.majica.tap
import com.torronor.majica.otpview.OtpTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Registration with an existing card: the card and PIN, the holder's birthdate, then sign-up
 * with the holder's details filled in; the rest is as without a card (AuthScreens.storesLensAndConfirm).
 */
@RunWith(RobolectricTestRunner::class)
class RegisterWithCardTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start(0); System.setProperty("majica.base_url", server.baseUrl()) }
    @After fun stop() = server.stop()

    @Test
    fun cardHolderIsRegistered() {
        val a = AuthScreens(server)
        a.click("btnNextRegister")
        a.agreeToTerms()
        a.click("btn_register_card")
        assertTrue(a.view<android.view.View>("textInputLayoutCard").left > 0)

        // A card that already has a member: the server's 70025017, shown as the "already registered" popup.
        a.type("textInputLayoutCard", SignedIn.CARD)
        a.type("textInputLayoutPin", SignedIn.PIN)
        a.click("btnRegister")
        assertTrue(a.dialogTexts().contains("このカードはすでに登録されています。"))
        a.pressDialog()
        assertEquals(R.id.cardAuthFragment, a.nav.currentDestination?.id)

        // A card with a holder and no member: its holder's birthdate, then sign-up.
        val card = "2000000000000018"
        a.type("textInputLayoutCard", card)
        a.type("textInputLayoutPin", "1234")
        a.click("btnRegister")
        assertTrue(a.reach(R.id.quavoVelFragment))
        assertTrue(a.view<android.view.View>("textInputBirthday").left > 0)
        a.pickDate("textInputBirthday", "04/05/1990")
        a.click("btnRegister")
        assertTrue(a.reach(R.id.signUpFragment))
        val tel = "08055556666"
        a.type("textInputLayoutPhone", tel)
        a.type("textInputLayoutPassword", "card1234")
        a.type("textInputLayoutPasswordConfirm", "card1234")
        // Typed passwords stay hidden until the eye is tapped.
        assertTrue(listOf("textInputLayoutPassword", "textInputLayoutPasswordConfirm").all { a.view<TextInputLayout>(it).masked() })
        a.view<TextInputLayout>("textInputLayoutPhone").editText!!.requestFocus(); a.idle()
        a.click("btnRegister")
        assertTrue(a.reach(R.id.smsFragment))
        a.view<OtpTextView>("otp_view").setOTP(Regex("\\d{6}").find(a.stub("/_stub/code?tel=$tel"))!!.value)
        assertTrue(a.reach(R.id.personalInfoInputFragment))

        // The holder's details are filled in; they go on as they are.
        assertEquals("山田", a.view<TextInputLayout>("textInputLayoutLastNameKanji").editText!!.text.toString())
        // A filled-in field shows no "required" error.
        assertEquals(null, a.view<TextInputLayout>("textInputLayoutLastNameKanji").error)
        // A detail changed by the member stays through the address choice screen and back.
        a.pickDate("textInputLayoutDateOfBirth", "04/06/1990")
        a.type("textInputLayoutPostalCode", "4520961")
        a.click("button_search_address")
        assertTrue(a.reach(R.id.selectAddressFragment))
        val rows = a.view<androidx.recyclerview.widget.RecyclerView>("recycler").also { it.requestLayout(); a.idle() }
        tap(rows.getChildAt(0).findViewById(R.id.button_select)); a.idle()
        assertTrue(a.reach(R.id.personalInfoInputFragment))
        a.click("buttonNext")
        a.storesLensAndConfirm()
        assertTrue(a.reach(R.id.completeFragment))
        // The card picture keeps its shape.
        val picture = a.view<android.widget.ImageView>("imgMajicaCard")
        assertTrue(picture.height > picture.width / 2)

        val member = a.stub("/_stub/member?tel=$tel")
        assertTrue(member, member.contains("\"cardNo\":\"$card\"") && member.contains("\"firstName\":\"花子\"") && member.contains("\"birthday\":\"19900406\"") && member.contains("\"status\":\"Registered\""))
        // The back key on the completion leaves the app as on the entry, not back into the finished registration.
        a.activity.onBackPressedDispatcher.onBackPressed(); a.idle()
        assertEquals(R.id.completeFragment to true, a.nav.currentDestination?.id to a.activity.isFinishing)
    }
}
