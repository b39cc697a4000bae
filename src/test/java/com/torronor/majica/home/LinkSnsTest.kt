package com.torronor.majica.home

import android.webkit.WebView
import com.torronor.majica.tap
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import com.torronor.majica.auth.AuthScreens
import com.torronor.majica.mypage.MyPageTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The my page's account-link row opens the SNS link screen; Twitter is linked (the Twitter
 * Kit stand-in hands back its stand-in session) and saved by pdl/sns/management, then unlinked
 * after the confirmation. Wrong input: an Instagram redirect without a "code" links nothing; the
 * stand-in's redirect with its code links Instagram, which unlinks as Twitter does.
 */
@RunWith(RobolectricTestRunner::class)
class LinkSnsTest {
    private fun linked(s: SignedIn.Session, sns: Int) = Regex("\"$sns\":\\{[^}]*\"status\":1").containsMatchIn(s.readout("member?tel=" + SignedIn.TEL))

    /** Unlinking asks first; its positive button unlinks. */
    private fun confirmUnlink(s: SignedIn.Session) {
        val dialog = s.activity.supportFragmentManager.findFragmentByTag("ErrorAlertDialogFragment.LinkInformationFragment") as DialogFragment
        AuthScreens.allViews(dialog.dialog!!.window!!.decorView).filterIsInstance<TextView>()
            .first { it.text.toString() == s.activity.getString(R.string.popup_confirm_unlink_sns_positive) }.let { tap(it) }
        SignedIn.idle()
    }

    @Test
    fun twitterLinkedAndUnlinked() {
        val s = MyPageTab.open()
        try {
            MyPageTab.clickMenu(s, "アカウント連携")
            assertEquals(R.id.linkInformationFragment, s.nav.currentDestination?.id)
            val status = s.view<TextView>(R.id.tv_twitter_status)
            assertEquals(s.activity.getString(R.string.link_sns), status.text.toString())
            // Each link row shows its arrow.
            val arrows = AuthScreens.allViews(s.activity.window.decorView).filter { it.id == R.id.iv_arrow_right }
            assertTrue(arrows.isNotEmpty() && arrows.all { it.isShown && it.width > 0 && it.height > 0 })
            assertTrue(listOf(s.view<android.view.ViewGroup>(R.id.informationMenus).getChildAt(0), s.view(R.id.tv_sns_title)).all { startX(it) > 0 })

            s.click(R.id.cl_twitter)
            assertEquals(s.activity.getString(R.string.unlink_sns), status.text.toString())
            assertTrue(linked(s, 0))

            s.click(R.id.cl_twitter)
            confirmUnlink(s)
            assertEquals(s.activity.getString(R.string.link_sns), status.text.toString())
            assertTrue(!linked(s, 0))

            // Wrong input: Instagram's redirect without a code is dropped; the web view stays open.
            s.click(R.id.cl_insta)
            assertEquals(R.id.webViewInstagramFragment, s.nav.currentDestination?.id)
            val web = AuthScreens.allViews(s.activity.window.decorView).filterIsInstance<WebView>().single()
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://localhost/instagram/redirect?error=access_denied"))
            SignedIn.idle()
            assertEquals(R.id.webViewInstagramFragment, s.nav.currentDestination?.id)

            // Instagram (its stand-in): the authorize page answers a redirect with a code, which the web view's client takes;
            // the code and token calls link the account on the server, and the row reads 連携解除 until unlinked.
            val authorize = (java.net.URL(shadowOf(web).lastLoadedUrl).openConnection() as java.net.HttpURLConnection).apply { instanceFollowRedirects = false }
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, authorize.getHeaderField("Location")))
            SignedIn.idleUntil("back on the link screen") { s.nav.currentDestination?.id == R.id.linkInformationFragment }
            SignedIn.idle()
            assertEquals(s.activity.getString(R.string.unlink_sns), s.view<TextView>(R.id.tv_insta_status).text.toString())
            assertTrue(linked(s, 1))
            s.click(R.id.cl_insta)
            confirmUnlink(s)
            assertEquals(s.activity.getString(R.string.link_sns), s.view<TextView>(R.id.tv_insta_status).text.toString())
            assertTrue(!linked(s, 1))
        } finally {
            s.server.stop()
        }
    }
}
