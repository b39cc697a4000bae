package com.torronor.majica.features.charge

import app.charge.AuthResult

/**
 * Dispatches the loading action to the view model.
 */
internal class ChargeInitLoadingAction(private val fragment: ChargeFragment) : Function0<Unit> {
    override fun invoke() {
        // The fragment's viewModel is resolved on each call, not captured once.
        fragment.viewModel.dispatch(AuthResult.Loading.INSTANCE)
    }
}
