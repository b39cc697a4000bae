/*
 * Animates the money layout to shown or hidden inside a channel producer. It then suspends until
 * the producer closes, and ends the layout's transitions through MoneyLayoutBlock.
 */
package com.torronor.majica.features.home.tabpayment

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import androidx.transition.TransitionManager

internal class MoneyLayoutVisibilityProducer(
    private val fragment: TabPaymentFragment,
    private val visible: Boolean
) {
    suspend fun run(producer: ProducerScope<*>) {
        // Must run before the visibility change so the transition records the start state; null
        // means the default transition.
        TransitionManager.beginDelayedTransition(fragment.binding.moneyLayout, null)
        fragment.binding.moneyLayout.visibility = if (visible) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden layout takes up no space.
            View.GONE
        }
        // Keeps the producer open; ends the pending transitions once it is closed.
        producer.awaitClose(
            MoneyLayoutBlock(fragment)
        )
    }
}
