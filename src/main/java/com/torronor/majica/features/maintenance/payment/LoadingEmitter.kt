/*
 * Passes each loading flag to LoadingDialogs.renderLoadingUI for the fragment; collectLoading uses
 * it inside repeatOnLifecycle.
 */
package com.torronor.majica.features.maintenance.payment

import app.dialog.LoadingDialogs
import kotlinx.coroutines.flow.FlowCollector

class LoadingEmitter(
  private val fragment: MaintenancePaymentFragment
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    LoadingDialogs.renderLoadingUI(fragment, value)
  }
}
