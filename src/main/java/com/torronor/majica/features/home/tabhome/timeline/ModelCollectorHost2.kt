package com.torronor.majica.features.home.tabhome.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.timeline2.TimelineAction
import kotlinx.coroutines.flow.Flow

// Collects the flow only while the lifecycle is at least [state] when [withLifecycle] is set, otherwise right away.
internal suspend fun ModelCollectorHost2(
    withLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<TimelineAction>,
    viewModel: TimelineViewModel
) {
    if (withLifecycle) {
        // Each restart re-collects the flow, so a cold flow replays from its start.
        owner.repeatOnLifecycle(state) { ModelCollectorBlock2(flow, viewModel) }
    } else {
        // Ignores the lifecycle; collection lasts as long as the calling coroutine.
        flow.collect(ModelCollector2(viewModel))
    }
}
