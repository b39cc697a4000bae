/*
 * Collects the deeplink flow into a DeeplinkCollector bound to the activity until the flow ends.
 */
package com.torronor.majica.main

import kotlinx.coroutines.flow.Flow

internal class ObserveDeeplinkCollectInner(
    private val flow: Flow<Any?>,
    private val activity: BaseMainActivity
) {
    suspend fun run() { flow.collect(DeeplinkCollector(activity)) }
}
