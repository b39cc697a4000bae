/*
 * Validates each upstream value by collecting through CardNumberValidationCollector; upstream must
 * emit strings, as CardNumberValueFlow does, or the cast throws.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.CardValidationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CardNumberValidationFlow(
    private val upstream: Flow<Any?>
) : Flow<CardValidationResult> {

    override suspend fun collect(collector: FlowCollector<CardValidationResult>) {
        upstream.collect(CardNumberValidationCollector(collector))
    }
}
