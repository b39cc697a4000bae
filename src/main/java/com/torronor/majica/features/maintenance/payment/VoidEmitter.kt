package com.torronor.majica.features.maintenance.payment

import kotlinx.coroutines.flow.FlowCollector

/** Collector that ignores [Void]? flow items when the flow is collected directly. */
internal class VoidEmitter<T> : FlowCollector<T> {
    /**
     * Discards every item; used when collection is not lifecycle-repeated.
     */
    override suspend fun emit(value: T) = Unit
}
