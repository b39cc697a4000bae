/*
 * Routes LoaderUiState values into the fragment's renderPassInformation, via lifecycle-restarted
 * or direct collection.
 */
package com.torronor.majica.features.maintenance.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.loader.LoaderUiState
import com.torronor.majica.domain.model.PassInformation
import kotlinx.coroutines.flow.Flow

/** Collect a [LoaderUiState] stream into the fragment, optionally repeating on-lifecycle. */
@Suppress("RedundantSuspendModifier")
private suspend fun collectStateInViewLifecycle(
    repeat: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<LoaderUiState<PassInformation>>,
    fragment: MaintenancePaymentFragment
) {
    if (repeat) {
        // Both paths reach renderPassInformation; only the collector class differs.
        owner.repeatOnLifecycle(state) {
            collectStateFlow(flow, fragment)
        }
    } else {
        // Without repeat, collection continues even while the owner sits below state, ending only
        // with the flow or the calling coroutine.
        flow.collect(StateEmitter(fragment))
    }
}
