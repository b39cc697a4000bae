package com.torronor.majica.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.mypage.MyPageTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5 (mailbox list): signed in, the messages screen (opened by the payment tab's icon) and its mailbox tab lists the member's messages from the server, newest first. */
@RunWith(RobolectricTestRunner::class)
class MailboxMessagesTest {
    @Test
    fun mailboxListsTheMembersMessages() {
        val s = SignedIn.signIn()
        try {
            // The payment tab's message icon opens the messages screen.
            s.click(R.id.tab_payment_nav)
            s.click(R.id.imgMessage)
            assertEquals(R.id.messageContainerFragment, s.nav.currentDestination?.id)
            s.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
            SignedIn.idle()
            val pager = s.view<ViewPager2>(R.id.viewPager)
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 3000)
            val list = s.view<RecyclerView>(R.id.rvEmail)
            val shown = (0 until list.childCount).flatMap { MyPageTab.texts(list.getChildAt(it)) }
            assertEquals(listOf("新店舗オープンのお知らせ", "2024/06/01 10:00", "ポイント2倍キャンペーン", "2024/05/01 10:00", "アプリをリニューアルしました", "2024/04/01 10:00"), shown)
        } finally {
            s.server.stop()
        }
    }
}
