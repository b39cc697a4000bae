/*
 * Feeds each MDC completion event to a new MdcCompleteNavCollector; when repeat is true,
 * collection is tied to the owner's lifecycle, otherwise it runs until the flow ends.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.action.Event2
import kotlinx.coroutines.flow.Flow

suspend fun collectInDefault(
    repeat: Boolean,
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<Event2.MdcAuthPasswordToMdcAuthComplete>,
    activity: BaseMainActivity,
) {
    if (repeat) {
        // Cancels collection whenever the owner drops below minState and restarts it on re-entry.
        owner.repeatOnLifecycle(minState) {
            flow.collect(MdcCompleteNavCollector(activity))
        }
    } else {
        flow.collect(MdcCompleteNavCollector(activity))
    }
}
