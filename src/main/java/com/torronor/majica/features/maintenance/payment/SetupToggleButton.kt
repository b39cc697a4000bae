/*
 * Sets the toggle button's click listener to one built on this producer scope. It then suspends
 * until the producer closes, when ClearToggleClickAction removes the listener.
 */
package com.torronor.majica.features.maintenance.payment

import app.maintenance.payment.PaymentActionClickListener
import app.maintenance.ui.MaintenancePaymentBinding
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<*>.setupToggleButton(binding: MaintenancePaymentBinding) {
    binding.toggleButton.setOnClickListener(PaymentActionClickListener(this))
    awaitClose(ClearToggleClickAction(binding))
}
