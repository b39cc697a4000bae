package com.torronor.majica.features.maintenance.payment

import app.loader.Result2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lifecycle-bound collector; a new instance is created on every restart.
 */
class ErrorEmitter(
  private val fragment: MaintenancePaymentFragment
) : FlowCollector<Result2<*>> {
  override suspend fun emit(value: Result2<*>) {
    MaintenancePaymentFragment.handleErrorEvent(fragment, value)
  }
}
