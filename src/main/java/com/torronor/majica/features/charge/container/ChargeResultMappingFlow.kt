/*
 * Adapts an upstream flow of Ok/Err results into a flow of Result2 of Charge, converting and
 * re-emitting each value in order as it arrives.
 */
package com.torronor.majica.features.charge.container

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.charge.Charge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2

class ChargeResultMappingFlow(
    private val upstream: Flow<Any?>
) : Flow<Result2<Charge>> {

    override suspend fun collect(
        collector: FlowCollector<Result2<Charge>>
    ) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val raw = value as result.Result2<Charge, Any?>
                // Ok puts its charge into Content; Err's error is cast to AppError, so any other
                // error type throws instead of emitting.
                val mapped: Result2<Charge> = when (raw) {
                    is Ok -> Result2.Content(raw.value)
                    is Err -> Result2.Error(raw.error as AppError)
                }
                collector.emit(mapped)
            }
        })
    }
}
