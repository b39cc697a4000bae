/*
 * Passes only Action.MdcInformation values on to the wrapped collector and silently drops every
 * other value, so downstream code sees just that action type.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.FlowCollector

class MdcInformationActionCollector<T>(private val collector: FlowCollector<@JvmSuppressWildcards Any?>) :
    FlowCollector<@JvmSuppressWildcards Any?> {
    override suspend fun emit(value: @JvmSuppressWildcards Any?) {
        if (value is Action.MdcInformation) {
            collector.emit(value)
        }
    }
}
