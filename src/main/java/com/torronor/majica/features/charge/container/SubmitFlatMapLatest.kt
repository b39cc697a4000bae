/*
 * Submits a charge and emits its single result into the given collector, suspending until
 * submitCharge returns.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

internal class SubmitFlatMapLatest(private val model: ChargeViewModel) {
  /**
   * An exception thrown by submitCharge reaches the caller instead of being emitted.
   */
  suspend operator fun invoke(collector: FlowCollector<Any?>, action: AuthResult.Idle) =
    collector.emitAll(suspend { model.submitCharge() }.asFlow())
}
