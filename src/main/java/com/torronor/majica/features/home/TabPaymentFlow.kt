/*
 * Turns a destination flow into a Boolean flow. Each collect wraps the downstream collector in a
 * TabPaymentCollector, so values are mapped as they arrive.
 */
package com.torronor.majica.features.home

import androidx.navigation.NavDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabPaymentFlow(
    private val flow: Flow<NavDestination>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val collector = TabPaymentCollector(collector)
        val upstream = flow
        val b = collector
        upstream.collect(b)
    }
}
