package com.torronor.majica.mypage

import android.widget.TextView
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import com.torronor.majica.auth.AuthScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My page shows the card's rank, and each menu row leads to its screen. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    @Test
    fun cardRankAndMenuRoutes() {
        val s = MyPageTab.open()
        try {
            assertEquals(R.id.tabMyPageFragment, MyPageTab.tabs(s).currentDestination?.id)
            assertEquals("レギュラー", s.view<TextView>(R.id.txt_current_member_value).text.toString())
            // Its bar is red like the others.
            assertEquals(s.activity.getColor(R.color.majica_primary), com.torronor.majica.home.barColour(s))
            // A row's arrow is shown at its end, on its title's line.
            val label = AuthScreens.allViews(s.view(R.id.rv_my_page)).single { it is TextView && it.isShown && it.text.toString() == "アプリ設定" }
            val arrow = (label.parent as android.view.View).findViewById<android.view.View>(R.id.img_menu_arrow)
            assertTrue(arrow.isShown && MyPageTab.inOneLine(listOf(label, arrow)))
            // The card's words and the rows (a group's title, a row's icon) keep off the screen's left edge.
            val group = AuthScreens.allViews(s.view(R.id.rv_my_page)).first { it.id == R.id.txt_group_menu_title && it.isShown }
            assertTrue(listOf(s.view<android.view.View>(R.id.txt_current_level), group, (label.parent as android.view.View).findViewById<android.view.View>(R.id.img_menu_item_icon)).all { startX(it) > 0 })
            for ((title, screen) in listOf(
                "セキュリティ設定" to R.id.securityContainerFragment,
                "アプリ設定" to R.id.talbeLiaFragment,
                "規約・ポリシー" to R.id.obreTiaFragment,
                "会員情報" to R.id.accountPasswordFragment,
            )) {
                MyPageTab.clickMenu(s, title)
                assertEquals(title, screen, s.nav.currentDestination?.id)
                s.nav.popBackStack()
                SignedIn.idle()
                assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
            }
        } finally {
            s.server.stop()
        }
    }
}
