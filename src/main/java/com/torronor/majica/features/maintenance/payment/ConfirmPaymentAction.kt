package com.torronor.majica.features.maintenance.payment

import app.maintenance.payment.MaintenancePaymentDestinations

/** Sends the confirm destination to the view model. */
private class ConfirmPaymentAction(
    private val fragment: MaintenancePaymentFragment
) : () -> Unit {
    /**
     * Reads the view model at call time; each call sends Confirm again.
     */
    override fun invoke() {
        fragment.viewModel.dispatch(MaintenancePaymentDestinations.Confirm.INSTANCE)
    }
}
