package com.torronor.majica.features.charge.container

import com.torronor.majica.domain.model.charge.Charge
import kotlinx.coroutines.flow.FlowCollector
import shared.Result2

class EmitLoading {
    suspend operator fun invoke(collector: FlowCollector<Result2<Charge>?>) {
        // ChargeResultHandler sets isLoading to true when it receives Loading.
        collector.emit(Result2.Loading)
    }
}
