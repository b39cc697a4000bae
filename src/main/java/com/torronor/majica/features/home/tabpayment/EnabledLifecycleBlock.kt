/*
 * Runs one collection of a Boolean flow and sends each value to a new EnabledCollector.
 */
package com.torronor.majica.features.home.tabpayment

import kotlinx.coroutines.flow.Flow

class EnabledLifecycleBlock(
  private val flow: Flow<Boolean>,
  private val fragment: TabPaymentFragment
) {
  suspend fun collectState() {
    flow.collect(EnabledCollector(fragment))
  }
}
