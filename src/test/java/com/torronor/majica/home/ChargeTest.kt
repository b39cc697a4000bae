package com.torronor.majica.home

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import app.dialog.LoadingDialogs
import com.torronor.majica.tap
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import com.torronor.majica.initializer.CautionStatementInitializer
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog

/** The one web view on the screen. */
internal fun shownWebView(s: SignedIn.Session) =
    com.torronor.majica.auth.AuthScreens.allViews(s.activity.window.decorView).filterIsInstance<WebView>().single { it.isShown }

/** The first link of the page that [web] shows, fetched as it would load, tapped in the page. */
internal fun tapFirstLink(web: WebView, page: String = java.net.URL(shadowOf(web).lastLoadedUrl).readText()): Boolean {
    val link = Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]
    return shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })
}

/**
 * From the payment tab: with no credit card yet the top-up shows the card registration page (the
 * stand-in's, keyed to the member); its form, posted as the page would, registers a card, and the
 * completion's link back into the app opens the top-up with the amounts.
 */
internal fun registerCardAndOpenTopUp(s: SignedIn.Session) {
    s.click(R.id.btnCharge)
    assertEquals(R.id.chargeContainerFragment, s.nav.currentDestination?.id)
    val web = shownWebView(s)
    val page = shadowOf(web).lastLoadedUrl
    assertTrue(page, page.startsWith(s.server.baseUrl() + "/p/charge_register.html?key="))
    val form = (java.net.URL(page).openConnection() as java.net.HttpURLConnection).apply { requestMethod = "POST"; doOutput = true }
    form.outputStream.use { it.write("cardno=4111111111111111".toByteArray()) }
    val done = form.inputStream.reader().readText()
    assertTrue(done.contains("クレジットカードを登録しました"))
    // The completion's link back into the app, tapped in the page: the top-up, with the amounts now.
    assertTrue(tapFirstLink(web, done))
    SignedIn.idle()
    assertEquals(R.id.chargeContainerFragment, s.nav.currentDestination?.id)
    assertTrue(s.view<View>(R.id.rv_amounts).isShown)
}

/** The colour the shown title bar is drawn in, read near its end (the window drawn). */
internal fun barColour(s: SignedIn.Session): Int {
    val window = s.activity.window.decorView
    val bar = com.torronor.majica.auth.AuthScreens.allViews(window).filterIsInstance<androidx.appcompat.widget.Toolbar>().single { it.isShown }
    val at = IntArray(2).also(bar::getLocationInWindow)
    val b = android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)
    window.draw(android.graphics.Canvas(b))
    return b.getPixel(at[0] + bar.width - 8, at[1] + 8)
}

/**
 * A top-up from the payment tab (majica/moneycharge/information), after the credit card's
 * registration, confirmed with the account password (pdl/auth/password) on a phone without enrolled
 * biometrics, charged (majica/moneycharge/charge); the card block opens the card's change page.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun balanceToppedUpAfterThePassword() {
        val s = SignedIn.signIn()
        try {
            // The caution statement's start-up fetch, from this test's server: androidx.startup keeps its
            // record of what ran in a static, which outlives one test's application under Robolectric.
            CautionStatementInitializer().create(s.activity.applicationContext)
            Shadow.extract<ShadowBiometricManager>(s.activity.getSystemService(BiometricManager::class.java))
                .setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
            // By the link, before a card is registered: the setting page under the spinner until the page
            // reports its finish, then the charge methods; ← leaves.
            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=charge_index")))
            SignedIn.idle()
            assertEquals(R.id.chargeContainerFragment, s.nav.currentDestination?.id)
            val container = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment!!
            val setting = shownWebView(s)
            assertEquals(s.server.baseUrl() + "/p/charge_setting.html", shadowOf(setting).lastLoadedUrl)
            assertNotNull(container.childFragmentManager.findFragmentByTag(LoadingDialogs.TAG))
            shadowOf(setting).webViewClient.onPageFinished(setting, shadowOf(setting).lastLoadedUrl)
            SignedIn.idle()
            assertNull(container.childFragmentManager.findFragmentByTag(LoadingDialogs.TAG))
            assertTrue(s.view<View>(R.id.layout_usc_card).isShown && s.view<View>(R.id.layout_charge_machine).isShown)
            assertTrue(listOf(R.id.title_usc_card, R.id.title_charge_machine).all { startX(s.view(it)) > 0 })
            val chargeBar = barColour(s)
            s.up()
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)

            s.click(R.id.tab_payment_nav)
            registerCardAndOpenTopUp(s)
            // The card block shows the card's picture.
            assertNotNull(s.view<ImageView>(R.id.imv_card).drawable)
            // The current balance is the card's money (1,000 yen), not its points (300).
            assertEquals("1,000", s.view<TextView>(R.id.tv_charge_amount).text.toString())
            // The method rows above the top-up and the card's word start where its texts start, off the edge.
            assertTrue(s.view<View>(R.id.title_usc_card).isShown && startX(s.view(R.id.tv_balance_title)) > 0)
            assertEquals(listOf(startX(s.view(R.id.tv_balance_title))), listOf(R.id.title_usc_card, R.id.title_charge_machine, R.id.tv_card_content).map { startX(s.view(it)) }.distinct())
            // The credit-card block opens the card's page: the change page, the card being registered now.
            shadowOf(s.activity).clearNextStartedActivities()
            s.click(R.id.layout_card)
            assertEquals(s.server.baseUrl() + "/p/charge_card.html", shadowOf(s.activity).nextStartedActivity.dataString)
            val amounts = s.view<RecyclerView>(R.id.rv_amounts)

            // Wrong input: 10,000 yen taps up to the balance limit (50,000 yen, 1,000 held) raise the over-limit warning.
            amounts.scrollToPosition(3)
            SignedIn.idle()
            repeat(5) { tap(amounts.findViewHolderForAdapterPosition(3)!!.itemView); SignedIn.idle() }
            val warning = s.activity.getString(R.string.error_apply_credit_card_limit_amount, 49000)
            val shown = ShadowDialog.getShownDialogs().single { d -> d.isShowing && d.findViewById<TextView>(R.id.message)?.text?.toString() == warning }
            assertEquals("40,000", s.view<TextView>(R.id.tv_balance).text.toString())
            tap(shown.findViewById(R.id.positive))
            SignedIn.idle()
            s.click(R.id.img_clear)

            amounts.scrollToPosition(0)
            SignedIn.idle()
            tap(amounts.findViewHolderForAdapterPosition(0)!!.itemView)
            SignedIn.idle()
            s.click(R.id.buttonCharge)
            assertEquals(R.id.accountPasswordFragment, s.nav.currentDestination?.id)
            assertEquals("パスワード認証", s.activity.supportActionBar!!.title.toString())
            // The top-up's title bar is drawn in this bar's red.
            assertEquals(barColour(s), chargeBar)
            s.type(R.id.textInputPassword, SignedIn.PASSWORD)
            s.click(R.id.submit)
            // No biometrics enrolled: the password stands, the biometric error screen says why; one back charges.
            assertEquals(R.id.errorBiometricFragment, s.nav.currentDestination?.id)
            assertTrue(s.view<TextView>(R.id.tvTitle).text.toString().contains("生体認証が登録されていない"))
            s.activity.onBackPressedDispatcher.onBackPressed(); SignedIn.idle()

            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            assertTrue(s.readout("card?no=" + SignedIn.CARD).contains("\"balance\":2000"))
            s.click(R.id.tab_payment_nav)
            assertEquals("2,000", s.view<TextView>(R.id.tvMoney).text.toString())
        } finally {
            s.server.stop()
        }
    }
}
