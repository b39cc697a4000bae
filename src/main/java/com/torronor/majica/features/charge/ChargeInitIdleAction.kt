package com.torronor.majica.features.charge

import app.charge.AuthResult

/**
 * Dispatches the idle action to the view model.
 */
internal class ChargeInitIdleAction(private val fragment: ChargeFragment) : Function0<Unit> {
    override fun invoke() {
        // The view model is looked up when invoked, not when built.
        fragment.viewModel.dispatch(AuthResult.Idle.INSTANCE)
    }
}
