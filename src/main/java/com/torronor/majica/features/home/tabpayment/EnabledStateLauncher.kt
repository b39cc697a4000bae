/*
 * Starts collecting a Boolean flow that drives the payment fragment's loading UI, either tied to
 * the owner's lifecycle or directly.
 */
package com.torronor.majica.features.home.tabpayment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class EnabledStateLauncher(
  private val enabled: Boolean,
  private val owner: LifecycleOwner,
  private val state: Lifecycle.State,
  private val flow: Flow<Boolean>,
  private val fragment: TabPaymentFragment
) {
  // When enabled, collection restarts each time the owner reaches the given state.
  suspend fun launch() {
    if (enabled) {
      // A fresh EnabledLifecycleBlock is built on each restart, and launch suspends until the
      // owner is destroyed.
      owner.repeatOnLifecycle(state) { EnabledLifecycleBlock(flow, fragment).collectState() }
    } else {
      // Keeps collecting even while the owner is below state.
      flow.collect(BooleanFlowCollector(fragment))
    }
  }
}
