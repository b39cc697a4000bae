package com.torronor.majica.features.maintenance.payment

import kotlinx.coroutines.flow.Flow

/** Collect a flow of [Void]? items without reacting to them. */
@Suppress("RedundantSuspendModifier")
internal suspend fun collectVoidFlow(flow: Flow<Void?>) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flow.collect(NestedVoidEmitter())
}
