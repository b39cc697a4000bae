/*
 * Collector decorator that forwards only AuthResult.Retry values downstream and drops everything
 * else, so the upstream keeps emitting.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.FlowCollector

class RetryFilter<T>(private val collector: FlowCollector<T>): FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is AuthResult.Retry) {
            collector.emit(value = value)
        }
    }
}
