/*
 * Wires clicks on the toggle view into a producer scope such as a callbackFlow or channelFlow.
 */
package com.torronor.majica.features.home.tabpayment

import app.databinding2.TabPaymentBinding
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import tabpayment.BalanceClickListener

// Toggle clicks
suspend fun ProducerScope<Unit>.handleToggleClicks(
    binding: TabPaymentBinding,
    fragment: TabPaymentFragment
) {
    binding.imgToggleView.setOnClickListener(
        BalanceClickListener(
            this,
            fragment
        )
    )
    // Suspends until the producer is closed or cancelled, then detaches the listener so the view
    // no longer holds this scope.
    awaitClose { binding.imgToggleView.setOnClickListener(null) }
}
