/*
 * Opens the mailbox's newest message and deletes it from its detail screen, then picks the
 * remaining two on the delete screen and deletes them in one confirmed action. Each step is
 * checked both on screen and through the stub server's member readout. The mailbox screens run in
 * their own navigation graph, so their destinations are read from a nested controller rather than
 * from the session's. Lists are measured and laid out by hand before rows are tapped, and each
 * dialog is confirmed and idled before the next assertion.
 */
package com.torronor.majica.message

import android.view.View
import com.torronor.majica.tap
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The newest message opened from the mailbox tab and deleted from its detail,
 * then the other two picked and deleted at once on the delete screen (back from it returns to the
 * list); the server drops all three.
 */
@RunWith(RobolectricTestRunner::class)
class MailboxDetailAndDeleteTest {
    /**
     * Measures exactly at 1080 by 3000 and lays out so a RecyclerView inside binds its visible
     * rows; without this, getChildAt can return null.
     */
    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 3000)
    }

    /**
     * Taps the latest dialog's positive button, then idles so the server call and the navigation
     * it starts finish before the caller checks them.
     */
    private fun confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive)!!)
        SignedIn.idle()
    }

    @Test
    fun messagesDeletedFromTheDetailAndTheDeleteScreen() {
        val s = SignedIn.signIn()
        try {
            // The navigation is posted to the UI thread, and the idle below runs it.
            s.activity.runOnUiThread { s.nav.navigate(R.id.action_homeFragment_to_messageContainerFragment) }
            SignedIn.idle()
            // The message nav host sits two primary navigation fragments below the activity, so
            // its destinations never appear in s.nav.
            val messageNav = (s.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
                .primaryNavigationFragment!!.childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_message_fragment) as NavHostFragment).navController
            s.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
            SignedIn.idle()
            // The pager's page must be laid out before rvEmail has a first row to tap.
            layout(s.view<ViewPager2>(R.id.viewPager))
            tap(s.view<RecyclerView>(R.id.rvEmail).getChildAt(0))
            SignedIn.idle()
            assertEquals(R.id.detailMessage, messageNav.currentDestination?.id)
            assertEquals("新店舗オープンのお知らせ", s.view<TextView>(R.id.tvStore).text.toString())
            assertTrue(listOf(R.id.tvStore, R.id.tvTime).all { startX(s.view(it)) > 0 })
            s.click(R.id.btn_delete)
            confirm()
            assertEquals(R.id.messageFragment, messageNav.currentDestination?.id)
            // A deleted list holding only 3 shows that the top row was message 3 and that nothing
            // else was removed.
            assertTrue(s.readout("member?tel=" + SignedIn.TEL).contains("\"deleted\":[3]"))

            s.click(R.id.btn_delete)
            assertEquals(R.id.deleteMessage, messageNav.currentDestination?.id)
            // The system back press leaves the delete screen for the list, not the messages.
            s.activity.onBackPressedDispatcher.onBackPressed()
            SignedIn.idle()
            assertEquals(R.id.messageFragment, messageNav.currentDestination?.id)
            s.click(R.id.btn_delete)
            val rows = s.view<RecyclerView>(R.id.rvDelete).also { layout(it) }
            assertTrue(listOf(R.id.tvSelectAllTitle, R.id.tvCount, R.id.tvDelete).all { startX(s.view(it)) > 0 })
            // Wrong input: nothing picked, so delete stays off.
            assertFalse(s.view<TextView>(R.id.tvDelete).isEnabled)
            tap(rows.getChildAt(0))
            SignedIn.idle()
            assertTrue(s.view<TextView>(R.id.tvDelete).isEnabled)
            tap(rows.getChildAt(1))
            SignedIn.idle()
            s.click(R.id.tvDelete)
            confirm()
            // Deletion order is not fixed, so the ids are compared as a set: 3 from the detail
            // screen, then 1 and 2 from the batch.
            assertEquals(setOf(1, 2, 3), com.google.gson.JsonParser.parseString(s.readout("member?tel=" + SignedIn.TEL)).asJsonObject
                .getAsJsonArray("deleted").map { it.asInt }.toSet())
        } finally {
            s.server.stop()
        }
    }
}
