/*
 * Forwards each collected error result, unchanged, to the fragment's handleErrorEvent;
 * collectErrors uses it when lifecycle binding is off.
 */
package com.torronor.majica.features.maintenance.payment

import app.loader.Result2
import kotlinx.coroutines.flow.FlowCollector

class ErrorFlowEmitter(
  private val fragment: MaintenancePaymentFragment
) : FlowCollector<Result2<*>> {
  override suspend fun emit(value: Result2<*>) {
    fragment.handleErrorEvent(value)
  }
}
