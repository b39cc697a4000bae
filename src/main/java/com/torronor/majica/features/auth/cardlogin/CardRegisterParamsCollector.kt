/*
 * On each Empty action, builds registration params from the view model's current UI state and
 * emits them only when that state is complete; otherwise the action is dropped without any signal.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction as Act
import kotlinx.coroutines.flow.FlowCollector
import usecase.CardRegisterUseCase

class CardRegisterParamsCollector(
    private val downstream: FlowCollector<CardRegisterUseCase.CardRegisterParams>,
    private val model: CardLoginViewModel,
) : FlowCollector<Act.Empty> {
    override suspend fun emit(value: Act.Empty) {
        // Reading the state once makes every check and the built params come from the same
        // snapshot.
        val uiState = model.uiState.value
        // For example, an empty error set with a card but a null pinno emits nothing.
        val params = if (uiState.validationErrors.isEmpty() && uiState.card != null && uiState.pinno != null) {
            CardRegisterUseCase.CardRegisterParams(uiState.card, uiState.pinno)
        } else {
            null
        }

        params?.let { downstream.emit(it) }
    }
}
