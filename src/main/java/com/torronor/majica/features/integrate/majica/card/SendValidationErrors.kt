/*
 * Forwards each validation-errors effect to the view model's actionChannel through a suspending
 * send.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthEffect

internal class SendValidationErrors(
    private val viewModel: MajicaCalveRenViewModel
) {
    suspend operator fun invoke(item: CardAuthEffect.ValidationErrorsEffect) {
        viewModel.actionChannel.send(item)
    }
}
