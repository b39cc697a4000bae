/*
 * Collects the flow into ModelCollectorNested2a; ModelCollectorHost2 runs this inside
 * repeatOnLifecycle, so collection restarts on each re-entry.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineAction
import kotlinx.coroutines.flow.Flow

internal suspend fun ModelCollectorBlock2(flow: Flow<TimelineAction>, viewModel: TimelineViewModel) {
    flow.collect(ModelCollectorNested2a(viewModel))
}
