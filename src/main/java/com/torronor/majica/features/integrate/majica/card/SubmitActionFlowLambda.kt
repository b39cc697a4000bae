/*
 * Runs one card authentication submission and reports it to a collector: first Result2.Empty as
 * the loading signal, then the repository's Ok or Err outcome mapped to Content or Error.
 */
package com.torronor.majica.features.integrate.majica.card

import com.torronor.majica.domain2.model.integrate.card.majica.MajicaCalveRenConfirm
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2
import app.usecase.CardRegistrationUseCase

internal class SubmitActionFlowLambda(
    private val viewModel: MajicaCalveRenViewModel,
    private val input: CardRegistrationUseCase.CardPinParams,
) {
    suspend operator fun invoke(collector: FlowCollector<Result2<MajicaCalveRenConfirm>>) {
        // Loading state before the request is sent
        collector.emit(Result2.Empty)
        // Label, card number and PIN come from the params captured at construction.
        val result = viewModel.repository.pinRepository.integrateMajicaCardAuthentication(
            input.label,
            input.cardNo,
            input.pinNo
        )
        // Each invocation emits exactly two values, Empty then the outcome, which lets a consumer
        // such as SubmitStateLambda treat Empty as in progress.
        collector.emit(
            when (result) {
                is Ok -> Result2.Content(result.value)
                is Err -> Result2.Error(result.error)
            }
        )
    }
}
