/*
 * Narrows an upstream action flow to its SwitchBiometricAction values, creating a new
 * SwitchBiometricCollector around each downstream collector every time the flow is collected.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchBiometricFlow(
    private val upstream: Flow<TalbeLiaAction>
) : Flow<TalbeLiaAction.SwitchBiometricAction> {

    override suspend fun collect(
        collector: FlowCollector<TalbeLiaAction.SwitchBiometricAction>
    ) {
        upstream.collect(SwitchBiometricCollector(collector))
    }
}
