/*
 * Collects the Unit flow into an EventCollector until the calling coroutine is cancelled.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class EventCollectLambda(private val flow: Flow<Unit>) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(EventCollector())
    }

}
