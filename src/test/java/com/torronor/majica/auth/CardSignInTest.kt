/*
 * Walks the card sign-in through SignedIn's session helpers: the tutorial's sign-in button, the
 * method choice, the card number and PIN form, then the birthdate form, ending on home. The first
 * test then reads the member record from the stub server to confirm that a device token was
 * stored. The second types a card number one digit short and checks the length error and the
 * disabled login button. Each test stops the server its session started.
 */
package com.torronor.majica.auth

import android.view.View
import com.torronor.majica.tap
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

/** Sign in with card number + PIN, then the birthdate. */
@RunWith(RobolectricTestRunner::class)
class CardSignInTest {

    @Test
    fun cardPinAndBirthdateSignInToHome() {
        val s = SignedIn.launch()
        s.click(R.id.btnNextLogin)
        s.click(R.id.tv_sign_in_method)
        s.click(R.id.btnCardNumberSignIn)
        assertEquals(R.id.cardLoginFragment, s.authNav.currentDestination?.id)
        // left > 0 checks that the field and its note start inside the screen's edge, not flush
        // with it.
        assertTrue(listOf(R.id.textInputLayoutCard, R.id.tv_note).all { s.view<View>(it).left > 0 })
        s.type(R.id.textInputLayoutCard, SignedIn.CARD)
        s.type(R.id.textInputLayoutPin, SignedIn.PIN)
        s.click(R.id.btnLogin)
        assertEquals(R.id.quavoVelLoginFragment, s.authNav.currentDestination?.id)
        assertTrue(s.view<View>(R.id.textInputBirthday).left > 0)
        // Tapping the birthday field opens the date picker, and the idle lets it appear before
        // pickDate fills it.
        tap(s.view<TextInputLayout>(R.id.textInputBirthday).editText!!) // the app's date picker
        SignedIn.idle()
        s.pickDate("03/15/1992") // SignedIn.BIRTHDAY
        s.click(R.id.btnRegister)
        // The first saved token makes its Tink keys, slow under Robolectric: wait as signIn() does.
        SignedIn.idleUntil("home after the card sign-in") { s.nav.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
        val member = JsonParser.parseString(s.readout("member?card=" + SignedIn.CARD)).asJsonObject
        // takeUnless turns a JSON null into Kotlin null, so a token stored as null fails just as a
        // missing one does.
        assertNotNull(member.get("deviceToken")?.takeUnless { it.isJsonNull })
        s.server.stop()
    }

    @Test
    fun shortCardNumberShowsTheLengthError() {
        val s = SignedIn.launch()
        s.click(R.id.btnNextLogin)
        s.click(R.id.tv_sign_in_method)
        s.click(R.id.btnCardNumberSignIn)
        s.type(R.id.textInputLayoutCard, SignedIn.CARD.dropLast(1))
        s.type(R.id.textInputLayoutPin, SignedIn.PIN)
        assertEquals(s.activity.getString(R.string.auth_card_number_helper_note_error_length),
            s.view<TextInputLayout>(R.id.textInputLayoutCard).error?.toString())
        assertFalse(s.view<View>(R.id.btnLogin).isEnabled)
        s.server.stop()
    }
}
