/*
 * Presents an Event2 flow as a flow of BiometricPasswordConfirmationSuccess actions; each collect
 * re-collects upstream through a new MdcSetupBiometricConfirmationCollector, which accepts only
 * MdcSetupBiometricSuccess events.
 */
package com.torronor.majica.main

import app.action.Action
import app.action.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MdcSetupBiometricConfirmationFlow(private val `$receiver`: Flow<Event2>) :
    Flow<Action.BiometricPasswordConfirmationSuccess> {
  public override suspend fun
      collect(collector: FlowCollector<Action.BiometricPasswordConfirmationSuccess>) {
    val receiver = this@MdcSetupBiometricConfirmationFlow.`$receiver`
    receiver.collect(MdcSetupBiometricConfirmationCollector(collector))
  }
}
