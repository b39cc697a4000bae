/*
 * Drives a confirmation screen that submits a stored card number for UCS integration and reports
 * the outcome as one-shot events. At construction, the card number and note values are read from
 * preferences into a state flow. Each Submit action reads that state, calls the repository, and
 * maps the result into a loading flag on the state plus a success or failure event on an unbounded
 * channel. Every state change is also written to the saved state handle, and a restored state
 * starts with loading cleared.
 */
package com.torronor.majica.features.integrate.ucs.confirm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapLatest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.prefs.AppPreferences
import ui.Result2 as Result
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVex
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformation
import nordevex.NordeVexConfirmAction
import app.nordevex.NordeVexResult
import app.usecase.CardUseCase

public class NordeVexConfirmViewModel public constructor(
    private val repositories: CardUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val sharedPrefersManager: AppPreferences
) : BaseViewModel() {
    /**
     * Unlimited capacity means the send in the result handler never suspends waiting for a
     * collector.
     */
    val submitChannel =
        Channel<NordeVexResult>(Channel.UNLIMITED).also(channels::add)
    internal val actionFlow =
        MutableSharedFlow<NordeVexConfirmAction>(extraBufferCapacity = 64)
    /**
     * isLoading is reset on restore, so a saved loading flag from an earlier request does not
     * carry over.
     */
    internal val stateFlow = MutableStateFlow(
        savedStateHandle.get<NordeVexConfirmUIState>("com.torronor.majica.features.integrate.ucs.confirm.NordeVexConfirmViewModel.state")?.copy(isLoading = false) ?: NordeVexConfirmUIState.EMPTY
    )

    init {
        // Keep the latest state in the saved state handle
        stateFlow.onEach { newState ->
            savedStateHandle["com.torronor.majica.features.integrate.ucs.confirm.NordeVexConfirmViewModel.state"] = newState
        }.launchIn(viewModelScope)
    }

    internal val uiState = stateFlow.asStateFlow()
    
    init {
        stateFlow.update {
            it.copy(
                cardNo = sharedPrefersManager.cardNo.orEmpty(),
                noteTitle = sharedPrefersManager.noteTitle.orEmpty(),
                noteDescription = sharedPrefersManager.noteDescription.orEmpty()
            )
        }

        actionFlow.filterIsInstance<NordeVexConfirmAction.Submit>().mapNotNull {
            val params = uiState.value
            // An empty card number drops the Submit with no request, no loading change and no
            // event.
            if (params.cardNo.isEmpty()) {
                return@mapNotNull null
            }
            CardUseCase.CardParams(params.cardNo)
        }.flatMapLatest { params ->
            flow<Result<NordeVex>> {
                // Empty marks the start of a request; downstream it turns isLoading on without
                // sending an event.
                emit(Result.Empty)
                val result = repositories.repository.integrateUcs(params.card)
                emit(
                    when (result) {
                        is Ok -> Result.Content(result.value)
                        is Err -> Result.Error(result.error)
                    }
                )
            }
        }.onEach { result ->
            val event = when (result) {
                is Result.Content -> {
                    // A missing note gives an empty title and description instead of blocking the
                    // success event.
                    val title = result.content.note?.title.orEmpty()
                    val description = result.content.note?.description.orEmpty()
                    NordeVexResult.Success(title, description)
                }
                is Result.Error -> {
                    NordeVexResult.Failure(result.error)
                }
                Result.Empty -> null
            }
            // isLoading is true only while Empty is the latest result, so Content or Error clears
            // it before the event is sent.
            stateFlow.update { it.copy(isLoading = result == Result.Empty) }
            if (event != null) {
                submitChannel.send(event)
            }
        }.launchIn(viewModelScope)
    }
}

/** Keeps the UCS information's card and notes, each only when present, for the confirmation. */
internal fun AppPreferences.keep(information: NordeVexInformation) {
    // Null fields are skipped, so values already stored in preferences stay in place.
    information.card?.let { cardNo = it }
    information.note?.title?.let { setNoteTitle(it) }
    information.note?.description?.let { noteDescription = it }
}
