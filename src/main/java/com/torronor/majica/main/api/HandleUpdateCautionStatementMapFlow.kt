/*
 * Turns every upstream value, whatever its type, into a fresh call to the view model's caution
 * statement save use case. Each result is emitted downstream in the order the values arrive.
 */
package com.torronor.majica.main.api

import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Result

class HandleUpdateCautionStatementMapFlow(
    @JvmField val upstream: Flow<Any>,
    @JvmField val viewModel: MainViewModel
) : Flow<Result<Unit, AppError>> {

    override suspend fun collect(collector: FlowCollector<Result<Unit, AppError>>) {
        upstream.collect(object : FlowCollector<Any> {
            // The incoming value is not used. Saving and emitting both happen inside emit, so
            // upstream waits until each save has finished and downstream has taken its result.
            override suspend fun emit(value: Any) {
                // Each incoming action triggers a save of the caution statement
                collector.emit(viewModel.cautionStatementSaveUseCase.invoke())
            }
        })
    }
}
