/*
 * Applies HomeFragment's bottom-nav visibility events to the fragment's bar. A null shows the bar
 * at once without animation. HIDE_BOTTOM_NAV and SHOW_BOTTOM_NAV slide it out or in from the
 * bottom over 400 ms. Any other value leaves the bar untouched.
 */
package com.torronor.majica.features.home

import android.view.View
import androidx.transition.TransitionManager
import kotlinx.coroutines.flow.FlowCollector
import android.view.Gravity
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Slide
import timber.log.Timber

class VisibilityEventCollector(
    private val homeFragment: HomeFragment
) : FlowCollector<HomeScrollUIEvent?> {
    override suspend fun emit(value: HomeScrollUIEvent?) {
        Timber.tag(homeFragment.javaClass.simpleName)
        Timber.d("[###] Event=$value")

        // Null comes from a destination that has no scroll events. Ending transitions first stops
        // any slide still running, so it cannot finish after the bar is made visible.
        if (value == null) {
            TransitionManager.endTransitions(homeFragment.binding.bottomNavView)
            val bottomNav = homeFragment.binding.bottomNavView
            bottomNav.visibility = View.VISIBLE
            return
        }

        val visible = when (value) {
            HomeScrollUIEvent.HIDE_BOTTOM_NAV -> false
            HomeScrollUIEvent.SHOW_BOTTOM_NAV -> true
            else -> return
        }

        // Ends any running slide first, so only the change below animates.
        TransitionManager.endTransitions(homeFragment.binding.bottomNavView)
        val bottomNav = homeFragment.binding.bottomNavView
        val transition = Slide(Gravity.BOTTOM).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 400L
        }
        // Must come before the visibility change: it records the current state and animates the
        // next change made under bottomNav.
        TransitionManager.beginDelayedTransition(bottomNav, transition)

        // Stored so that setupViews restores the same visibility when the view is rebuilt.
        homeFragment.bottomNavVisible = visible
        homeFragment.binding.bottomNavView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
