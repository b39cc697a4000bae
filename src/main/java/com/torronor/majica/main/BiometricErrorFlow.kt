/*
 * Adapts an Event2 flow into an AppError flow: every collect re-collects upstream through a new
 * BiometricErrorCollector, which accepts only biometric-failure events.
 */
package com.torronor.majica.main

import app.action.Event2
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BiometricErrorFlow(private val `$receiver`: Flow<Event2>) : Flow<AppError> {
  public override suspend fun collect(collector: FlowCollector<AppError>) {
    val receiver = this@BiometricErrorFlow.`$receiver`
    receiver.collect(BiometricErrorCollector(collector))
  }
}
