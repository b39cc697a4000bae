/*
 * Filters a flow of mixed values, forwarding SmsAction.Retry items downstream unchanged and
 * dropping everything else without error.
 */
package com.torronor.majica.features.auth.sms

import kotlinx.coroutines.flow.FlowCollector
import app.auth.sms.SmsAction

// Passes on only retry actions.
class ResendSignInActionCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is SmsAction.Retry -> collector.emit(value)
            else -> Unit
        }
    }
}
