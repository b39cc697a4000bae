/*
 * Turns each received value into false for the downstream collector. The cast throws
 * ClassCastException for anything that is not LoadNextPage.
 */
package com.torronor.majica.features.message.email

import email.EmailAction
import kotlinx.coroutines.flow.FlowCollector

class LoadNextPageMapCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val action = value as EmailAction.LoadNextPage
        downstream.emit(false)
    }
}
