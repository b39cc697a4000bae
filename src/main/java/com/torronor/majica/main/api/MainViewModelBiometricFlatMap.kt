/*
 * Expands one incoming value into a sequence of events: it casts the value to
 * CheckOnBiometricAction, builds a MainViewModelBiometricSubFlow with the model, and emits its
 * elements in order.
 */
package com.torronor.majica.main.api

import app.action.Action
import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

// Suspend FlatMap:
class MainViewModelBiometricFlatMap(
    private val model: MainViewModel
) {

    /**
     * The cast is a precondition, so null or any other action throws ClassCastException before
     * anything is emitted. emitAll suspends until the whole sub-flow has been emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<Event2?>, value: Any?) {
        collector.emitAll(
            MainViewModelBiometricSubFlow(
                model,
                value as Action.CheckOnBiometricAction
            ).asFlow()
        )
    }
}
