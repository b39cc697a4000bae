package com.torronor.majica.features.security.listmethod

import kotlinx.coroutines.flow.FlowCollector
import features.security.SecurityState

class BiometricOnActionCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    /**
     * Subtypes of Reset match too; null never passes the is-check, so it is dropped without error.
     */
    override tailrec suspend fun emit(value: Any?) {

        // Only Reset values are passed on.
        when (value) {

            is SecurityState.Reset -> {
                collector.emit(value)
            }

            // all other values are dropped.
            else -> Unit
        }
    }
}
