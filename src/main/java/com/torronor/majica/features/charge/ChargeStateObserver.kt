/*
 * Calls the fragment's render with each emitted UI state, the same as ChargeStateCollector does.
 */
package com.torronor.majica.features.charge

import app.charge.ChargeUiState
import kotlinx.coroutines.flow.FlowCollector

class ChargeStateObserver(private val fragment: ChargeFragment) : FlowCollector<ChargeUiState> {

  override suspend fun emit(uiState: ChargeUiState) {
    fragment.render(uiState)
  }
}
