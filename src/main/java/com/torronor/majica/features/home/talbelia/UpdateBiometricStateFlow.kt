/*
 * Narrows an upstream action flow to its UpdateBiometricStateAction values, creating a new
 * UpdateBiometricStateCollector around each downstream collector every time the flow is collected.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateBiometricStateFlow(
    private val upstream: Flow<TalbeLiaAction>
) : Flow<TalbeLiaAction.UpdateBiometricStateAction> {

    override suspend fun collect(
        collector: FlowCollector<TalbeLiaAction.UpdateBiometricStateAction>
    ) {
        upstream.collect(UpdateBiometricStateCollector(collector))
    }
}
