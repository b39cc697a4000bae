/*
 * Forwards only strictly positive margins downstream; zero and negative values such as -4 are
 * dropped silently.
 */
package com.torronor.majica.features.home.tabhome

import kotlinx.coroutines.flow.FlowCollector

class MarginTopPositiveCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value > 0) {
            downstream.emit(value)
        }
    }
}
