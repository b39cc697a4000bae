/*
 * Flow wrapper that filters upstream through HandlePopupFilterCollector, behaving like filter { it
 * is Success }.
 */
package com.torronor.majica.main

import app.loader.Result2
import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HandlePopupFilterFlow(
    private val upstream: Flow<Result2<ContentNotificationNews?>>
) : Flow<Result2<ContentNotificationNews?>> {
    override suspend fun collect(collector: FlowCollector<Result2<ContentNotificationNews?>>) {
        // Each collect subscribes to upstream anew and wraps the caller's collector, so only
        // Success values reach it.
        upstream.collect(HandlePopupFilterCollector(collector))
    }
}
