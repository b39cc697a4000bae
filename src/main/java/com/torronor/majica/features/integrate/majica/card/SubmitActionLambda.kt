/*
 * Builds a cold flow per submit call: nothing reaches the repository until the returned flow is
 * collected, and each collection runs a fresh SubmitActionFlowLambda with the given params.
 */
package com.torronor.majica.features.integrate.majica.card

import com.torronor.majica.domain2.model.integrate.card.majica.MajicaCalveRenConfirm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Result2
import app.usecase.CardRegistrationUseCase

internal class SubmitActionLambda(
    private val viewModel: MajicaCalveRenViewModel,
) {
    operator fun invoke(input: CardRegistrationUseCase.CardPinParams): Flow<Result2<MajicaCalveRenConfirm>> =
        flow { SubmitActionFlowLambda(viewModel, input).invoke(this) }
}
