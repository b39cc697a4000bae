/*
 * Builds a cold flow that emits Loading, then Content or Error from one fetch. Each Content or
 * Error also becomes a one-shot event sent on the channel registered under that event's key.
 */
package com.torronor.majica.main.api

import app.action.Event2
import com.torronor.majica.domain2.model.integrate.card.donpen.DonPenCardIntegrate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2

fun MainViewModel.setupGetDonPenIntegrateInformationAction(): Flow<Result2<DonPenCardIntegrate>> {
    return flow<Result2<DonPenCardIntegrate>> {
        // Loading comes first, so each collection yields exactly two values.
        emit(Result2.Loading)
        when (val response = fetchOptionUseCase.fetch()) {
            is Ok -> emit(Result2.Content(response.value))
            is Err -> emit(Result2.Error(response.error))
        }
    }.onEach { response ->
        // The copied state is not stored
        uiStateFlow.value.copy(isLoading = response === Result2.Loading)
        val event = when (response) {
            is Result2.Content -> Event2.GetDonPenIntegrateInformationSuccess(response.content)
            is Result2.Error -> Event2.GetDonPenIntegrateFailure(response.throwable)
            // Loading maps to no event, so nothing is sent for it.
            Result2.Loading -> null
        }
        if (event != null) {
            // A missing key throws IllegalStateException, which fails the flow.
            val channel = checkNotNull(singleEventChannels[event.key]) {
                "Must register ${event.key} in MainSingleEvent.Companion.KEYS before using!"
            } as Channel<Event2>
            channel.send(event)
        }
    }
}
