package com.torronor.majica.features.home.tabhome.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.timeline2.TimelineAction.ChangeStoreSerialId
import kotlinx.coroutines.flow.Flow

// Collects the flow only while the lifecycle is at least [state] when [withLifecycle] is set, otherwise right away.
internal suspend fun LoadingCollectorHost(
    withLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<ChangeStoreSerialId>,
    fragment: TimeLineFragment
) {
    if (withLifecycle) {
        // repeatOnLifecycle cancels collection when the lifecycle drops below [state], restarts it
        // on return, and returns only once the owner is destroyed.
        owner.repeatOnLifecycle(state) { LoadingCollectorBlock(flow, fragment) }
    } else {
        // Runs until the flow completes or the caller is cancelled, even while the owner is
        // stopped.
        flow.collect(LoadingEmitter(fragment))
    }
}
