/*
 * Turns each submit flow emission into a CardAuthResult action on the view model's action channel
 * and keeps the submitting flag in step.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.CardAuthResult
import com.torronor.majica.domain.model.CardAuth
import app.shared.Result2
import usecase.CardLoginUseCase

internal class CardAuthSubmitResultHandler(
    private val viewModel: CardAuthViewModel,
) {

    suspend operator fun invoke(it: Result2<Pair<CardAuth, CardLoginUseCase.CardLoginParams>>) {
        val action = when (it) {
            is Result2.Content -> it.content.let { pair ->
                CardAuthResult.CardAuthSuccess(
                    pair.first,
                    pair.second.cardNo,
                    pair.second.pinNo
                )
            }

            is Result2.Error -> CardAuthResult.CardAuthFailure(it.error)
            // Loading sends no action; only the submitting flag changes.
            Result2.Loading -> null
        }
        action?.let { viewModel.actionChannel.send(it) }
        // True only for Loading; Content or Error clear it after their action is sent.
        viewModel._submittingState.value = (it == Result2.Loading)
    }
}
