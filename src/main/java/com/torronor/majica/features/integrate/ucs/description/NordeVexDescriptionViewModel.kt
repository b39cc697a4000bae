/*
 * Holds the state of a description screen with a terms-agreement flag and loads information
 * records, keeping the state in a SavedStateHandle across recreation. Events from dispatch go into
 * a shared flow. Two collectors started in init read it: boolean events set the agreement flag,
 * and refresh events fetch a record through the repository. The fetch result toggles the loading
 * flag and is sent as a one-off result on effectChannel.
 */
package com.torronor.majica.features.integrate.ucs.description

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ucs.description.UcsDescriptionEvent
import app.ucs.description.NordeVexInfoResult
import app.prefs.AppPreferences
import app.usecase.PinStatusUseCase
import com.torronor.majica.features.integrate.ucs.confirm.keep
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.data2.repository.CalveRenRepositoryImpl
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.Result2 as Result
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformation
import java.util.UUID

class NordeVexDescriptionViewModel(
    private val repositories: PinStatusUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val preferences: AppPreferences
) : BaseViewModel() {

    /**
     * The buffer is unlimited, so send from the result handler does not suspend while no one is
     * receiving.
     */
    val effectChannel = Channel<NordeVexInfoResult>(Channel.UNLIMITED)

    private val actions = MutableSharedFlow<UcsDescriptionEvent>(extraBufferCapacity = 64)

    /**
     * A restored state always starts with isLoading false, so an interrupted fetch does not leave
     * the screen in a loading state.
     */
    private val uiState = MutableStateFlow(
        savedStateHandle.get<NordeVexDescriptionUIState>(STATE_KEY)?.copy(isLoading = false) ?: NordeVexDescriptionUIState.EMPTY
    )

    val state: StateFlow<NordeVexDescriptionUIState> = uiState.asStateFlow()

    init {
        channels += effectChannel

        // Every state change is written under STATE_KEY, which is what the restore above reads.
        uiState.onEach {
            savedStateHandle[STATE_KEY] = it
        }.launchIn(viewModelScope)

        actions.filterIsInstance<UcsDescriptionEvent.BooleanEvent>()
            .onEach { event ->
                uiState.update { it.copy(isAgreedTerm = event.value) }
            }.launchIn(viewModelScope)

        // Each refresh first emits Empty, which marks loading, and then Content or Error from a
        // request that carries a new random UUID.
        actions.filterIsInstance<UcsDescriptionEvent.RefreshEvent>().flatMapLatest {
            flow<Result<NordeVexInformation>> {
                emit(Result.Empty)
                val code = UUID.randomUUID().toString()

                emit(
                    when (val result = (repositories.pinRepository as CalveRenRepositoryImpl).getNordeVexInformation("ucs", code)) {
                        is Ok -> Result.Content(result.value)
                        is Err -> Result.Error(result.error)
                    }
                )
            }.onEach { result ->
                uiState.update { it.copy(isLoading = result == Result.Empty) }
                // Empty maps to null, so only Content and Error reach effectChannel; Content is
                // passed to preferences.keep before it is wrapped.
                when(result) {
                    is Result.Content -> NordeVexInfoResult.Success(result.content.also(preferences::keep))
                    is Result.Error -> NordeVexInfoResult.Failure(result.error)
                    Result.Empty -> null
                }?.let {
                    effectChannel.send(it)
                }
            }

        }.launchIn(viewModelScope)
    }

    fun dispatch(event: UcsDescriptionEvent) {
        // Emitting inside a coroutine lets dispatch return at once even if the action buffer is
        // full.
        viewModelScope.launch {
            actions.emit(event)
        }
    }

    private companion object {
        const val STATE_KEY = "com.torronor.majica.features.integrate.ucs.description.IntegrateDescriptionViewModel.state"
    }

}
