/*
 * Turns each item collected from upstream into a CardPinValidationErrors effect and emits it
 * downstream, one effect per upstream item. collect wraps the downstream collector in
 * CardPinMapCollector. The effect receives the mapper function itself, so this class never calls
 * it and computes no errors.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthEffect
import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CardPinFocusMapFlow(
    private val upstream: Flow<CardAuthInput>,
    private val mapper: () -> Set<CardAuthenticationUIState.AuthenticationValidateError>
): Flow<CardAuthEffect.ValidationErrorsEffect.CardPinValidationErrors> {

    override suspend fun collect(collector: FlowCollector<CardAuthEffect.ValidationErrorsEffect.CardPinValidationErrors>) {
        upstream.collect(CardPinMapCollector(collector, mapper))
    }

    class CardPinMapCollector<T>(
        private val downstream: FlowCollector<CardAuthEffect.ValidationErrorsEffect.CardPinValidationErrors>,
        private val mapper: () -> Set<CardAuthenticationUIState.AuthenticationValidateError>
    ): FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast only checks the type and its result is unused; any item that is not a
            // CardAuthInput throws ClassCastException before anything is emitted.
            value as CardAuthInput
            downstream.emit(
                CardAuthEffect.ValidationErrorsEffect.CardPinValidationErrors(mapper)
            )
        }
    }
}
