package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.FlowCollector

class SpecialSignalCollector(private val collector: FlowCollector<Void?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each pair only acts as a signal; null is passed on
        val pair = value as Pair<*, *>
        collector.emit(null)
    }
}
