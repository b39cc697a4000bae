/*
 * Adapts a downstream auth-step collector to accept Outcome values, turning each Ok or Err into
 * one auth step and emitting it in arrival order.
 */
package com.torronor.majica.features.security.listmethod

import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector
import result.Outcome
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import features.security.AuthState

class AuthStepMappingCollector(
    private val collector: FlowCollector<AuthState.AuthStep>
) : FlowCollector<Outcome<*, *>> {

    override tailrec suspend fun emit(value: Outcome<*, *>) {
        val mappedValue = when (value) {

            is Ok -> {
                // Ok payloads must already be an AuthSubStep; any other type throws
                // ClassCastException here.
                value.value as AuthState.AuthStep.AuthSubStep
            }

            is Err -> {
                AuthState.AuthStep.AuthFailure(
                    value.error as AppError
                )
            }
        }

        collector.emit(mappedValue)
    }
}
