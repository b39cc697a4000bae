/*
 * Sets the toggle icon for each Boolean emitted during lifecycle-scoped collection, with the same
 * mapping as IconEmitter.
 */
package com.torronor.majica.features.maintenance.payment

import com.torronor.majica.R
import kotlinx.coroutines.flow.FlowCollector

/** Nested lifecycle-scoped emitter updating the visibility toggle icon. */
internal class LifecycleIconEmitter<T>(
    private val fragment: MaintenancePaymentFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-Boolean value fails the cast with ClassCastException, which ends the collection.
        val visible = value as Boolean

        fragment.binding.toggleIcon.setImageResource(
            if (visible) {
                R.drawable.ic_view_off
            } else {
                R.drawable.ic_view
            }
        )
    }
}
