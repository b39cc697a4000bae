/*
 * Drives one signed-in session through the popinfo notices flow, from the first push to the last
 * list check. Pushes go straight into NCMBFirebaseService. The main NavController and the message
 * container's own nested NavController are then checked in turn. Because Robolectric gives views
 * no size, `layout` and `row` force a fixed measure and layout before any row is read or tapped.
 * The session's stub server is stopped in `finally` even when an assertion fails.
 */
package com.torronor.majica.message

import android.os.Bundle
import com.torronor.majica.tap
import com.torronor.majica.assertRowsWrap
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.RemoteMessage
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import com.torronor.majica.mypage.MyPageTab
import com.torronor.majica.push.NCMBFirebaseService
import jp.iridge.popinfo.sdk.PopinfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Three popinfo pushes reach the notices tab; one is opened in its detail (its date
 * shown as a date), the other two picked and deleted on the delete screen, and the tab then lists only
 * the first.
 */
@RunWith(RobolectricTestRunner::class)
class PopinfoMessagesTest {
    /**
     * Measures exactly 1080 by 3000 px and lays out at the origin. A RecyclerView binds no rows
     * and a view reports no position until it has a size.
     */
    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 3000)
    }

    /** Row [i] of [rv], scrolled into view. */
    private fun row(rv: RecyclerView, i: Int): View {
        // scrollToPosition only requests the scroll, so the layout after it applies the request.
        // The `!!` throws if row i is still not bound, for example when i is past the item count.
        rv.scrollToPosition(i)
        layout(rv)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Builds a popinfo-tagged payload stamped with the current time in milliseconds as a string.
     * Each call creates a fresh service and hands it a RemoteMessage whose Bundle holds every
     * entry as a string extra.
     */
    private fun push(id: String, title: String, content: String) {
        val data = mapOf("push-provider" to "popinfo", "id" to id, "title" to title, "content" to content,
            "sent" to System.currentTimeMillis().toString())
        Robolectric.buildService(NCMBFirebaseService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
    }

    @Test
    fun popinfoMessageReadAndDeleted() {
        // The session carries the activity, the main NavController and the stub server, which the
        // `finally` block stops.
        val s = SignedIn.signIn()
        try {
            // Pushed oldest first, ids 11, 12, 13. The list below expects newest first, so row 0
            // is id 13 and row 2 is id 11.
            push("11", "秋のセール", "全品10%オフ")
            push("12", "新商品のお知らせ", "新しいお弁当が出ました")
            push("13", "年末のご案内", "営業時間のお知らせです")
            // Navigation must run on the UI thread, and idle() lets the transaction and the list's
            // loading settle.
            s.activity.runOnUiThread { s.nav.navigate(R.id.action_homeFragment_to_messageContainerFragment) }
            SignedIn.idle()
            // Nested hosts: the activity's primary fragment, its primary child, then the message
            // nav host. Only this controller sees the delete screen.
            val messageNav = (s.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
                .primaryNavigationFragment!!.childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_message_fragment) as NavHostFragment).navController
            // The pager is laid out first so that its page, which holds rvAlnovan, has a size.
            layout(s.view<ViewPager2>(R.id.viewPager))
            val list = s.view<RecyclerView>(R.id.rvAlnovan).also { layout(it) }
            assertEquals(listOf("年末のご案内", "新商品のお知らせ", "秋のセール"), (0..2).map { MyPageTab.texts(row(list, it)).first() })
            assertRowsWrap(list)
            assertTrue(startX(row(list, 0)) > 0)
            // A drawn line parts the rows.
            assertTrue(((row(list, 0).findViewById<View>(R.id.stroke).background as? android.graphics.drawable.ColorDrawable)?.alpha ?: 0) > 0)
            // Row 2 is id 11, 秋のセール. Its detail opens on the main controller, not the message one.
            tap(row(list, 2))
            SignedIn.idle()
            assertEquals(R.id.cydeLiaFragment, s.nav.currentDestination?.id)
            assertEquals("秋のセール", s.view<TextView>(R.id.tvStore).text.toString())
            assertEquals("全品10%オフ", s.view<TextView>(R.id.tvAlnovan).text.toString())
            assertTrue(listOf(R.id.tvStore, R.id.tvTime, R.id.tvAlnovan).all { startX(s.view(it)) > 0 })
            // Only the shape four digits / two / two, space, two : two is checked, not the value.
            assertTrue(Regex("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}").matches(s.view<TextView>(R.id.tvTime).text))
            // Id 11 is the tapped row, so opening the detail must have marked that message read.
            assertTrue(PopinfoUtils.getPopinfoMessage(s.activity, 11L)!!.read)
            s.activity.onBackPressedDispatcher.onBackPressed(); SignedIn.idle()

            s.click(R.id.btn_delete)
            assertEquals(R.id.deleteMessageAlnovan, messageNav.currentDestination?.id)
            assertTrue(listOf(R.id.tvSelectAllTitle, R.id.tvCount, R.id.tvDelete).all { startX(s.view(it)) > 0 })
            val rows = s.view<RecyclerView>(R.id.rvDelete)
            // Wrong input: nothing picked, so delete stays off.
            assertFalse(s.view<TextView>(R.id.tvDelete).isEnabled)
            // Two rows ticked by taps on their middles (the row takes the tap, not its check box).
            tap(row(rows, 0)); SignedIn.idle()
            tap(row(rows, 1)); SignedIn.idle()
            // With two rows ticked, the count text must equal the resource formatted with 2.
            assertEquals(s.activity.getString(R.string.delete_message_count, 2), s.view<TextView>(R.id.tvCount).text.toString())
            s.click(R.id.tvDelete)
            // The confirm dialog's positive button carries out the deletion.
            tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive)!!)
            SignedIn.idle()
            // Rows 0 and 1 (ids 13 and 12) are deleted, leaving only id 11.
            assertEquals(listOf("秋のセール"), (0 until rows.adapter!!.itemCount).map { MyPageTab.texts(row(rows, it)).first() })
            // Pops the message controller back from the delete screen to the tabbed list.
            s.activity.runOnUiThread { messageNav.popBackStack() }
            SignedIn.idle()
            layout(s.view<ViewPager2>(R.id.viewPager))
            val after = s.view<RecyclerView>(R.id.rvAlnovan)
            // The last adapter position is left out of the comparison, so only the message rows
            // are compared.
            assertEquals(listOf("秋のセール"), (0 until after.adapter!!.itemCount - 1).map { MyPageTab.texts(row(after, it)).first() })
        } finally {
            s.server.stop()
        }
    }
}
