/*
 * Shows or hides the fragment's money layout with an animated transition, then keeps the calling
 * producer suspended until it closes, when any running transition is ended.
 */
package com.torronor.majica.features.maintenance.payment

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import androidx.transition.TransitionManager as o_2

internal class MoneyLayoutVisibilityBlock(
    private val fragment: MaintenancePaymentFragment,
    private val visible: Boolean,
) {
    suspend operator fun invoke(scope: ProducerScope<*>) {
        // Starting the transition before the visibility change lets the framework record the old
        // layout and animate into the new one.
        o_2.beginDelayedTransition(fragment.binding.moneyLayout, null)
        fragment.binding.moneyLayout.visibility =
            if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Keeps the producer open until the collector is cancelled
        scope.awaitClose {
            o_2.endTransitions(fragment.binding.moneyLayout)
        }
    }
}
