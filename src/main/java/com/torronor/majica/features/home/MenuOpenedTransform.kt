package com.torronor.majica.features.home

import androidx.navigation.NavDestination
import com.torronor.majica.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class MenuOpenedTransform(
    private val fragment: HomeFragment
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, navDestination: NavDestination) {
        val destination = navDestination

        // Only the payment tab exposes the mini menu's opened state; elsewhere it is always closed.
        val flow = when (destination.id) {
            R.id.tabPaymentFragment -> fragment.binding.radialMenuMini.menuOpenedStateFlow
            else -> flowOf(false)
        }

        // Suspends for as long as the chosen flow runs; off the payment tab it emits one false and
        // returns.
        collector.emitAll(
            flow
        )
    }
}
