/*
 * Passes each ResetStore action to the timeline view model only while isViewInForeground is true,
 * and actions that arrive otherwise are dropped.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineAction
import kotlinx.coroutines.flow.FlowCollector

class TimeLineNestedSyncCollector<T>(private val fragment: TimeLineFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as TimelineAction.ResetStore

        with(fragment) {
            if (timelineViewModel.isViewInForeground) {
                timelineViewModel.onAction(action = value)
            }
        }
    }
}
