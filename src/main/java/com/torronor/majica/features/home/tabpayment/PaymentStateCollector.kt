/*
 * Reads only isLoading from each payment UI state and passes it to LoadingDialogs.renderLoadingUI
 * for the fragment.
 */
package com.torronor.majica.features.home.tabpayment

import app.dialog.LoadingDialogs
import kotlinx.coroutines.flow.FlowCollector

class PaymentStateCollector(private val fragment: TabPaymentFragment) :
  FlowCollector<PaymentUiState> {
  override suspend fun emit(value: PaymentUiState) {
    LoadingDialogs.renderLoadingUI(fragment, value.isLoading)
  }
}
