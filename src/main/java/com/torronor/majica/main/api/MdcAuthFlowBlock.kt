/*
 * Flow body for one authentication. It emits Loading, then waits for the use case and emits the
 * outcome, so each collection sees exactly two values and makes a fresh authenticate call.
 */
package com.torronor.majica.main.api

import app.shared.Result2
import app.usecase.MdcAuthUseCase
import com.torronor.majica.domain2.model.MdcAuth
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.FlowCollector

class MdcAuthFlowBlock(
    private val viewModel: MainViewModel,
    private val params: MdcAuthUseCase.Params
) :
    suspend FlowCollector<Result2<MdcAuth>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result2<MdcAuth>>) {

        collector.emit(
            Result2.Loading
        )

        // The error goes into Result2.Error unchanged; Loading has already been emitted, so a
        // failure still follows it.
        collector.emit(
            when (
                val result = viewModel.mdcAuthUseCase.authenticate(params)
            ) {

                is Ok -> {
                    Result2.Content(
                        content = result.value
                    )

                }

                is Err -> {
                    Result2.Error(
                        error = result.error
                    )
                }


            }
        )


    }
}
