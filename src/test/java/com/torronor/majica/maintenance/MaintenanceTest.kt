package com.torronor.majica.maintenance

import android.content.Intent
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.startX
import com.torronor.majica.pull
import com.torronor.majica.features.home.HomeFragment
import com.torronor.majica.features.home.tabhome.TabHomeFragment
import com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment
import com.torronor.majica.main.MainActivity
import com.torronor.majica.mypage.MyPageTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A maintenance answer while signed in opens the maintenance payment screen (the card to pay with). */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {

    @Test
    fun maintenanceAnswerOpensThePaymentScreen() {
        val s = SignedIn.signIn()
        try {
            s.readout("maintenance?on=true")
            s.nav.navigate(R.id.action_homeFragment_to_suspendAccountFragment)
            SignedIn.idle()
            assertEquals(R.id.maintenancePaymentFragment, s.nav.currentDestination?.id)
            // The server's maintenance text (seed.json, error 90001001) is shown on the screen.
            assertEquals("ただいまメンテナンス中です。しばらくしてから再度お試しください。", s.view<TextView>(R.id.tvMessage).text.toString())
            assertTrue(startX(s.view(R.id.tvMessage)) > 0)

            // Maintenance over: the screen's reload returns to where the user was.
            s.readout("maintenance?on=false")
            s.click(R.id.imgReload)
            assertEquals(R.id.suspendAccountFragment, s.nav.currentDestination?.id)
        } finally {
            s.server.stop()
        }
    }

    @Test
    fun startDuringMaintenanceRecoversThroughTheReload() {
        val s = SignedIn.signIn()
        try {
            val m = startDuringMaintenance(s)
            val activity = m.activity
            // The start's several calls answered with maintenance show one maintenance screen, not a stack.
            val stack = m.nav.currentBackStack.value.map { it.destination.id }
            assertEquals(R.id.maintenancePaymentFragment, stack.last())
            assertEquals(1, stack.count { it == R.id.maintenancePaymentFragment })
            // A reload while it goes on keeps that one screen, with at most one notice.
            m.click(R.id.imgReload)
            val again = m.nav.currentBackStack.value.map { it.destination.id }
            assertEquals(R.id.maintenancePaymentFragment, again.last())
            assertEquals(1, again.count { it == R.id.maintenancePaymentFragment })
            assertTrue(ShadowDialog.getShownDialogs().count { it.isShowing } <= 1)

            s.readout("maintenance?on=false")
            m.click(R.id.imgReload)
            assertEquals(R.id.homeFragment, m.nav.currentDestination?.id)
            assertTrue("旬の食材を特価で" in MyPageTab.texts(timeline(activity).binding.rvTimeline))
        } finally {
            s.server.stop()
        }
    }

    @Test
    fun aPullOnHomeFetchesItsTimelineAgain() {
        val s = SignedIn.signIn()
        try {
            // A pull down on the timeline (a finger's down, moves and up): its spinner stops with the content.
            pull(timeline(s.activity).binding.swipeRefreshLayout)
            SignedIn.idle()
            assertTrue(!timeline(s.activity).binding.swipeRefreshLayout.isRefreshing)
            assertTrue("旬の食材を特価で" in MyPageTab.texts(timeline(s.activity).binding.rvTimeline))
            // The pull asks the server again: during maintenance, its answer opens the maintenance screen.
            s.readout("maintenance?on=true")
            pull(timeline(s.activity).binding.swipeRefreshLayout)
            SignedIn.idle()
            assertEquals(R.id.maintenancePaymentFragment, s.nav.currentDestination?.id)
        } finally {
            s.server.stop()
        }
    }

    /** The app started again (the saved sign-in) during maintenance. */
    private fun startDuringMaintenance(s: SignedIn.Session): SignedIn.Session {
        s.readout("maintenance?on=true")
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app.packageManager.getLaunchIntentForPackage(app.packageName))).setup().get()
        SignedIn.idle()
        return SignedIn.Session(activity, Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main), s.server)
    }

    /** The home tab's first timeline page. */
    private fun timeline(activity: MainActivity): TimeLineFragment {
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment as HomeFragment
        val tabHome = home.binding.navHostFragmentHome.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment as TabHomeFragment
        return tabHome.childFragmentManager.fragments.filterIsInstance<TimeLineFragment>().single { it.timelineViewModel.tab.ordinal == 0 }
    }
}
