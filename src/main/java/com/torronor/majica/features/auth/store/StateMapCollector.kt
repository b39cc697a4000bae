/*
 * Converts the repository-side result, matched as michaelbull Ok or Err, into the UI-side Result2
 * before passing it downstream. Ok becomes Content carrying the triple, and Err becomes Error
 * carrying the AppError.
 */
package com.torronor.majica.features.auth.store

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.BusinessGroup
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.FlowCollector
import result.Failure
import result.Success
import app.shared.Result2

class StateMapCollector(
    private val downstream: FlowCollector<Result2<Triple<List<Store>, List<BusinessGroup>, List<Store>>>>
) : FlowCollector<result.Result2<Triple<List<Store>, List<BusinessGroup>, List<Store>>, AppError>> {
    override suspend fun emit(value: result.Result2<Triple<List<Store>, List<BusinessGroup>, List<Store>>, AppError>) {
        // This mapping only yields Content or Error, never Loading.
        downstream.emit(when (value) {
            is Ok -> Result2.Content(value.value)
            is Err -> Result2.Error(value.error)
        })
    }
}
