/*
 * Reacts to each submission state: content and errors are sent as one-shot effects on the view
 * model's action channel, and the submitting flag tracks whether the latest state is the loading
 * one.
 */
package com.torronor.majica.features.integrate.majica.card

import com.torronor.majica.domain2.model.integrate.card.majica.MajicaCalveRenConfirm
import app.calveren.CardAuthEffect
import ui.Result2

internal class SubmitStateLambda(
    private val viewModel: MajicaCalveRenViewModel,
) {
    suspend operator fun invoke(state: Result2<MajicaCalveRenConfirm>) {
        when (state) {
            is Result2.Content -> {
                viewModel.actionChannel.send(CardAuthEffect.Confirmed(state.content))
            }

            is Result2.Error -> {
                viewModel.actionChannel.send(CardAuthEffect.Failure(state.error))
            }

            // Empty sends no effect; only the submitting flag below changes, becoming true.
            Result2.Empty -> Unit
        }
        // Submitting while the loading state is shown
        viewModel.submitting.value = state === Result2.Empty
    }
}
