/*
 * Adapts a flow of Ok/Err store results into a flow of UI Result2 values. Every collect runs the
 * upstream once through a fresh StateMapCollector, which maps each value as it arrives.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.BusinessGroup
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.shared.Result2

class StateMapFlow(
    private val upstream: Flow<result.Result2<Triple<List<Store>, List<BusinessGroup>, List<Store>>, AppError>>
) : Flow<Result2<Triple<List<Store>, List<BusinessGroup>, List<Store>>>> {
    override suspend fun collect(collector: FlowCollector<Result2<Triple<List<Store>, List<BusinessGroup>, List<Store>>>>) {
        upstream.collect(StateMapCollector(collector))
    }
}
