/*
 * Turns each submit input into CardPinParams built from the view model's current UI state, read
 * when the input arrives rather than carried by it. Emission happens only when the state holds no
 * validation errors and both a card number and a PIN. Otherwise the input is dropped without any
 * signal.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import app.usecase.CardRegistrationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitMapNotNullFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: MajicaCalveRenViewModel
): Flow<CardRegistrationUseCase.CardPinParams> {
    override suspend fun collect(collector: FlowCollector<CardRegistrationUseCase.CardPinParams>) {
        upstream.collect(MapNotNullCollector(collector, viewModel))
    }

    class MapNotNullCollector<T>(
        private val downstream: FlowCollector<CardRegistrationUseCase.CardPinParams>,
        private val viewModel: MajicaCalveRenViewModel
    ): FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The upstream must supply only CardNoArgInput, because any other value throws
            // ClassCastException here.
            value as CardAuthInput.CardNoArgInput
            // uiState.value is read once, so the errors, card number and PIN all come from the
            // same snapshot.
            val uiState = viewModel.uiState.value
            val cardModel = uiState.cardNo
            val pinModel = uiState.cardPin

            // Only submit when there are no validation errors and both card number and PIN are present
            val mapped = if (
                uiState.validationErrors.isEmpty() && cardModel != null && pinModel != null
            ) {
                (cardModel to pinModel).let { (p1, p2) ->
                    CardRegistrationUseCase.CardPinParams(p1, p2)
                }
            } else {
                // Example: if the PIN is set but cardNo is null, or if any validation error
                // remains, mapped becomes null and nothing is emitted.
                null
            }
            mapped?.also {
                downstream.emit(it)
            }
        }
    }
}
