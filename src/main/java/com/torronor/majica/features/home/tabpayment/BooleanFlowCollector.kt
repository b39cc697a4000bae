/*
 * Passes each Boolean from a flow to LoadingDialogs.renderLoadingUI, updating the payment
 * fragment's loading UI.
 */
package com.torronor.majica.features.home.tabpayment

import app.dialog.LoadingDialogs
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector(
  private val fragment: TabPaymentFragment
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    LoadingDialogs.renderLoadingUI(fragment, value)
  }
}
