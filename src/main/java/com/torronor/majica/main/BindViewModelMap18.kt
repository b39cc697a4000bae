package com.torronor.majica.main

import app.action.Action
import app.action.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Produces the same action type as BindViewModelMap17, one per upstream event, in upstream order.
 */
class BindViewModelMap18(private val `$receiver`: Flow<Event2>) :
    Flow<Action.BiometricPasswordConfirmationSuccess> {
  public override suspend fun
      collect(collector: FlowCollector<Action.BiometricPasswordConfirmationSuccess>) {
    val receiver = this@BindViewModelMap18.`$receiver`
    receiver.collect(BindViewModelMap18Collector(collector))
  }
}
