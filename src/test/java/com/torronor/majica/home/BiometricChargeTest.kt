package com.torronor.majica.home

import android.hardware.biometrics.BiometricManager
import com.torronor.majica.tap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.mypage.MyPageTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * The biometric route: on a phone with a fingerprint enrolled, the first top-up's password
 * screen sets up biometric confirmation (pdl/members/getsecrettoken, pdl/auth/device, the
 * fingerprint prompt); its tokens come back to the charge screen, which charges
 * (majica/moneycharge/charge) and goes home.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricChargeTest {
    /** The fingerprint prompt on screen (androidx.biometric's BiometricFragment). */
    private fun prompt(s: SignedIn.Session): Fragment =
        s.fragments().single { it.javaClass.name == "androidx.biometric.BiometricFragment" }

    /** The prompt told that the finger matched. */
    private fun touchSensor(s: SignedIn.Session) {
        val prompt = prompt(s)
        val resultClass = Class.forName("androidx.biometric.BiometricPrompt\$AuthenticationResult")
        val cryptoClass = Class.forName("androidx.biometric.BiometricPrompt\$CryptoObject")
        val result = resultClass.getDeclaredConstructor(cryptoClass, Int::class.javaPrimitiveType).apply { isAccessible = true }
            .newInstance(null, 2 /* AUTHENTICATION_RESULT_TYPE_BIOMETRIC */)
        prompt.javaClass.getDeclaredMethod("onAuthenticationSucceeded", resultClass).apply { isAccessible = true }.invoke(prompt, result)
        SignedIn.idle()
    }

    @Test
    fun balanceToppedUpAfterTheFingerprint() {
        val s = SignedIn.signIn()
        try {
            Shadow.extract<ShadowBiometricManager>(s.activity.getSystemService(BiometricManager::class.java))
                .setCanAuthenticate(true)
            s.click(R.id.tab_payment_nav)
            registerCardAndOpenTopUp(s)
            val amounts = s.view<RecyclerView>(R.id.rv_amounts)
            amounts.scrollToPosition(0)
            SignedIn.idle()
            tap(amounts.findViewHolderForAdapterPosition(0)!!.itemView)
            SignedIn.idle()
            s.click(R.id.buttonCharge)

            assertEquals(R.id.accountPasswordFragment, s.nav.currentDestination?.id)
            s.type(R.id.textInputPassword, SignedIn.PASSWORD)
            s.click(R.id.submit)
            // Wrong input: a finger that doesn't match leaves the prompt open, nothing charged.
            prompt(s).javaClass.getDeclaredMethod("onAuthenticationFailed").apply { isAccessible = true }.invoke(prompt(s))
            SignedIn.idle()
            assertEquals(R.id.accountPasswordFragment, s.nav.currentDestination?.id)
            assertTrue(s.readout("card?no=" + SignedIn.CARD).contains("\"balance\":1000"))
            touchSensor(s)

            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            assertTrue(s.readout("card?no=" + SignedIn.CARD).contains("\"balance\":2000"))
            // Biometrics now set up: app settings show the biometric row.
            s.click(R.id.tab_my_page_nav)
            MyPageTab.clickMenu(s, "アプリ設定")
            assertTrue("生体認証" in MyPageTab.texts(s.view(R.id.talbeLiaRcv)))
            // セキュリティ設定's 電話番号 asks for the finger: nothing opens while it shows or once it is cancelled; a match opens the change.
            s.up()
            MyPageTab.clickMenu(s, "セキュリティ設定")
            val rows = s.view<RecyclerView>(R.id.rv_list_option)
            val phone = { tap((0 until rows.childCount).map(rows::getChildAt).first { "電話番号" in MyPageTab.texts(it) }); SignedIn.idle() }
            phone()
            assertEquals(R.id.securityContainerFragment, s.nav.currentDestination?.id)
            prompt(s).javaClass.getDeclaredMethod("onCancelButtonPressed").apply { isAccessible = true }.invoke(prompt(s))
            SignedIn.idle()
            assertEquals(R.id.securityContainerFragment, s.nav.currentDestination?.id)
            phone()
            touchSensor(s)
            assertEquals(R.id.changePhoneNumberFragment, s.nav.currentDestination?.id)
            // The finger's auth token: the current number shows, 変更する sends the code and the change reaches the server.
            assertEquals(SignedIn.TEL, s.view<android.widget.TextView>(R.id.txt_current_phone).text.toString())
            s.type(R.id.textInputLayoutPhone, "09055556666")
            s.click(R.id.btnSubmit)
            s.type(R.id.otp_view, s.code("tel=09055556666"))
            assertTrue(s.readout("member?tel=09055556666").contains("\"email\":\"" + SignedIn.EMAIL))
        } finally {
            s.server.stop()
        }
    }
}
