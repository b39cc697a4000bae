/*
 * Opens the policies menu from my page and checks both its rows. It then taps each row in turn,
 * expecting the web view screen titled as that row and loading that row's page from the stub
 * server. After each page it goes back to the list, so the next row is tapped from a fresh layout.
 */
package com.torronor.majica.policies

import android.view.View
import com.torronor.majica.tap
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import com.torronor.majica.features.webview.SafeWrapperWebView
import com.torronor.majica.mypage.MyPageTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My page's policies list shows the terms menus; each row opens its page. */
@RunWith(RobolectricTestRunner::class)
class PoliciesListTest {
    @Test
    fun policiesListOpensItsLinks() {
        val s = MyPageTab.open()
        try {
            MyPageTab.clickMenu(s, "規約・ポリシー")
            assertEquals(R.id.obreTiaFragment, s.nav.currentDestination?.id)
            assertEquals("規約・ポリシー", s.activity.supportActionBar!!.title.toString())
            // The list is measured and laid out again on every call, so the children read are the
            // current ones after returning from a page.
            fun rows() = s.view<RecyclerView>(R.id.rv_menus).run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
                (0 until childCount).map { getChildAt(it) }
            }
            assertEquals(listOf(listOf("利用規約"), listOf("規約の版")), rows().map { MyPageTab.texts(it) })
            assertTrue(rows().all { startX(it) > 0 })

            // Pairs each row index with the file its page must load, under the server's /p/ path.
            listOf(0 to "terms.html", 1 to "terms_version.html").forEach { (i, name) ->
                tap(rows()[i])
                SignedIn.idle()
                assertEquals(R.id.webviewFragment, s.nav.currentDestination?.id)
                // The page is titled as its row.
                assertEquals(listOf("利用規約", "規約の版")[i], s.activity.supportActionBar!!.title.toString())
                // The page is the primary navigation fragment of the main nav host.
                val page = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                    .childFragmentManager.primaryNavigationFragment!!
                val webView = page.requireView().findViewById<SafeWrapperWebView>(R.id.web_view)!!.webView!!
                // Robolectric's WebView shadow records the last URL passed to loadUrl.
                assertEquals(s.server.baseUrl() + "/p/" + name, shadowOf(webView as WebView).lastLoadedUrl)
                // Back must return to the list before the next row is tapped.
                s.activity.onBackPressedDispatcher.onBackPressed()
                SignedIn.idle()
            }
        } finally {
            s.server.stop()
        }
    }
}
