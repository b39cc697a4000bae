package com.torronor.majica.integrate

import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.torronor.majica.tap
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import com.torronor.majica.auth.AuthScreens
import com.torronor.majica.features.webview.SafeWrapperWebView
import com.torronor.majica.home.shownWebView
import com.torronor.majica.home.tapFirstLink
import com.torronor.majica.main.MainActivity
import com.torronor.majica.textwebview.DisplayTextWebView
import com.torronor.majica.mypage.MyPageTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * My page's card-integration menu; the UCS method, its description, the agreement and the
 * server's link; the majica card method, its description, the card number
 * and PIN (a short number shows its error), the check and the execution; the server closes the
 * other card and moves its balance to the member's card.
 */
@RunWith(RobolectricTestRunner::class)
class IntegrateCardTest {
    /** The text that the screen's description web view was given. */
    private fun loaded(s: SignedIn.Session): String {
        val web = s.view<DisplayTextWebView>(R.id.web_view).webView!!
        val data = shadowOf(web as WebView).lastLoadData.data
        return String(Base64.decode(data, Base64.DEFAULT)).replace(Regex("<[^>]*>"), "")
    }

    @Test
    fun integrateAnotherCardByItsNumber() {
        val s = MyPageTab.open()
        try {
            MyPageTab.clickMenu(s, "カード統合")
            assertEquals(R.id.integrateContainerFragment, s.nav.currentDestination?.id)
            fun integrateNav() = (s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.findFragmentById(R.id.nav_host_fragment_integrate_fragment) as NavHostFragment).navController
            assertEquals(R.id.listMethodIntegrateFragment, integrateNav().currentDestination?.id)
            assertEquals("カード統合", s.activity.supportActionBar!!.title.toString())

            // The method list from my page's integration menus: the UCS row, its description; 連携する
            // without the agreement shows the server's error, with it opens the server's link.
            fun row(i: Int): View = s.view<RecyclerView>(R.id.rv_list_option).run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
                getChildAt(i)
            }
            assertTrue(startX(row(0)) > 0)
            tap(row(1))
            SignedIn.idle()
            assertEquals(R.id.nordeVexDescriptionFragment, integrateNav().currentDestination?.id)
            assertEquals("連携の説明", loaded(s))
            assertTrue(startX(s.view(R.id.tv_agreement)) > 0)
            s.click(R.id.bt_next)
            assertEquals("同意が必要です", ShadowToast.getTextOfLatestToast())
            s.click(R.id.cb_agreement)
            s.click(R.id.bt_next)
            assertEquals(R.id.webviewFragment, s.nav.currentDestination?.id)
            assertEquals(s.server.baseUrl() + "/p/ucs.html",
                shadowOf(AuthScreens.allViews(s.activity.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl.substringBefore('?'))
            // The back key: to the UCS description; its ← goes one step back inside the integration, to its methods.
            s.activity.onBackPressedDispatcher.onBackPressed()
            SignedIn.idle()
            assertEquals(R.id.nordeVexDescriptionFragment, integrateNav().currentDestination?.id)
            assertEquals("連携の説明", loaded(s))
            s.up()
            assertEquals(R.id.listMethodIntegrateFragment, integrateNav().currentDestination?.id)

            // Agreed again, the server's page links back into the app: the confirmation shows the
            // information's note; 統合する links the card (majica/linkage/jalvonor), the completion its note; home.
            tap(row(1))
            SignedIn.idle()
            s.click(R.id.cb_agreement)
            s.click(R.id.bt_next)
            assertTrue(tapFirstLink(shownWebView(s)))
            SignedIn.idle()
            assertEquals(R.id.nordeVexConfirmFragment, s.nav.currentDestination?.id)
            assertTrue(shadowOf(s.view<SafeWrapperWebView>(R.id.web_view).webView as WebView).lastLoadDataWithBaseURL.data.contains("連携には審査があります"))
            s.click(R.id.bt_next)
            assertEquals(R.id.nordeVexCompleteFragment, s.nav.currentDestination?.id)
            assertEquals("UCSカードを連携しました", s.view<TextView>(R.id.tv_note_description).text.toString())
            assertTrue(startX(s.view(R.id.tv_note_title)) > 0)
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"ucsCard\":\"" + SignedIn.CARD + "\""))
            s.click(R.id.bt_back_home)
            s.click(R.id.tab_my_page_nav)
            MyPageTab.clickMenu(s, "カード統合")

            // The majica card row: the server's description.
            tap(row(0))
            SignedIn.idle()
            assertEquals(R.id.integrateDescriptionFragment, integrateNav().currentDestination?.id)
            assertEquals("お持ちのカードの残高とポイントを統合します", loaded(s))
            s.click(R.id.bt_next)
            assertEquals(R.id.majicaCalveRenFragment, integrateNav().currentDestination?.id)
            assertTrue(s.view<View>(R.id.tv_description).left > 0)

            // A card number shorter than 16 digits: its error, and next stays off.
            s.type(R.id.layout_card_no, "20000000")
            s.type(R.id.layout_card_pin, "4321")
            assertFalse(s.view<View>(R.id.bt_next).isEnabled)
            assertEquals(R.id.majicaCalveRenFragment, integrateNav().currentDestination?.id)
            assertEquals(s.activity.getString(R.string.error_card_no_length_invalid),
                s.view<TextInputLayout>(R.id.layout_card_no).error?.toString())

            s.type(R.id.layout_card_no, "2000000000000034")
            s.click(R.id.bt_next)
            assertEquals(R.id.majicaCalveRenVerifyFragment, integrateNav().currentDestination?.id)
            assertTrue(startX(s.view(R.id.tv_cancel)) > 0)
            s.click(R.id.bt_next)
            assertEquals(R.id.majicaCalveRenConfirmFragment, integrateNav().currentDestination?.id)
            // The last step asks before anything is integrated; its button integrates.
            assertEquals("統合する", s.view<TextView>(R.id.bt_next).text.toString())
            assertTrue(startX(s.view(R.id.tv_cancel)) > 0)
            assertTrue(s.readout("card?no=2000000000000034").contains("\"closed\":false"))
            s.click(R.id.bt_next)
            assertEquals(R.id.majicaCalveRenCompleteFragment, integrateNav().currentDestination?.id)
            assertEquals("残高 5,000円、1,200ポイントを移行しました", s.view<TextView>(R.id.tv_message).text.toString())
            assertTrue(startX(s.view(R.id.tv_message)) > 0)

            val other = s.readout("card?no=2000000000000034")
            assertTrue(other, other.contains("\"closed\":true") && other.contains("\"balance\":0"))
            val mine = s.readout("card?no=" + SignedIn.CARD)
            assertTrue(mine, mine.contains("\"balance\":6000") && mine.contains("\"points\":1500"))

            // The app closed, then started by the confirmation's link: after 統合する, ホームに戻る leaves home alone.
            s.controller!!.pause().stop().destroy()
            val started = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=ucsshift_conf"))).setup()
            val c = SignedIn.Session(started.get(), Navigation.findNavController(started.get(), R.id.nav_host_fragment_activity_main), s.server, started)
            SignedIn.idle()
            c.click(R.id.bt_next)
            assertEquals(R.id.nordeVexCompleteFragment, c.nav.currentDestination?.id)
            c.click(R.id.bt_back_home)
            c.activity.onBackPressedDispatcher.onBackPressed()
            SignedIn.idle()
            assertTrue(c.activity.isFinishing)
        } finally {
            s.server.stop()
        }
    }
}
