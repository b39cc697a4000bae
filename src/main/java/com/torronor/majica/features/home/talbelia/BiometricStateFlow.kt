package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import app.action.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each biometric setup result to an action telling whether a token is present. */
class BiometricStateFlow(
    private val upstream: Flow<Any?>
) : Flow<TalbeLiaAction.UpdateBiometricStateAction> {
    override suspend fun collect(collector: FlowCollector<TalbeLiaAction.UpdateBiometricStateAction>) {
        // Anything but SetupBiometricSuccess, null included, fails the cast and ends collection.
        upstream.collect { result ->
            val action = (result as Event2.SetupBiometricSuccess).run {
                // An empty token reports false; only a non-empty token reports true.
                TalbeLiaAction.UpdateBiometricStateAction(authToken.isNotEmpty())
            }
            collector.emit(action)
        }
    }
}
