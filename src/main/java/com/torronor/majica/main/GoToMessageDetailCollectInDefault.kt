/*
 * Runs the message-detail collection either tied to a lifecycle or directly. With useLifecycle
 * set, each collection goes through GoToMessageDetailCollectIn; otherwise the flow is collected
 * once with a GoToMessageDetailCollector.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class GoToMessageDetailCollectInDefault(
    private val useLifecycle: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<Unit>,
    private val activity: BaseMainActivity,
    private val actionId: Long
) {
    suspend fun run() {
        if (useLifecycle) {
            // Starts a fresh collection each time the owner reaches minState and cancels it when
            // the state drops below it; this call returns only once the owner is destroyed.
            lifecycleOwner.repeatOnLifecycle(minState) {
                GoToMessageDetailCollectIn(
                    flow = flow,
                    activity = activity,
                    actionId = actionId
                ).run()
            }
        } else {
            flow.collect(
                GoToMessageDetailCollector(
                    activity = activity,
                    actionId = actionId
                )
            )
        }
    }
}
