/*
 * Runs one collection of the payment UI state flow and passes each state to a
 * PaymentStateCollector.
 */
package com.torronor.majica.features.home.tabpayment

import kotlinx.coroutines.flow.Flow

class PaymentStateLifecycleBlock(
  private val flow: Flow<PaymentUiState>,
  private val fragment: TabPaymentFragment
) {
  suspend fun collectState() {
    flow.collect(PaymentStateCollector(fragment))
  }
}
