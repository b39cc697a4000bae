package com.torronor.majica.message

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.mypage.MyPageTab
import com.torronor.majica.pull
import com.torronor.majica.swipeUp
import com.torronor.majica.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.addMails

/**
 * Signed in, the messages screen (opened by the payment tab's icon) and its mailbox
 * tab lists the member's messages from the server, newest first; a new mail pulled in shows at the top; a
 * finger scrolls to the last of 16 and a read mail keeps the list where it was.
 */
@RunWith(RobolectricTestRunner::class)
class MailboxMessagesTest {
    @Test
    fun mailboxListsTheMembersMessages() {
        val s = SignedIn.signIn()
        try {
            s.server.addMails(SignedIn.TEL, 12)
            // The payment tab's message icon opens the messages screen.
            s.click(R.id.tab_payment_nav)
            s.click(R.id.imgMessage)
            assertEquals(R.id.messageContainerFragment, s.nav.currentDestination?.id)
            assertEquals("メッセージ", s.activity.supportActionBar!!.title.toString())
            s.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
            SignedIn.idle()
            var list = s.view<RecyclerView>(R.id.rvEmail)
            assertEquals(listOf("お知らせ 12", "お知らせ 11"), (0..1).map { MyPageTab.texts(list.getChildAt(it)).first() })
            // A new mail pulled in shows at the top of the list, also when the list's diff (off the main thread) lands frames later.
            s.server.addMails(SignedIn.TEL, 1)
            val diffs = Class.forName("androidx.recyclerview.widget.AsyncDifferConfig\$Builder").getDeclaredField("sDiffExecutor")
                .apply { isAccessible = true }.get(null) as java.util.concurrent.Executor
            val late = java.util.concurrent.CountDownLatch(1).also { l -> repeat(2) { diffs.execute { l.await() } } }
            val swipe = list.parent as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
            pull(swipe); SignedIn.idleUntil("the pull's spinner ends") { !swipe.isRefreshing }
            late.countDown(); SignedIn.idle()
            assertEquals(listOf(0, "お知らせ 1"), listOf((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(), MyPageTab.texts(list.getChildAt(0)).first()))

            // Scrolled by finger (the next page asked for on the way) to the last mail: the seeded three end the list.
            repeat(6) { swipeUp(list); SignedIn.idle() }
            val rows = (0 until list.childCount).map { MyPageTab.texts(list.getChildAt(it)) }.filter { it.size > 1 }
            assertEquals(listOf("新店舗オープンのお知らせ", "2024/06/01 10:00", "ポイント2倍キャンペーン", "2024/05/01 10:00", "アプリをリニューアルしました", "2024/04/01 10:00"),
                rows.takeLast(3).flatten())

            // A mail read and back: the list is where it was.
            tap(list.getChildAt(list.childCount - 2))
            SignedIn.idle()
            s.activity.onBackPressedDispatcher.onBackPressed()
            SignedIn.idle()
            list = s.view(R.id.rvEmail)
            assertTrue((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        } finally {
            s.server.stop()
        }
    }
}
