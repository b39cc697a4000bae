/*
 * Maps each loader Result2 into a Success holding an optional access token, so failures never
 * reach downstream as errors. An Ok with a token gives Some, and an Ok with null gives None. An
 * Err is logged under the model's log tag and also yields None.
 */
package com.torronor.majica.main.api

import com.github.michaelbull.result.Ok
import logging.Logger2
import com.github.michaelbull.result.Err
import result.Result2
import result.Success
import app.shared.Option
import com.torronor.majica.domain.model.AccessToken
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector

class MainViewModelLoaderCollector(
    private val collector: FlowCollector<Success<Option<AccessToken>>>,
    private val model: MainViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result: Success<Option<AccessToken>> =
            when (val x = value as Result2<*, *>) {
                is Ok -> {
                    // The cast is nullable, so a null payload is accepted: Ok(null) emits
                    // Success(None).
                    val token = x.value as AccessToken?
                    Success(
                        if (token == null) Option.None else Option.Some(token)
                    )
                }
                is Err -> {
                    Logger2.also { log ->
                        log.tag(model.logTag)
                        // An error that is not an AppError throws here, so nothing is emitted for
                        // it.
                        log.e(x.error as AppError, "Check initial screen")
                    }
                    Success(
                        Option.None
                    )
                }
            }
        collector.emit(result)
    }
}
