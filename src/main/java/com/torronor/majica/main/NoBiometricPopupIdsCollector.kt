/*
 * Turns each NoBiometric event into a Triple of two nullable analytics screen ids and a flag,
 * built by BaseMainActivity.buildBiometricPopupIds from the held activity and the event label.
 */
package com.torronor.majica.main

import app.action.Event2
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import kotlinx.coroutines.flow.FlowCollector

class NoBiometricPopupIdsCollector(
    private val
`$collector`: FlowCollector<Triple<FirebaseAnalyticsScreenId?, FirebaseAnalyticsScreenId?, Boolean>>,
    private val activity: BaseMainActivity,
) : FlowCollector<Event2> {
    public override suspend fun emit(`value`: Event2) {
        val collector = this@NoBiometricPopupIdsCollector.`$collector`
        val param = this@NoBiometricPopupIdsCollector.activity
        val `value`: Event2.Biometric.NoBiometric = `value` as Event2.Biometric.NoBiometric
        // The value false is passed for every NoBiometric event.
        val pair = BaseMainActivity.buildBiometricPopupIds(param, `value`.label, false)
        collector.emit(pair)
    }
}
