package com.torronor.majica.features.charge.container

import charge.ChargeAction
import kotlinx.coroutines.flow.FlowCollector

class RegisterOrUpdateCardActionCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Non-matching values are skipped without any emission, and matching ones keep their
            // order.
            if (value is ChargeAction.RegisterOrUpdateCardActionCode) {
               downstream.emit(value)
            }
        }
    }
