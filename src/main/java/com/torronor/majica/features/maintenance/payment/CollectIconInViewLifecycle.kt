/*
 * Drives the fragment's toggle icon from a Boolean flow, through either a lifecycle-restarted
 * collector or one direct collection.
 */
package com.torronor.majica.features.maintenance.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Bind the visibility toggle icon to a Boolean visibility flow with lifecycle awareness. */
@Suppress("RedundantSuspendModifier")
private suspend fun collectIconInViewLifecycle(
    repeat: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Boolean>,
    fragment: MaintenancePaymentFragment
) {
    if (repeat) {
        // Cancels collection when the owner drops below state and restarts it on each return;
        // suspends until destroyed.
        owner.repeatOnLifecycle(state) {
            collectLifecycleIcon(flow, fragment)
        }
    } else {
        flow.collect(IconEmitter(fragment))
    }
}
