/*
 * Collects the charge-result flow for the payment fragment, so each result leads to navigation or
 * an error dialog. Collection is either tied to the owner's lifecycle or runs directly.
 */
package com.torronor.majica.features.home.tabpayment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import tabpayment.MoneyChargeResult
import kotlinx.coroutines.flow.Flow

class PaymentResultLauncher(
  private val enabled: Boolean,
  private val owner: LifecycleOwner,
  private val state: Lifecycle.State,
  private val flow: Flow<MoneyChargeResult>,
  private val fragment: TabPaymentFragment
) {
  // When enabled, collection restarts each time the owner reaches the given state.
  suspend fun launch() {
    if (enabled) {
      // A new PaymentResultLifecycleBlock is created on every restart, and launch suspends until
      // the owner is destroyed.
      owner.repeatOnLifecycle(state) { PaymentResultLifecycleBlock(flow, fragment).collectState() }
    } else {
      // Runs until the flow ends or the caller is cancelled, whatever the owner's state.
      flow.collect(PaymentResultNestedCollector(fragment))
    }
  }
}
