package com.torronor.majica.policies

import android.view.View
import com.torronor.majica.tap
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.features.webview.SafeWrapperWebView
import com.torronor.majica.mypage.MyPageTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: my page's policies list shows the terms menus; a row without a link does nothing, one with a link opens its page. */
@RunWith(RobolectricTestRunner::class)
class PoliciesListTest {
    @Test
    fun policiesListOpensItsLinks() {
        val s = MyPageTab.open()
        try {
            MyPageTab.clickMenu(s, "規約・ポリシー")
            assertEquals(R.id.obreTiaFragment, s.nav.currentDestination?.id)
            val rv = s.view<RecyclerView>(R.id.rv_menus)
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 4000)
            val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
            assertEquals(listOf(listOf("利用規約"), listOf("規約の版")), rows.map { MyPageTab.texts(it) })

            // No link: the list stays.
            tap(rows[1])
            SignedIn.idle()
            assertEquals(R.id.obreTiaFragment, s.nav.currentDestination?.id)

            tap(rows[0])
            SignedIn.idle()
            assertEquals(R.id.webviewFragment, s.nav.currentDestination?.id)
            val page = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.primaryNavigationFragment!!
            val webView = page.requireView().findViewById<SafeWrapperWebView>(R.id.web_view)!!.webView!!
            assertEquals(s.server.baseUrl() + "/p/terms.html", shadowOf(webView as WebView).lastLoadedUrl)
        } finally {
            s.server.stop()
        }
    }
}
