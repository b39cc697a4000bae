/*
 * Wraps each card-number string in a CardNoValidationResult that carries the string and an error
 * kind, or null when the value passes.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardNoValidationResult
import kotlinx.coroutines.flow.FlowCollector

internal class CardNoValidationMapper(
    private val collector: FlowCollector<CardNoValidationResult>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) = collector.emit(
        CardNoValidationResult(
            value,
            when {
                // Checks run in order, so "" reports EMPTY_CARD_NO rather than a length error; a
                // 15-character value gives INVALID_LENGTH_CARD_NO, and 16 or more gives null.
                value.isEmpty() -> CardAuthenticationUIState.AuthenticationValidateError.EMPTY_CARD_NO
                value.length < 16 -> CardAuthenticationUIState.AuthenticationValidateError.INVALID_LENGTH_CARD_NO
                else -> null
            }
        )
    )
}
