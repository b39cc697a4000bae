/*
 * Adapts an Event2 flow into popup-id Triples: every collect pairs the downstream collector with
 * the stored activity in a new NoBiometricPopupIdsCollector, so upstream must deliver only
 * Event2.Biometric.NoBiometric events.
 */
package com.torronor.majica.main

import app.action.Event2
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoBiometricPopupIdsFlow(
    private val `$receiver`: Flow<Event2>,
    private val activity: BaseMainActivity,
) :
    Flow<Triple<FirebaseAnalyticsScreenId?, FirebaseAnalyticsScreenId?, Boolean>> {
  public override suspend
      fun collect(collector: FlowCollector<Triple<FirebaseAnalyticsScreenId?, FirebaseAnalyticsScreenId?,
      Boolean>>) {
    val receiver = this@NoBiometricPopupIdsFlow.`$receiver`
    val param = this@NoBiometricPopupIdsFlow.activity
    receiver.collect(NoBiometricPopupIdsCollector(collector, param))
  }
}
