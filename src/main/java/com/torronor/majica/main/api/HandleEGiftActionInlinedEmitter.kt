/*
 * Passes only card-number e-gift validation actions to the downstream collector and silently drops
 * every other value, so it acts as a type filter.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.FlowCollector

internal class HandleEGiftActionInlinedEmitter<T>(private val downstream: FlowCollector<T>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Action.ValidateEGiftWithCardNo) {
            downstream.emit(value as T)
        }
    }
}
