/*
 * Maps a setup step to its result flow: SetupStarted runs the card-rank use case, and
 * SetupCompleted yields an empty flow.
 */
package com.torronor.majica.features.security.listmethod

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import result.Result2
import features.security.SecurityState
import app.util2.AppUtils

internal fun SecurityViewModel.setupStepFlow(
    step: SecurityState.SetupStep
): Flow<Result2<*>> = when (step) {

    SecurityState.SetupStep.SetupStarted -> {
        // Loading is emitted before the use case runs; each result is passed to
        // cardRankResultHandler, then expanded through cardRankTransform.
        AppUtils.flatMapConcat(
            (cardRankUseCase::invoke).asFlow()
                .onEach(cardRankResultHandler(this)),
            cardRankTransform(this),
        ).onStart { emitLoading() } // Loading

    }

    SecurityState.SetupStep.SetupCompleted -> {
        emptyFlow()
    }
}
