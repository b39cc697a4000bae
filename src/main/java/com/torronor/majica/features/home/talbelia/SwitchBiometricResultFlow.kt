/*
 * Turns a stream of switch actions into a stream of Unit signals, one for each action, emitted
 * after SwitchBiometricResultCollector has dispatched that action's follow-up to the model.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchBiometricResultFlow(
    private val upstream: Flow<TalbeLiaAction.SwitchBiometricAction>,
    private val model: TalbeLiaViewModel
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(SwitchBiometricResultCollector(collector, model))
    }
}
