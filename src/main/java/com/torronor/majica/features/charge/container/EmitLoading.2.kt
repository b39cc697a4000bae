package com.torronor.majica.features.charge.container

import com.torronor.majica.domain.model.charge.Charge
import kotlinx.coroutines.flow.FlowCollector
import shared.Result2

internal object EmitLoading {
  /**
   * Sends Loading so the handler raises the loading state before any result.
   */
  suspend inline fun emit(collector: FlowCollector<Result2<Charge>>) {
    collector.emit(Result2.Loading)
  }
}
