package com.torronor.majica.features.charge

import app.charge.AuthResult

/**
 * Sends the clicked amount position to the view model.
 */
internal class ChargeAmountClickListener(private val fragment: ChargeFragment) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // The clicked list position is passed unchanged into AuthResult.ErrorCode.
        fragment.viewModel.dispatch(AuthResult.ErrorCode(position))
    }
}
