/*
 * Sets the empty layout's top margin from each Int received, animating every change except the
 * first through a delayed transition. skipFirst is a flag owned by the caller, so every collector
 * given the same Ref shares the first-value state.
 */
package com.torronor.majica.features.home.tabhome

import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import androidx.transition.TransitionManager as o_2

class MarginTopCollector(
    private val skipFirst: Ref.BooleanRef,
    private val fragment: TabHomeFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The first value is applied without a transition
        if (skipFirst.element) skipFirst.element = false
        else o_2.beginDelayedTransition(fragment.binding.layoutEmpty, null)

        // With keepEmptyLayoutMarginTop set, the incoming value is ignored and the stored margin
        // is applied again.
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
                // Saving 120 here means a later emit with the margin kept puts 120 back.
                fragment.tabHomeViewModel.emptyLayoutMarginTop = value
            }
        }
    }
}
