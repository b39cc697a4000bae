package com.torronor.majica.features.charge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.charge.AuthResult
import com.torronor.majica.features.charge.container.ChargeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Utility to collect a flow of results into the view model, either only while the
 * lifecycle owner is at least in a given state, or for as long as the calling coroutine runs.
 */
object CollectBiometricSetupInViewLifecycle {

    /**
     * Collect the given flow with the given parameters.
     *
     * @param flow The flow to collect
     * @param viewModel The view model that receives each collected result
     * @param lifecycleOwner The owner whose lifecycle drives the collection
     * @param lifecycleState The lifecycle state to keep collecting as long as it stays on this
     * @param repeatOnLifecycle Whether the flow collection should be repeated on the given lifecycle
     */
    suspend fun collect(
        repeatOnLifecycle: Boolean,
        lifecycleOwner: LifecycleOwner,
        lifecycleState: Lifecycle.State,
        flow: Flow<AuthResult>,
        viewModel: ChargeViewModel
    ) {
        // When true, collection follows the lifecycle. Otherwise it ignores the lifecycle and ends
        // only when the flow completes or the caller is cancelled.
        if (repeatOnLifecycle) {
            // The block runs each time the owner reaches lifecycleState and is cancelled when the
            // owner drops below it. This call returns only once the owner is destroyed.
            lifecycleOwner.repeatOnLifecycle(lifecycleState) {
                // Each run collects the flow again from the start with a fresh collector, so
                // earlier results may be delivered again.
                flow.collect(Block.Emitter(viewModel))
            }
        } else {
            flow.collect(Emitter(viewModel))
        }
    }

    /**
     * Forwards each collected result to the view model
     */
    private class Emitter(viewModel: ChargeViewModel) : FlowCollector<AuthResult> {

        private val viewModel = viewModel

        override suspend fun emit(value: AuthResult) {
            viewModel.dispatch(value)
        }
    }

    /**
     * Holds the collector used while collection is repeated on the lifecycle
     */
    private object Block {
        /**
         * Forwards each collected result to the view model
         */
        class Emitter(viewModel: ChargeViewModel) : FlowCollector<AuthResult> {

            private val viewModel = viewModel

            override suspend fun emit(value: AuthResult) {
                viewModel.dispatch(value)
            }
        }
    }
}
