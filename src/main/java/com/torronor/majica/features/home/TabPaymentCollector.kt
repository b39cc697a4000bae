/*
 * Maps each navigation destination to true when its id is the payment tab and to false otherwise,
 * and forwards the result downstream.
 */
package com.torronor.majica.features.home

import androidx.navigation.NavDestination
import com.torronor.majica.R
import kotlinx.coroutines.flow.FlowCollector

class TabPaymentCollector(
        private val collector: FlowCollector<Boolean>
) : FlowCollector<NavDestination> {
    override suspend fun emit(value: NavDestination) {
        val destination = value

        val created = destination.id == R.id.tabPaymentFragment
        collector.emit(created)
    }
}
