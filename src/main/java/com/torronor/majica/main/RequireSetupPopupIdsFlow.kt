/*
 * Maps an untyped event flow to biometric popup-id triples. Each collect wraps the downstream
 * collector and the stored activity in a RequireSetupPopupIdsCollector, so the activity stays
 * referenced while the flow is collected.
 */
package com.torronor.majica.main

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import kotlin.Triple
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequireSetupPopupIdsFlow(
    private val upstream: Flow<Any?>,
    private val activity: BaseMainActivity
) : Flow<Triple<FirebaseAnalyticsScreenId?, FirebaseAnalyticsScreenId?, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Triple<FirebaseAnalyticsScreenId?, FirebaseAnalyticsScreenId?, Boolean>>) {
        upstream.collect(RequireSetupPopupIdsCollector(collector, activity))
    }
}
