/*
 * Emits one drawable id per visibility Boolean through a callbackFlow, with the same mapping as
 * the icon collectors.
 */
package com.torronor.majica.features.maintenance.payment

import com.torronor.majica.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll

/** flatMapLatest step: emits everything from the callbackFlow built for each visibility value. */
private suspend fun FlowCollector<Any?>.transformVisibility(
    visible: Boolean,
    fragment: MaintenancePaymentFragment
) = emitAll(
    callbackFlow<Int> {
        send(
            if (visible) {
                R.drawable.ic_view_off
            } else {
                R.drawable.ic_view
            }
        )
        // Holds the flow open after its one send, so emitAll returns only on cancellation, such as
        // when a newer upstream value arrives.
        awaitClose { }
    }
)
