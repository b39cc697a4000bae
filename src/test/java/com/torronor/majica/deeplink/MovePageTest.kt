package com.torronor.majica.deeplink

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.auth.AuthScreens
import com.torronor.majica.home.shownCouponPage
import com.torronor.majica.mypage.MyPageTab
import com.torronor.majica.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A move-page link without a url: right after the in-app sign-in, the e-gift link opens its screen;
 * majicaapp://movepage?name=message&tab=... handed to the app opens the messages screen; the same page
 * without its tab is refused and nothing opens. Every other page name the handler parses opens its
 * screen, the store link with its ids in their places; the invitation code link its popup; the timeline link home on
 * its store and tab.
 */
@RunWith(RobolectricTestRunner::class)
class MovePageTest {
    @Test
    fun movePageNameOpensItsScreen() {
        val s = SignedIn.signIn()
        try {
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)

            // A link that needs a signed-in member, right after the in-app sign-in: the e-gift screen.
            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=egift&cardno=EG1000AAAA")))
            SignedIn.idle()
            assertEquals(R.id.eGiftFragment, s.nav.currentDestination?.id)
            s.activity.onBackPressedDispatcher.onBackPressed()
            SignedIn.idle()

            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=message")))
            SignedIn.idle()
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)

            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=message&tab=email")))
            SignedIn.idle()
            assertEquals(R.id.messageContainerFragment, s.nav.currentDestination?.id)
            // On its mailbox tab, loaded: no loading dialog stays over it.
            assertEquals(1, s.view<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).selectedTabPosition)
            assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing })
            // Shown on お知らせ, the link again: the same メッセージ goes to メールボックス, and one back leaves it.
            tap(s.view<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(0)!!.view)
            SignedIn.idle()
            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=message&tab=email")))
            SignedIn.idle()
            assertEquals(1, s.view<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).selectedTabPosition)
            s.activity.onBackPressedDispatcher.onBackPressed()
            SignedIn.idle()
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)

            // Each parsed page name opens its screen: a destination, or the web page that its lookup
            // (mdc information, message detail, external connect) or the store's tab named; back again.
            val web = s.server.baseUrl() + "/p/"
            // The titles of the screens that have their own name.
            val titles = mapOf(R.id.mdcAccountPasswordFragment to "パスワード認証", R.id.accountPasswordFragment to "パスワード認証",
                R.id.linkInformationFragment to "アカウント連携", R.id.securityContainerFragment to "セキュリティ設定", R.id.searchStoreContainerFragment to "店舗検索",
                R.id.nordeVexConfirmFragment to "UCSカードと連携", R.id.tabCouponFragmentGlobal to "クーポン")
            listOf(
                "coupon&tab=discount" to R.id.tabCouponFragmentGlobal,
                "ucsmdc_infolinkage_password_auth&pcode=P1" to R.id.mdcAccountPasswordFragment,
                "ucsmdc_integra_password_auth&pcode=P2" to R.id.mdcAccountPasswordFragment,
                "cardinfo_auth_password_auth" to R.id.accountPasswordFragment,
                "conf_user_regist" to R.id.accountPasswordFragment,
                "update_profile_flg&pcrAgreementFlg=1&antigenAgreementFlg=0" to R.id.linkInformationFragment,
                "account_link" to R.id.linkInformationFragment,
                "conf_authen_update&disp_screen=1" to R.id.securityContainerFragment,
                "coupon_store_select" to R.id.searchStoreContainerFragment,
                "ucsshift_conf" to R.id.nordeVexConfirmFragment,
                "store&groupId=1&storeId=102&serialStoreId=1002" to web + "flyer.html?groupid=1&storeid=102&serialstoreid=1002",
                "ucsmdc_infolinkage_link&label=mdc1&pcode=P1" to web + "mdc.html?title=" + Uri.encode("カード情報連携") + "&label=mdc1",
                "ucsmdc_integra_link&label=mdc2&pcode=P2" to web + "mdc.html?title=" + Uri.encode("カード情報連携") + "&label=mdc2",
                "message_get&messageId=2" to web + "campaign.html?title=" + Uri.encode("ポイント2倍キャンペーン"),
                "externalconnect&label=svc&rd=r1&title=T" to web + "external.html?label=svc&rd=r1&title=T",
            ).forEach { (name, shown) ->
                s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=$name")))
                SignedIn.idle()
                titles[shown]?.let { assertEquals(name, it, s.activity.supportActionBar!!.title.toString()) }
                if (shown is Int) assertEquals(name, shown, s.nav.currentDestination?.id)
                else assertTrue("$name: $shown", webViews(s.activity.window.decorView).any { shadowOf(it).lastLoadedUrl == shown })
                s.activity.onBackPressedDispatcher.onBackPressed()
                SignedIn.idle()
            }
            // The store's link (渋谷店) left home's store alone: its header still shows the member's store.
            assertEquals("新宿店", s.view<TextView>(R.id.tvBusiness).text.toString())

            // The coupon tab by link: its header shows the store, the answer's time and count, and the coupons
            // one may still hold; 変更する opens the store change, and back from it the tab shows all again. Its ←
            // returns to the screen below.
            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=coupon&tab=discount")))
            SignedIn.idle()
            fun assertHeader() {
                val (store, count, time) = listOf(R.id.tv_store_name, R.id.tv_remnant_count, R.id.tv_time).map { s.view<TextView>(it).text.toString() }
                assertEquals(listOf("新宿店", "取得できるクーポン(20)"), listOf(store, count))
                assertTrue(time, Regex("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}時点 2枚").matches(time))
                assertEquals(listOf("値引き", "無料", "お知らせ", "テナント", "お気に入り"), MyPageTab.texts(s.view(R.id.tab_layout)))
            }
            assertHeader()
            s.click(R.id.tv_change_store)
            assertEquals(R.id.searchStoreContainerFragment, s.nav.currentDestination?.id)
            s.activity.onBackPressedDispatcher.onBackPressed()
            SignedIn.idle()
            assertHeader()
            // A genre without coupons says so, as on home's tab (新宿店 has no 無料). 変更する, a store near the
            // phone picked (渋谷店): its icon, and its coupons by genre: none of 値引き, 無料's one.
            fun tab(title: String) = tap(AuthScreens.allViews(s.view(R.id.tab_layout)).first { it is TextView && it.text.toString() == title }).also { SignedIn.idle() }
            fun emptyText() = s.view<View>(R.id.rootEmpty).isShown && s.view<TextView>(R.id.textViewEmpty).text.toString() == s.activity.getString(R.string.coupon_list_title_empty)
            tab("無料")
            assertTrue(emptyText())
            s.pickNearStore("渋谷店")
            assertEquals("渋谷店", s.view<TextView>(R.id.tv_store_name).text.toString())
            SignedIn.idleUntil("the store's icon") { s.view<ImageView>(R.id.imageView).drawable != null }
            tab("値引き")
            assertTrue(emptyText())
            tab("無料")
            assertTrue(MyPageTab.texts(shownCouponPage(s)).contains("化粧水 10%オフ"))
            assertFalse(s.view<View>(R.id.rootEmpty).isShown)
            s.up()
            assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            // Home's coupon tab after that follows its own 変更する: 渋谷店, whose 値引き has none.
            s.click(R.id.tab_coupon_nav)
            s.pickNearStore("渋谷店")
            assertEquals("渋谷店", s.view<TextView>(R.id.tv_store_name).text.toString())
            assertTrue(emptyText())

            // The invitation code popup, closed with its button.
            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=invitation_code_popup")))
            SignedIn.idle()
            val popup = s.activity.supportFragmentManager.findFragmentByTag("ErrorAlertDialogFragment.InvitationCodePopup")!!.requireView()
            assertEquals(s.activity.getString(R.string.invitation_code_dialog_message), popup.findViewById<TextView>(R.id.message)!!.text.toString())
            tap(popup.findViewById(R.id.positive)!!)
            SignedIn.idle()
            assertNull(s.activity.supportFragmentManager.findFragmentByTag("ErrorAlertDialogFragment.InvitationCodePopup"))

            // The timeline link: home on its store and its tab.
            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=timeline&tab=store&serialStoreId=1002")))
            SignedIn.idle()
            val tabs = s.view<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
            assertEquals(listOf("渋谷店", "店舗"), listOf(s.view<TextView>(R.id.tvBusiness).text.toString(), tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString()))
        } finally {
            s.server.stop()
        }
    }

    @Test
    fun linkedCouponTabListsFavourites() {
        val s = SignedIn.signIn()
        try {
            // The coupon tab by link lists the member's favourites in お気に入り as home's does (after 値引き, and
            // after 無料), and says so when none is marked.
            s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=coupon")))
            SignedIn.idle()
            fun tab(title: String) = tap(AuthScreens.allViews(s.view(R.id.tab_layout)).first { it is TextView && it.text.toString() == title }).also { SignedIn.idle() }
            fun emptyText() = s.view<View>(R.id.rootEmpty).takeIf { it.isShown }?.let { s.view<TextView>(R.id.textViewEmpty).text.toString() }
            fun list() = shownCouponPage(s).findViewById<RecyclerView>(R.id.rv_coupon_list)!!
            fun rows() = list().let { rv -> (0 until rv.childCount).map(rv::getChildAt) }
            /** The row that shows [title], or (null) the titles of the whole list, scrolled through as a user would. */
            fun scroll(title: String?): Pair<View?, List<String>> {
                val seen = linkedSetOf<String>()
                for (i in 0 until list().adapter!!.itemCount) {
                    list().scrollToPosition(i)
                    SignedIn.idle()
                    rows().firstOrNull { title != null && title in MyPageTab.texts(it) }?.let { return it to emptyList() }
                    if (list().isShown) rows().flatMapTo(seen) { MyPageTab.texts(it.findViewById<View>(R.id.itemCouponName)!!) }
                }
                return null to seen.toList()
            }
            // Listed the last marked first, as on home's tab.
            val favourites = listOf("冷凍餃子 150円引き", "洗濯洗剤 100円引き")
            tab("お気に入り")
            assertEquals("お気に入りに登録したクーポンはありません", emptyText())
            tab("値引き")
            favourites.reversed().forEach { tap(scroll(it).first!!.findViewById<View>(R.id.itemCouponFavorite)!!); SignedIn.idle() }
            tab("お気に入り")
            assertEquals(favourites, scroll(null).second)
            // 無料, which has none, says so; its text does not stay over お気に入り.
            tab("無料")
            tab("お気に入り")
            assertEquals(favourites, scroll(null).second)
            assertNull(emptyText())
        } finally {
            s.server.stop()
        }
    }

    @Test
    fun settingsLinksShowTheirRows() {
        val s = SignedIn.signIn()
        try {
            // 設定 and 規約・ポリシー by link show the rows that my page opens them with; back from the screen above too.
            listOf("conf_app" to R.id.talbeLiaRcv, "conf_app_password" to R.id.talbeLiaRcv, "conf_terms_version" to R.id.rv_menus, "conf_version" to R.id.rv_menus).forEach { (name, list) ->
                s.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("majicaapp://movepage?name=$name")))
                SignedIn.idle()
                if (name == "conf_version") {
                    // バージョン・ライセンス: its bar, its two headings, and the libraries with their licences.
                    s.idleUntilShown(R.id.versionNLicenseFragment)
                    assertEquals(listOf("バージョン・ライセンス", "バージョン", "ライセンス", "true"), listOf(s.activity.supportActionBar!!.title.toString(), s.view<TextView>(R.id.versionTitle).text.toString(), s.view<TextView>(R.id.licenseTitle).text.toString(),
                        s.view<TextView>(R.id.licenseContent).text.contains("OkHttp: Apache License 2.0").toString()))
                    assertTrue("the licences start at the screen's edge", IntArray(2).also { s.view<View>(R.id.licenseContent).getLocationOnScreen(it) }[0] > 0)
                }
                if (name == "conf_app_password" || name == "conf_version") s.activity.onBackPressedDispatcher.onBackPressed()
                SignedIn.idle()
                val rows = MyPageTab.texts(s.view(list))
                assertTrue("$name $rows", rows.containsAll(if (list == R.id.rv_menus) listOf("利用規約", "規約の版") else listOf("DM設定", "パスワード変更")))
                s.activity.onBackPressedDispatcher.onBackPressed()
                SignedIn.idle()
            }
        } finally {
            s.server.stop()
        }
    }

    private fun webViews(v: View): List<WebView> =
        if (v is WebView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } }.orEmpty()
}
