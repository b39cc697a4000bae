package com.torronor.majica.features.charge

import app.charge.AuthResult

/**
 * Dispatches the dismissed action to the view model.
 */
internal class ChargeInitDismissAction(private val fragment: ChargeFragment) : Function0<Unit> {
    override fun invoke() {
        // Reads the fragment's viewModel at click time, not at construction.
        fragment.viewModel.dispatch(AuthResult.Dismissed.INSTANCE)
    }
}
