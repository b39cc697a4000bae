/*
 * Collects a flow only for its side effects and drops every value, either once directly or
 * restarted each time the owner reaches the given lifecycle state.
 */
package com.torronor.majica.features.maintenance.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ViewLifecycleCollector(
    private val useLifecycle: Boolean,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Void?>,
) {
    // Collects the flow and discards every value, optionally bound to the lifecycle state
    suspend fun collect() {
        if (useLifecycle) {
            // repeatOnLifecycle cancels this block when the owner drops below state, starts it
            // again when the state returns, and only returns once the lifecycle is destroyed.
            owner.repeatOnLifecycle(state) {
                flow.collect(
                    object : FlowCollector<Void?> {
                        override suspend fun emit(value: Void?) {
                        }
                    },
                )
            }
        } else {
            // Here collection lasts until the flow completes or the calling coroutine is
            // cancelled, whatever the owner's lifecycle does.
            flow.collect(
                object : FlowCollector<Void?> {
                    override suspend fun emit(value: Void?) {
                    }
                },
            )
        }
    }
}
