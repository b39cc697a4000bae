/*
 * Emits a single Result2.Loading into the given collector of store, business-group and
 * nearby-store results, and sends nothing else.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.domain2.model.BusinessGroup
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.FlowCollector
import app.shared.Result2

class LoadingEmitter {
    suspend fun emitLoading(collector: FlowCollector<Result2<Triple<List<Store>, List<BusinessGroup>, List<Store>>>>) {
        collector.emit(Result2.Loading)
    }
}
