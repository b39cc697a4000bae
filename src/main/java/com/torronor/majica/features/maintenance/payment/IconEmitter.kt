package com.torronor.majica.features.maintenance.payment

import com.torronor.majica.R
import kotlinx.coroutines.flow.FlowCollector

/** Collector that renders the visibility toggle icon for each Boolean visibility state. */
internal class IconEmitter<T>(
    private val fragment: MaintenancePaymentFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any non-Boolean item throws ClassCastException, so T must be Boolean.
        val visible = value as Boolean

        // Changes a view, so emission must happen on the main thread.
        fragment.binding.toggleIcon.setImageResource(
            if (visible) {
                R.drawable.ic_view_off
            } else {
                R.drawable.ic_view
            }
        )
    }
}
