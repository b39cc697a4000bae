/*
 * Flow collector that forwards only AuthResult.RegisterOrUpdateCard values downstream and drops
 * everything else; RegisterOrUpdateCardActionFlow uses it as its filtering stage.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.FlowCollector

class RegisterOrUpdateCardActionCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            if (value is AuthResult.RegisterOrUpdateCard) {
               downstream.emit(value)
            }
        }
    }
