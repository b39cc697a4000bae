/*
 * Maps each card-number focus change to a CardNoValidationErrors effect, emitting one effect per
 * upstream item. The effect is built around the mapper function itself, which is never called
 * here. This mirrors the card PIN mapping flow, but it accepts only CardNoFocusChanged inputs.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthEffect
import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FocusMapFlow(
    private val upstream: Flow<CardAuthInput.CardNoFocusChanged>,
    private val mapper: () -> Set<CardAuthenticationUIState.AuthenticationValidateError>
): Flow<CardAuthEffect.ValidationErrorsEffect.CardNoValidationErrors> {

    override suspend fun collect(collector: FlowCollector<CardAuthEffect.ValidationErrorsEffect.CardNoValidationErrors>) {
        upstream.collect(MapCollector(collector, mapper))
    }

    class MapCollector<T>(
        private val downstream: FlowCollector<CardAuthEffect.ValidationErrorsEffect.CardNoValidationErrors>,
        private val mapper: () -> Set<CardAuthenticationUIState.AuthenticationValidateError>
    ): FlowCollector<T> {
        override suspend fun emit(value: T) {
            // This acts only as a type guard, since the focus event's contents do not reach the
            // effect; any other type throws ClassCastException.
            value as CardAuthInput.CardNoFocusChanged
            downstream.emit(
                CardAuthEffect.ValidationErrorsEffect.CardNoValidationErrors(mapper)
            )
        }
    }
}
