/*
 * Invoking runs ChargeViewModel.confirmPassword with the held view model and password, passing
 * null as its second argument.
 */
package com.torronor.majica.features.charge.container

class PasswordConfirmationRequest(
    private val viewModel: ChargeViewModel,
    private val password: String
) {

    suspend operator fun invoke(): Any? =
        ChargeViewModel.confirmPassword(viewModel, null, password)
}
