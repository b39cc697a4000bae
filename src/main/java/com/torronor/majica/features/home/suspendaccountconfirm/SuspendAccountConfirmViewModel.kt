/*
 * Turns a Confirm event into one repository call that sets the member's suspend-account status to
 * "Suspended". Progress goes out through a state flow and the outcome through a one-shot effect
 * channel. Callers push events with dispatch into eventFlow. The init pipeline keeps only Confirm
 * events and runs the call as a Loading-then-result flow. Each emission updates isLoading first
 * and is then sent to effectChannel, and every state change is also copied into the
 * SavedStateHandle.
 */
package com.torronor.majica.features.home.suspendaccountconfirm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.flatMapLatest
import com.torronor.majica.core2.base.BaseViewModel
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2
import suspendaccount.SuspendAccountConfirmEvent
import suspendaccount.SuspendAccountConfirmResult
import app.usecase.MembersHolder
import kotlinx.coroutines.CoroutineScope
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

class SuspendAccountConfirmViewModel(
    val dependencies: MembersHolder,
    val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * With no replay, an event reaches only collectors already subscribed; the buffer of 64 lets
     * emit return without waiting for the collector.
     */
    val eventFlow = MutableSharedFlow<SuspendAccountConfirmEvent>(extraBufferCapacity = 64)

    /**
     * Unlimited capacity means send never suspends, so outcomes queue until a receiver takes each
     * one once.
     */
    val effectChannel = Channel<SuspendAccountConfirmResult>(Channel.UNLIMITED)
    private val _stateFlow = MutableStateFlow(SuspendAccountStateUI.initial)

    val stateFlow: StateFlow<SuspendAccountStateUI> = _stateFlow.asStateFlow()

    init {
        channels += effectChannel

        // Keep the latest state in the saved state handle
        stateFlow.onEach { state ->
            savedStateHandle[SUSPEND_ACCOUNT_STATE] = state
        }.launchIn(viewModelScope)


        val updateAccountSuspended = eventFlow
            .filterIsInstance<SuspendAccountConfirmEvent.Confirm>()
            .flatMapLatest { _ ->
                flow<Result2<Unit>> {
                    emit(Result2.Loading)
                    val result = dependencies.membersRepository.updateSuspendAccountStatus("Suspended")
                    emit(
                        when (result) {
                            is Ok -> Result2.Content(Unit)
                            is Err -> Result2.Error(result.error)
                        }
                    )
                }
            }

        // The first onEach sets isLoading, so when the second onEach sends Success or Failure for
        // the same result, the state already shows loading finished.
        updateAccountSuspended.onEach { result ->
            when (result) {
                is Result2.Content -> {
                    _stateFlow.update { it.copy(isLoading = false) }
                }

                is Result2.Error -> {
                    _stateFlow.update { it.copy(isLoading = false) }
                }

                Result2.Loading -> {
                    _stateFlow.update { it.copy(isLoading = true) }
                }
            }
        }.onEach { result ->
            when (result) {
                is Result2.Content -> {
                    effectChannel.send(SuspendAccountConfirmResult.Success.instance)
                }

                is Result2.Error -> {
                    effectChannel.send(SuspendAccountConfirmResult.Failure(result.error))
                }

                Result2.Loading -> {}
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Emitting inside a viewModelScope coroutine keeps dispatch non-suspending for callers.
     */
    fun dispatch(event: SuspendAccountConfirmEvent) {
        val scope: CoroutineScope = viewModelScope
        scope.launch {
            eventFlow.emit(event)
        }
    }

    companion object {
        private const val SUSPEND_ACCOUNT_STATE =
            "com.torronor.majica.features.home.suspendaccountconfirm.SuspendAccountConfirmViewModel.state"
    }

}
