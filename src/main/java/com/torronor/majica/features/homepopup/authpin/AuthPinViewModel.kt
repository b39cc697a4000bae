/*
 * Turns PIN events from the screen into UI state and one-shot check results. dispatch feeds each
 * event into a shared flow, and pipelines started in init react to it: one logs every event, one
 * validates each PinChanged value into the pin and its error set, and one runs a repository check
 * on PinEventNoop. The check switches isLoading on and off and sends its outcome through a
 * channel. Every state change is written to the SavedStateHandle, which also supplies the starting
 * state.
 */
package com.torronor.majica.features.homepopup.authpin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain2.model.mypage.AuthPin
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import pinauth.AuthResult
import pinauth.PinEvent
import pinauth.PinValidationResult
import app.prefs.AppPreferences
import ui.Result2
import app.usecase.PinCheckUseCase

class AuthPinViewModel (
    private val repository: PinCheckUseCase,
    private val sharedPrefManager: AppPreferences,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Unlimited capacity lets send add results without waiting for the screen to read them.
     */
    private val actionChannel: Channel<AuthResult> = Channel(Channel.Factory.UNLIMITED)
    /**
     * With no replay, events emitted while nothing collects are dropped; the extra buffer holds up
     * to 64 events for slow collectors.
     */
    private val actionFlow: MutableSharedFlow<PinEvent> = MutableSharedFlow(extraBufferCapacity = 64)


    /**
     * Assigned in init because its first value depends on the restored state.
     */
    private val uiState: MutableStateFlow<AuthPinUIState>

    init {
        channels.add(actionChannel)
        // Restore the saved state, but never start in the loading state
        val initialState = savedStateHandle.get<AuthPinUIState>(STATE_KEY)?.copy(
            isLoading = false,
        ) ?: AuthPinUIState.initial
        uiState = MutableStateFlow(initialState)

        // Logs every event under logTag.
        actionFlow.onEach {
                Logger2.setTag(logTag)
                Logger2.debug("-> Action=$it")
            }.launchIn(viewModelScope)

            // A StateFlow gives its current value to a new collector, so the initial state is
            // saved too.
            uiState.onEach {
                savedStateHandle[STATE_KEY] = it
            }.launchIn(viewModelScope)

            // onStart re-validates the restored pin before any input. For example, "12" gives
            // INVALID_LENGTH_PIN, "" or null gives EMPTY_PIN, and "1234" gives no error, which
            // leaves errors empty.
            actionFlow
                .filterIsInstance<PinEvent.PinChanged>()
                .map { it.value }
                .onStart { emit(initialState.pin) }
                .map {
                    PinValidationResult(
                        it,
                        when {
                            it.isNullOrEmpty() -> PinValidationError.EMPTY_PIN
                            it.length != 4 ->  PinValidationError.INVALID_LENGTH_PIN
                            else -> null
                        },
                    )
                }
                .distinctUntilChanged()
                .onEach {
                uiState.update { state ->
                    state.copy(
                        pin = it.pin,
                        errors = setOfNotNull(
                            it.error,
                        )
                    )
                }
            }.launchIn(viewModelScope)

            // The check uses the pin held in the state at that moment, not a value from the event.
            actionFlow.filterIsInstance<PinEvent.PinEventNoop>()
                .map {
                    PinCheckUseCase.PinParams(
                        uiState.value.pin
                    )
                }.flatMapLatest { params ->
                    flow<Result2<AuthPin>> {
                        // Emitted first so the collector below turns on isLoading before the
                        // request runs.
                        emit(Result2.Empty)
                        // A null pin is sent as an empty string.
                        val result =  repository.authPinRepository.authPin(params.pinNo ?: "")
                        val new2Result  = when (result) {
                                is Err -> Result2.Error(result.error)
                                is Ok -> Result2.Content(result.value)
                            }
                        emit(new2Result)
                    }
                }.onEach { result ->
                    when(result) {
                        is Result2.Error -> {
                            uiState.update {
                                it.copy(
                                    isLoading = false,
                                )
                            }
                            // isLoading is cleared before the failure is sent.
                            actionChannel.send(AuthResult.Failure(result.error))
                        }

                        is Result2.Content -> {
                            uiState.update {
                                it.copy(
                                    isLoading = false,
                                )
                            }
                            val model = result.content
                            // Stored as the inverse of the result: authentication true sets
                            // needAuthPin to false.
                            sharedPrefManager.needAuthPin = !model.authentication
                            actionChannel.send(AuthResult.Success(model.authentication))
                        }

                        Result2.Empty -> {
                            uiState.update {
                                it.copy(
                                    isLoading = true,
                                )
                            }
                        }
                    }
                }.launchIn(viewModelScope)

    }//main init


    /**
     * Read-only view for the screen.
     */
    val uiStateFlow = uiState.asStateFlow()

    /** Results of the PIN checks, each read once by the screen. */
    val actionEvents: ReceiveChannel<AuthResult> get() = actionChannel

    /**
     * emit suspends, so it runs in a coroutine; events sent before the pipelines start collecting
     * can be lost.
     */
    fun dispatch(event: PinEvent) {
        viewModelScope.launch {
            actionFlow.emit(event)
        }
    }

    private companion object {
        /**
         * The same key is used to restore the state in init and to save each change.
         */
        const val STATE_KEY = "com.torronor.majica.features.home.authpin.STATE_KEY"
    }

}
