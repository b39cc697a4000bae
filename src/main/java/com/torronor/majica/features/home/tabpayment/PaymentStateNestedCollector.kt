/*
 * Serves collection that is not tied to the lifecycle. Like PaymentStateCollector, it forwards
 * only isLoading to the fragment's loading UI.
 */
package com.torronor.majica.features.home.tabpayment

import app.dialog.LoadingDialogs
import kotlinx.coroutines.flow.FlowCollector

class PaymentStateNestedCollector(private val fragment: TabPaymentFragment) :
  FlowCollector<PaymentUiState> {
  override suspend fun emit(value: PaymentUiState) {
    LoadingDialogs.renderLoadingUI(fragment, value.isLoading)
  }
}
