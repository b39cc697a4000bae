/*
 * Collects the given flow with a GoToMessageDetailCollector bound to the activity and action id,
 * suspending until the flow completes.
 */
package com.torronor.majica.main

import kotlinx.coroutines.flow.Flow

class GoToMessageDetailCollectIn(
    private val flow: Flow<Unit>,
    private val activity: BaseMainActivity,
    private val actionId: Long
) {
    suspend fun run() {
        flow.collect(
            GoToMessageDetailCollector(
                activity = activity,
                actionId = actionId
            )
        )
    }
}
