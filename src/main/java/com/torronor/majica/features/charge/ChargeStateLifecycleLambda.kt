/*
 * Drives the fragment's render from the UI state flow, gated by the owner's lifecycle when
 * repeatOnLifecycle is true and collected continuously otherwise.
 */
package com.torronor.majica.features.charge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.charge.ChargeUiState
import kotlinx.coroutines.flow.Flow

class ChargeStateLifecycleLambda(
        private val repeatOnLifecycle: Boolean,
        private val lifecycleOwner: LifecycleOwner,
        private val state: Lifecycle.State,
        private val flow: Flow<ChargeUiState>,
        private val fragment: ChargeFragment
) {

    suspend operator fun invoke() {
        if (repeatOnLifecycle) {
            // Collection is cancelled whenever the owner falls below state and started anew when
            // it returns, so no render happens while the owner is below state.
            lifecycleOwner.repeatOnLifecycle(state) {
                ChargeStateCollectLambda(flow, fragment).invoke()
            }
        }  else {
            // ChargeStateObserver also calls render for each state, so the branches differ only in
            // lifecycle gating.
            flow.collect(ChargeStateObserver(fragment))
        }
    }

}
