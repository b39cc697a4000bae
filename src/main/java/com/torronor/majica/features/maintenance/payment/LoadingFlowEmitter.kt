/*
 * Behaves the same as LoadingEmitter, rendering each loading flag through LoadingDialogs;
 * collectLoading uses it for direct collection.
 */
package com.torronor.majica.features.maintenance.payment

import app.dialog.LoadingDialogs
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlowEmitter(
  private val fragment: MaintenancePaymentFragment
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    LoadingDialogs.renderLoadingUI(fragment, value)
  }
}
