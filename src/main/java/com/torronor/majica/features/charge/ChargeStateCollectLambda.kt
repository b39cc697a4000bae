/*
 * Renders each UI state from the flow on the fragment through ChargeStateCollector until the flow
 * ends or is cancelled.
 */
package com.torronor.majica.features.charge

import app.charge.ChargeUiState
import kotlinx.coroutines.flow.Flow

class ChargeStateCollectLambda(
        private val flow: Flow<ChargeUiState>,
        private val fragment: ChargeFragment
) {

    suspend operator fun invoke() {
        flow.collect(ChargeStateCollector(fragment))
    }

}
