package com.torronor.majica.features.auth.store

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.BusinessGroup
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.FlowCollector
import outcome.ApiResult
import outcome.Failure
import outcome.Success
import state.LoadState

class StateMapCollector(
    private val downstream: FlowCollector<LoadState<Triple<List<Store>, List<BusinessGroup>, List<Store>>>>
) : FlowCollector<ApiResult<Triple<List<Store>, List<BusinessGroup>, List<Store>>, AppError>> {
    /**
     * Maps each result one-to-one: Success becomes Content and Failure becomes Error. No Loading
     * state is produced here.
     */
    override suspend fun emit(value: ApiResult<Triple<List<Store>, List<BusinessGroup>, List<Store>>, AppError>) {
        downstream.emit(when (value) {
            is Ok -> LoadState.Content(value.data)
            is Err -> LoadState.Error(value.error)
        })
    }
}
