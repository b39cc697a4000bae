/*
 * Fetches the account's suspension status from the members repository and turns it into UI state
 * plus one-off events. Each request runs as a small flow collected in viewModelScope: it first
 * emits Loading, then Content or Error. One stage toggles isLoading in the StateFlow, and a second
 * stage sends IsSuspended through the unbounded event channel. Every state change is also written
 * into the SavedStateHandle.
 */
package com.torronor.majica.features.home.suspendaccount

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core2.base.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.domain.repository.MembersRepository
import app.shared.Result2
import home.suspendaccount.SuspendAccountState

class SuspendAccountViewModel(
    private val accountRepository: MembersRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val eventChannel = Channel<SuspendAccountState>(Channel.UNLIMITED)
    private val mutableStateFlow = MutableStateFlow(SuspendAccountStateUI.DEFAULT)
    val state = mutableStateFlow.asStateFlow()

    init {
        channels += eventChannel

        // Persist every state change so it survives process death
        mutableStateFlow.onEach {
            // The whole Parcelable state object is stored under this fully qualified key, which is
            // why SuspendAccountStateUI implements Parcelable.
            savedStateHandle["com.torronor.majica.features.home.suspendaccount.SuspendAccountViewModel.state"] = it
        }.launchIn(viewModelScope)

        // Runs once at construction; the next button asks again.
        isSuspended()
    }

    /**
     * Asks for the account's suspend status; the answer goes out as IsSuspended, a failure only
     * ends the loading.
     */
    fun isSuspended() {
        flow {
            emit(Result2.Loading)
            emit(
                when (val result = accountRepository.getSuspendAccountStatus()) {
                    is Ok -> Result2.Content(result.value.status)
                    is Err -> Result2.Error(result.error)
                }
            )
        }
            .onEach {
                // Loading sets isLoading to true and both outcomes set it back to false, so an
                // Error clears the loading flag without sending any event.
                when (it) {
                    is Result2.Content, is Result2.Error -> {
                        mutableStateFlow.update { curState ->
                            curState.copy(isLoading = false)
                        }
                    }

                    Result2.Loading -> {
                        mutableStateFlow.update { curState ->
                            curState.copy(isLoading = true)
                        }
                    }
                }
            }
            .onEach {
                when (it) {
                    is Result2.Content -> {
                        // Only the exact, case-sensitive status "Suspended" yields true; any other
                        // string, such as "Active", sends IsSuspended(false). The channel is
                        // unlimited, so this send never suspends.
                        eventChannel.send(
                            SuspendAccountState.IsSuspended(it.content == "Suspended")
                        )
                    }
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }
}
