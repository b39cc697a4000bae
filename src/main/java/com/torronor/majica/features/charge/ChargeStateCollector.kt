package com.torronor.majica.features.charge

import app.charge.ChargeUiState
import kotlinx.coroutines.flow.FlowCollector

class ChargeStateCollector(private val fragment: ChargeFragment) : FlowCollector<ChargeUiState> {

  /**
   * Every emitted state goes straight to render, in emission order.
   */
  override suspend fun emit(uiState: ChargeUiState) {
    fragment.render(uiState)
  }
}
