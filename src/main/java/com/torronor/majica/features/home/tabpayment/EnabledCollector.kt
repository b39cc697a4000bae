/*
 * Passes every emitted Boolean to LoadingDialogs.renderLoadingUI for the payment fragment, the
 * same handling as BooleanFlowCollector.
 */
package com.torronor.majica.features.home.tabpayment

import app.dialog.LoadingDialogs
import kotlinx.coroutines.flow.FlowCollector

class EnabledCollector(
  private val fragment: TabPaymentFragment
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    LoadingDialogs.renderLoadingUI(fragment, value)
  }
}
