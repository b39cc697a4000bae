/*
 * Emits the loading marker that precedes an external-connect result.
 */
package com.torronor.majica.main.api

import kotlinx.coroutines.flow.FlowCollector
import app.shared.Result2

internal suspend fun emitExternalConnectLoading(collector: FlowCollector<Any>) {
    collector.emit(Result2.Loading)
}
