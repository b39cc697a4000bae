/*
 * Cold Flow that turns a stream of actions into MdcAuthUseCase.Params. Each collect builds a new
 * MdcAuthParamsCollector, which reads preferences once per value.
 */
package com.torronor.majica.main.api

import app.action.Action
import app.usecase.MdcAuthUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MdcAuthParamsFlow(
    private val upstream: Flow<Action>,
    private val viewModel: MainViewModel
) : Flow<MdcAuthUseCase.Params> {
    override suspend fun collect(
        collector: FlowCollector<MdcAuthUseCase.Params>
    ) {

        upstream.collect(
            MdcAuthParamsCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }

}
