/*
 * Turns dispatched actions into a repository request and reports the outcome both as state and as
 * one-off results. dispatch emits into the actions flow. Each GetIntegrateInformation action runs
 * a flow that first marks the state as loading, then calls getIntegrateInformation with "majica".
 * The Ok or Err result clears the loading flag and sends a Success or Failure on effects. Every
 * state change is also copied into the SavedStateHandle under the key read at construction.
 */
package com.torronor.majica.features.integrate.majica.description

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrate
import description.IntegrateDescriptionAction
import features.integrate.description.IntegrateResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2
import app.usecase.PinInfoUseCase

class IntegrateDescriptionViewModel(
     val repositories: PinInfoUseCase,
    private val stateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Unbounded, so send never suspends while results wait for a collector; the channel is also
     * added to the base class's channels list.
     */
    val effects = Channel<IntegrateResult>(Channel.UNLIMITED).also { channels.add(it) }
    /**
     * Extra buffer lets emit return at once while subscribers lag.
     */
    val actions = MutableSharedFlow<IntegrateDescriptionAction>(extraBufferCapacity = 64)

    // A restored state always starts out not loading
    val uiState: MutableStateFlow<IntegrateDescriptionUIState> = MutableStateFlow(
        if (stateHandle.get<IntegrateDescriptionUIState>("com.torronor.majica.features.integrate.majica.description.IntegrateDescriptionViewModel.state") != null) IntegrateDescriptionUIState(
            false
        ) else IntegrateDescriptionUIState.DEFAULT
    )

    val state = uiState.asStateFlow()

    init {
        uiState.onEach {
            // Uses the same key the constructor reads, so a rebuilt view model finds a saved
            // state.
            stateHandle["com.torronor.majica.features.integrate.majica.description.IntegrateDescriptionViewModel.state"] = it
        }.launchIn(viewModelScope)

        actions.action<IntegrateDescriptionAction.GetIntegrateInformation>().flatMapLatest {
                flow<Result2<MajicaIntegrate>> {
                    // Emitting Empty first puts the screen into loading before the repository call
                    // starts.
                    emit(Result2.Empty)
                    // Maps Ok to Content and Err to Error, so the later when only handles Result2
                    // cases.
                    emit(
                        when (val result = repositories.pinRepository.getIntegrateInformation("majica")) {
                            is Ok -> Result2.Content(result.value)
                            is Err -> Result2.Error(result.error)
                        }
                    )
                }.onEach { repoResult ->

                    val effect = when (repoResult) {
                        is Result2.Content -> {
                            IntegrateResult.Success(
                                repoResult.content
                            )
                        }
                        is Result2.Error -> {
                            IntegrateResult.Failure(
                                repoResult.error
                            )
                        }
                        is Result2.Empty -> {
                            // Empty sends no effect; it only drives the loading flag.
                            null
                        }
                    }
                    // The Empty step sets loading = true. The following Content or Error step sets
                    // it back to false.
                    uiState.update {
                        IntegrateDescriptionUIState(
                            loading = repoResult is Result2.Empty
                        )
                    }
                    // One action therefore yields at most one effect: a single Success or Failure
                    // after the call returns.
                    effect?.let { effects.send(it) }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Emits from a coroutine because emit is a suspend call and dispatch is not.
     */
    fun dispatch(action: IntegrateDescriptionAction) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

}
