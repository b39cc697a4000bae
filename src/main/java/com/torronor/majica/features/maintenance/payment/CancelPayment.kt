/*
 * Dispatches the Cancel destination to the fragment's view model from a suspending call.
 */
package com.torronor.majica.features.maintenance.payment

import app.maintenance.payment.MaintenancePaymentDestinations

private suspend fun cancelPayment(fragment: MaintenancePaymentFragment) {
    fragment.viewModel.dispatch(MaintenancePaymentDestinations.Cancel.INSTANCE)
}
