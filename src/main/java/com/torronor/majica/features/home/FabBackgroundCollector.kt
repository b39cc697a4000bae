/*
 * Shows or hides the FAB background with a 500 ms fade for each Boolean and opens or closes the
 * mini radial menu to match. It is the collector used when flow collection runs without lifecycle
 * gating.
 */
package com.torronor.majica.features.home

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.transition.Fade
import androidx.transition.TransitionManager
import kotlinx.coroutines.flow.FlowCollector

class FabBackgroundCollector(
    private val fragment: HomeFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val promptPresent = value

        // Ends any fade still running on the wrapper, so a quick true/false toggle does not stack
        // transitions.
        TransitionManager.endTransitions(fragment.binding.fabBackgroundWrapper)
        fragment.binding.fabBackground.visibility =
            if (promptPresent) View.VISIBLE else View.INVISIBLE
        TransitionManager.beginDelayedTransition(
            fragment.binding.fabBackgroundWrapper,
            Fade(if (promptPresent) Fade.IN else Fade.OUT).apply {
                addTarget(fragment.binding.fabBackground)
                duration = 500
                interpolator =
                    AccelerateDecelerateInterpolator()
            }
        )
        // True opens the mini menu and false closes it, in step with the background.
        fragment.binding.radialMenuMini.setOpen(promptPresent)
    }
}
