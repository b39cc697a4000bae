/*
 * Runs three integration fetches, one for each IntegrateState event type, and reports their
 * progress and outcome. dispatch pushes events into a shared flow, and init attaches one pipeline
 * to the action stream of each event subtype. Each pipeline emits Result2.Empty to mark loading,
 * then Content or Error from the repository. It rewrites the UI state from each result and sends a
 * one-off IntegrateResult through the effects channel. Every UI state change is also written to
 * the SavedStateHandle.
 */
package com.torronor.majica.features.integrate.listmethod

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.data2.repository.CalveRenRepositoryImpl
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.integrate.hilt.IntegrateResult
import app.integrate.hilt.IntegrateState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import ui.Result2
import com.torronor.majica.domain2.model.integrate.card.donpen.DonPenCardIntegrate
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrate
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformation
import app.usecase.PinInfoUseCase
import app.usecase.PinStatusUseCase
import app.prefs.AppPreferences
import com.torronor.majica.features.integrate.ucs.confirm.keep

class ListMethodIntegrateViewModel(
    private val majicaIntegrateUseCase: PinInfoUseCase,
    private val donPenIntegrateUseCase: PinInfoUseCase,
    private val nordeVexUseCase: PinStatusUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val preferences: AppPreferences,
) : BaseViewModel() {

    /**
     * The capacity is unlimited, so send inside the pipelines never suspends waiting for the UI,
     * and results wait in the channel until they are received.
     */
    val effects = Channel<IntegrateResult>(capacity = Channel.UNLIMITED)

    /**
     * There is no replay, so an event emitted while nothing collects is lost. Up to 64 events can
     * queue before emit has to wait for collectors.
     */
    private val events = MutableSharedFlow<IntegrateState>(extraBufferCapacity = 64)

    // A restored state never resumes in the loading state.
    private val mutableUiState: MutableStateFlow<ListMethodUIState> =
        MutableStateFlow(savedStateHandle.get<ListMethodUIState>(STATE)?.copy(isLoading = false) ?: ListMethodUIState.Idle)

    val uiState = mutableUiState.asStateFlow()

    /**
     * Launching on viewModelScope lets non-suspending UI code call this method.
     */
    fun dispatch(effect: IntegrateState) {
        viewModelScope.launch {
            events.emit(effect)
        }
    }

    init {
        channels.add(effects)

        // Every value, including the initial one, is stored under STATE so the state can be
        // restored later. This requires ListMethodUIState to be a type that SavedStateHandle can
        // store.
        mutableUiState.onEach { savedStateHandle[STATE] = it }
            .launchIn(viewModelScope)

        // A LoadingState event starts the majica fetch, passing the fixed key "majica" to the
        // repository.
        events.action<IntegrateState.LoadingState>().flatMapLatest {
            flow<Result2<MajicaIntegrate>> {
                emit(Result2.Empty)

                emit(
                    when (val either = (majicaIntegrateUseCase.pinRepository as CalveRenRepositoryImpl).getIntegrateInformation("majica")) {
                        is Ok -> Result2.Content(either.value)
                        is Err -> Result2.Error(either.error)
                    },
                )
            }.onEach { result ->
                mutableUiState.update { ListMethodUIState(isLoading = result == Result2.Empty) }
                // Empty maps to null, so only the loading flag changes and no effect is sent. For
                // example, the sequence Empty then Content sets isLoading true, then false, and
                // sends one MajicaIntegrateSuccess. The state is replaced with a fresh
                // ListMethodUIState, not copied, so any other fields go back to their defaults.
                when (result) {
                    is Result2.Content -> IntegrateResult.MajicaIntegrateSuccess(result.content)
                    is Result2.Error -> IntegrateResult.IntegrateFailure(result.error)
                    Result2.Empty -> null
                }?.let { effect -> effect.run { effects.send(this) } }
            }
        }.launchIn(viewModelScope)

        // An IdleState event starts the DonPen fetch, calling the repository without a cast or a
        // key.
        events.action<IntegrateState.IdleState>().flatMapLatest {
            flow<Result2<DonPenCardIntegrate>> {
                emit(Result2.Empty)
                when (val something = donPenIntegrateUseCase.pinRepository.getDonPenIntegrateInformation()) {
                    is Ok -> {
                        emit(Result2.Content(something.value))
                    }

                    is Err -> emit(Result2.Error(something.error))
                }
            }.onEach { result ->
                mutableUiState.update { ListMethodUIState(isLoading = result == Result2.Empty) }
                when (result) {
                    is Result2.Content -> IntegrateResult.DonPenIntegrateSuccess(result.content)
                    is Result2.Error -> IntegrateResult.IntegrateFailure(result.error)
                    Result2.Empty -> null
                }?.let { effect -> effect.run { effects.send(this) } }
            }
        }.launchIn(viewModelScope)

        // An ErrorState event starts the NordeVex fetch with the key "ucs" and a newly generated
        // random UUID string for each request.
        events.action<IntegrateState.ErrorState>().flatMapLatest {
            flow<Result2<NordeVexInformation>> {
                emit(Result2.Empty)
                emit(
                    when (
                        val pit = (nordeVexUseCase.pinRepository as CalveRenRepositoryImpl).getNordeVexInformation(
                            "ucs",
                            UUID.randomUUID().toString(),
                        )
                    ) {
                        is Ok -> Result2.Content(pit.value)
                        is Err -> Result2.Error(pit.error)
                    },
                )
            }.onEach { result ->
                mutableUiState.update { ListMethodUIState(isLoading = result == Result2.Empty) }
                // The information is passed to preferences.keep before it is wrapped, so it is
                // stored before the success effect is sent.
                when (result) {
                    is Result2.Content -> IntegrateResult.NordeVexSuccess(result.content.also(preferences::keep))
                    is Result2.Error -> IntegrateResult.IntegrateFailure(result.error)
                    Result2.Empty -> null
                }?.let { effect -> effect.run { effects.send(this) } }
            }
        }.launchIn(viewModelScope)
    }

    private companion object {
        /**
         * The key is qualified by the full class name so it stays distinct from other keys in the
         * same SavedStateHandle.
         */
        const val STATE: String = "com.torronor.majica.features.integrate.listmethod.ListMethodIntegrateViewModel.state"
    }
}
