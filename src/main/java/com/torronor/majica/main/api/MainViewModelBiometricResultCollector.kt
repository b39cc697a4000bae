/*
 * Turns each Result2 from an untyped stream into exactly one event. An Ok passes its
 * Event2.Biometric through unchanged, and an Err becomes GetBiometricFailure wrapping its
 * AppError.
 */
package com.torronor.majica.main.api

import app.action.Event2
import com.github.michaelbull.result.Err
import result.Result2
import com.github.michaelbull.result.Ok
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector

class MainViewModelBiometricResultCollector(
    private val collector: FlowCollector<Event2?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Each cast here is unchecked, so a non-Result2 value, a non-Biometric Ok payload or a
        // non-AppError error throws instead of emitting.
        val result =
            when (val x = value as Result2<*, *>) {
                is Ok -> x.value as Event2.Biometric
                is Err -> Event2.GetBiometricFailure(x.error as AppError)
            }
        collector.emit(result)
    }
}
