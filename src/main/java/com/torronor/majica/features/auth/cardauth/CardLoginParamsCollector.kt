/*
 * Turns each Idle event into login params from the current view model state, dropping the event
 * when submission is not possible.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.FlowCollector
import usecase.CardLoginUseCase

class CardLoginParamsCollector(
    private val collector: FlowCollector<CardLoginUseCase.CardLoginParams>,
    private val viewModel: CardAuthViewModel,
) : FlowCollector<AuthEvent.Idle> {

    override suspend fun emit(value: AuthEvent.Idle) {
        val state = viewModel.state.value
        val params =
            when {
                // Any validation error, or a null card or PIN, yields null and nothing is emitted
                // downstream.
                state.validationErrors.isNotEmpty() || state.card == null || state.pinno == null -> null
                else -> CardLoginUseCase.CardLoginParams(state.card, state.pinno)
            }
        if (params != null) {
            collector.emit(params)
        }
    }
}
