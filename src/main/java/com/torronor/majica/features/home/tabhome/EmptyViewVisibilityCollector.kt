/*
 * Watches a Boolean flow and applies each value to the fragment's empty-state layout: true makes
 * it visible and false hides it, with every value logged first.
 */
package com.torronor.majica.features.home.tabhome

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

class EmptyViewVisibilityCollector(private val tabHome: TabHomeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(tabHome) {
            val emptyViewVisible = value
            Logger2.debug("emptyViewVisibleFlow=$emptyViewVisible")
            if (emptyViewVisible) {
                binding.layoutEmpty.visibility = View.VISIBLE
            } else {
                // INVISIBLE, not GONE, so the hidden layout keeps its space.
                binding.layoutEmpty.visibility = View.INVISIBLE
            }
        }
    }
}
