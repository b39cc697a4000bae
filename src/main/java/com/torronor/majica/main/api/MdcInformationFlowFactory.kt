/*
 * Builds a cold flow for each MDC information action. Nothing is requested until the flow is
 * collected, and each collection repeats the repository call.
 */
package com.torronor.majica.main.api

import app.action.Action
import app.shared.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MdcInformationFlowFactory(private val viewModel: MainViewModel) {
    operator fun invoke(
        action: Action.MdcInformation
    ): Flow<Result2<Triple<String?, String, String>>> = flow {
        MdcInformationFlowBuilder(action, viewModel).invoke(this)
    }
}
