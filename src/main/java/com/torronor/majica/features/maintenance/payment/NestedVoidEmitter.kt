package com.torronor.majica.features.maintenance.payment

import kotlinx.coroutines.flow.FlowCollector

/** Nested collector that ignores [Void]? flow items. */
internal class NestedVoidEmitter<T> : FlowCollector<T> {
    /**
     * Discards every item, so collecting only keeps the upstream flow running.
     */
    override suspend fun emit(value: T) = Unit
}
