package com.torronor.majica.features.auth.store

import com.torronor.majica.domain2.model.BusinessGroup
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.FlowCollector
import state.LoadState

class LoadingEmitter {
    /**
     * Emits only Loading. Content and Error values come from StateMapCollector.
     */
    suspend fun emitLoading(collector: FlowCollector<LoadState<Triple<List<Store>, List<BusinessGroup>, List<Store>>>>) {
        collector.emit(LoadState.Loading)
    }
}
