package com.torronor.majica.mypage

import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.features.home.tabmypage.PairMapFlow
import com.torronor.majica.features.home.tabmypage.TabMyPageFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * My page's eye icon hides the card number and PIN until the account password is confirmed
 * (pdl/auth/password) and then the biometric prompt (set up with the secret token) succeeds; a wrong
 * password is refused with its error dialog.
 */
@RunWith(RobolectricTestRunner::class)
class RevealCardNumberTest {
    @Test
    fun passwordAndBiometricRevealCardNumber() {
        val bm = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(bm).setCanAuthenticate(true)
        val s = MyPageTab.open()
        try {
            assertEquals(View.GONE, s.view<View>(R.id.group_card_account_detail).visibility)
            s.click(R.id.img_majica_eye_icon)
            assertEquals(R.id.accountPasswordFragment, s.nav.currentDestination?.id)

            // Wrong input: a password the server refuses shows its error dialog; the screen stays.
            s.type(R.id.textInputPassword, "wrong123")
            s.click(R.id.submit)
            val dialog = s.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            assertTrue(MyPageTab.texts(dialog.requireDialog().window!!.decorView).contains("パスワードが正しくありません。"))
            assertEquals(R.id.accountPasswordFragment, s.nav.currentDestination?.id)
            dialog.dismiss()
            SignedIn.idle()

            s.type(R.id.textInputPassword, SignedIn.PASSWORD)
            s.click(R.id.submit)
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            SignedIn.idle()
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            assertEquals(View.VISIBLE, s.view<View>(R.id.group_card_account_detail).visibility)
            assertEquals(SignedIn.CARD, s.view<TextView>(R.id.txt_majica_number_value).text.toString().replace(" ", ""))
            assertEquals(SignedIn.PIN, s.view<TextView>(R.id.txt_pin_number_value).text.toString())
            // The pair that the support tracking reads holds the card number and the PIN.
            val tab = s.fragments().filterIsInstance<TabMyPageFragment>().single()
            assertEquals(SignedIn.CARD to SignedIn.PIN, runBlocking { PairMapFlow(tab.tabMyPageViewModel.stateView).first() })
        } finally {
            s.server.stop()
        }
    }
}
