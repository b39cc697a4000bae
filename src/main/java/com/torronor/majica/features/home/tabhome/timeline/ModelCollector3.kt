/*
 * Passes each collected timeline action unchanged to the view model's dispatch;
 * ModelCollectorHost3 uses it when collection is not tied to the lifecycle.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineAction
import kotlinx.coroutines.flow.FlowCollector

internal class ModelCollector3(private val viewModel: TimelineViewModel) : FlowCollector<TimelineAction> {
    override suspend fun emit(value: TimelineAction) {
        viewModel.dispatch(value)
    }
}
