/*
 * Forwards home scroll events to the view model, either bound to the lifecycle or for the whole
 * calling coroutine.
 */
package com.torronor.majica.features.home.tabhome.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<HomeScrollUIEvent>.collectInViewLifecycle(
    model: HomeViewModel,
    lifecycleAware: Boolean,
    owner: LifecycleOwner,
    minState: Lifecycle.State
) {
    if (lifecycleAware) {
        // repeatOnLifecycle restarts collection each time minState is reached and cancels it when
        // the state drops below it.
        owner.repeatOnLifecycle(minState) {
            collectScrollEvents(model)
        }
    } else {
        collect(LifecycleScrollEventForwarder(model))
    }
}
