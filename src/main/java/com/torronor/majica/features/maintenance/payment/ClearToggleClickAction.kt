package com.torronor.majica.features.maintenance.payment

import app.maintenance.ui.MaintenancePaymentBinding

/** Cleanup action that removes the toggle button's click listener. */
internal class ClearToggleClickAction(private val binding: MaintenancePaymentBinding) : () -> Unit {
    /**
     * Drops the listener so the view no longer references the closed producer.
     */
    override fun invoke() {
        binding.toggleButton.setOnClickListener(null)
    }
}
