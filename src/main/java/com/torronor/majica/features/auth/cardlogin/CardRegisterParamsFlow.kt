/*
 * Turns a stream of Empty actions into a stream of card registration params, each built against
 * the view model's state at the moment that action arrives.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction as Act
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import usecase.CardRegisterUseCase

class CardRegisterParamsFlow(
    private val upstream: Flow<Act.Empty>,
    private val model: CardLoginViewModel,
) : Flow<CardRegisterUseCase.CardRegisterParams> {
    override suspend fun collect(collector: FlowCollector<CardRegisterUseCase.CardRegisterParams>) =
        upstream.collect(CardRegisterParamsCollector(collector, model))
}
