/*
 * Writes each Int received into the empty layout's CoordinatorLayout top margin. The first value
 * is applied at once and later ones animate through TransitionManager. Because skipFirst is a
 * mutable reference passed in, the first-value flag keeps its state across lifecycle restarts that
 * pass the same reference.
 */
package com.torronor.majica.features.home.tabhome

import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import androidx.transition.TransitionManager as o_2

class MarginTopInnerCollector(
    private val skipFirst: Ref.BooleanRef,
    private val fragment: TabHomeFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The first value is applied without a transition
        if (skipFirst.element) skipFirst.element = false
        else o_2.beginDelayedTransition(fragment.binding.layoutEmpty, null)

        // A kept margin overrides the emitted value with emptyLayoutMarginTop.
        if (fragment.tabHomeViewModel.keepEmptyLayoutMarginTop) {
            fragment.binding.layoutEmpty.apply {
                val layoutParams = layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.topMargin = fragment.tabHomeViewModel.emptyLayoutMarginTop
                setLayoutParams(layoutParams)
            }
        } else {
            fragment.binding.layoutEmpty.apply {
                val layoutParams = layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.topMargin = value
                setLayoutParams(layoutParams)
                // Stores the value, so after an emit of 80, a later emit with the margin kept
                // applies 80.
                fragment.tabHomeViewModel.emptyLayoutMarginTop = value
            }
        }
    }
}
