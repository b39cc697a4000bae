/*
 * Cold flow that maps upstream Idle events to login params; each collect wraps the collector in a
 * new CardLoginParamsCollector that reads view model state at emit time.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import usecase.CardLoginUseCase

class CardLoginParamsFlow(
    private val upstream: Flow<AuthEvent.Idle>,
    private val viewModel: CardAuthViewModel,
) : Flow<CardLoginUseCase.CardLoginParams> {

    override suspend fun collect(collector: FlowCollector<CardLoginUseCase.CardLoginParams>) {
        upstream.collect(CardLoginParamsCollector(collector, viewModel))
    }
}
