/*
 * Runs one collection of the charge-result flow and hands every result to a
 * PaymentResultCollector.
 */
package com.torronor.majica.features.home.tabpayment

import tabpayment.MoneyChargeResult
import kotlinx.coroutines.flow.Flow

class PaymentResultLifecycleBlock(
  private val flow: Flow<MoneyChargeResult>,
  private val fragment: TabPaymentFragment
) {
  suspend fun collectState() {
    flow.collect(PaymentResultCollector(fragment))
  }
}
