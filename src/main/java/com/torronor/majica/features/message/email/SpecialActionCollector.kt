/*
 * Forwards only EmailAction.ClearSelection values to the downstream collector; every other value,
 * including other EmailAction types, is dropped without error.
 */
package com.torronor.majica.features.message.email

import kotlinx.coroutines.flow.FlowCollector
import email.EmailAction

class SpecialActionCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is EmailAction.ClearSelection -> {
                downstream.emit(value)
            }
            else -> {

            }
        }
    }

}
