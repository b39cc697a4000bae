/*
 * Builds a cold flow around MdcAuthFlowBlock; authentication does not start until the flow is
 * collected, and it runs again on each collection.
 */
package com.torronor.majica.main.api

import app.usecase.MdcAuthUseCase
import kotlinx.coroutines.flow.flow

class MdcAuthFlowProvider(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(
        params: MdcAuthUseCase.Params
    ) = flow(
        block = MdcAuthFlowBlock(
            viewModel = viewModel,
            params = params
        )
    )
}
