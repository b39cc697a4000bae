/*
 * Supplies the body of the flow for one MDC information lookup. It emits Loading first, then calls
 * the repository with the action's label and pCode. When that call returns, it emits exactly one
 * Content or Error result.
 */
package com.torronor.majica.main.api

import app.action.Action
import app.result.RepositoryFailure
import app.result.RepositorySuccess
import app.shared.Result2
import com.torronor.majica.domain2.model.Information
import com.torronor.majica.domain2.model.MdcInformationRequest
import kotlinx.coroutines.flow.FlowCollector

class MdcInformationFlowBuilder(private val action: Action.MdcInformation, private val viewModel: MainViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Result2<Triple<String?, String, String>>>) {
        collector.emit(Result2.Loading)
        val response = viewModel.mdcInformationRepository.mdcInformation(MdcInformationRequest(action.label, action.pCode))
        val event: Result2<Triple<String?, String, String>> = when (response) {
            is RepositorySuccess<*> -> Result2.Content(Triple((response.value as Information).pathOrLink, action.label, action.pCode))
            is RepositoryFailure -> Result2.Error(response.error)
        }
        collector.emit(event)
    }
}
