/*
 * Turns each Biometric.RequireSetup event into a Triple of two nullable screen ids and a Boolean.
 * The Triple comes from BaseMainActivity.buildBiometricPopupIds, called with the held activity,
 * the event's label and true.
 */
package com.torronor.majica.main

import app.action.Event2
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import kotlin.Triple
import kotlinx.coroutines.flow.FlowCollector

class RequireSetupPopupIdsCollector<T>(
    private val collector: FlowCollector<Triple<FirebaseAnalyticsScreenId?, FirebaseAnalyticsScreenId?, Boolean>>,
    private val activity: BaseMainActivity
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val requireSetup = (value as Event2.Biometric.RequireSetup)
        return collector.emit(BaseMainActivity.buildBiometricPopupIds(activity, requireSetup.label, true))
    }
}
