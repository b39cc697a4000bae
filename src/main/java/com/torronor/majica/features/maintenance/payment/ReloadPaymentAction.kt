package com.torronor.majica.features.maintenance.payment

/** Asks the view model to reload. */
private class ReloadPaymentAction(
    private val fragment: MaintenancePaymentFragment
) : () -> Unit {
    /**
     * Reads the fragment's view model on each call, not at construction.
     */
    override fun invoke() {
        fragment.viewModel.refresh()
    }
}
