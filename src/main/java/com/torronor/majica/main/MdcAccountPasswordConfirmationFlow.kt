package com.torronor.majica.main

import app.action.Action
import app.action.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Produces the same action type as MdcSetupBiometricConfirmationFlow, one per upstream event, in upstream order.
 */
class MdcAccountPasswordConfirmationFlow(private val `$receiver`: Flow<Event2>) :
    Flow<Action.BiometricPasswordConfirmationSuccess> {
  public override suspend fun
      collect(collector: FlowCollector<Action.BiometricPasswordConfirmationSuccess>) {
    val receiver = this@MdcAccountPasswordConfirmationFlow.`$receiver`
    receiver.collect(MdcAccountPasswordConfirmationCollector(collector))
  }
}
