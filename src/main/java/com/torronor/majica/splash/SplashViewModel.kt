/*
 * Turns a single start request into a move of the splash state from INITIAL to READY. dispatch
 * launches a coroutine that emits Start into a shared flow, and the state pipeline filters for
 * Start and maps it to READY. State collection begins at construction in viewModelScope.
 */
package com.torronor.majica.splash

import action.SplashAction
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core2.base.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import state.SplashState

class SplashViewModel : BaseViewModel() {
    private val actionChannel = Channel<SplashAction>(Channel.UNLIMITED).also { channels.add(it) }
    /**
     * There is no replay, so an emission counts only once the eagerly started state collector has
     * subscribed.
     */
    private val _eventFlow = MutableSharedFlow<SplashAction>(extraBufferCapacity = 64)

    /**
     * Repeated dispatches map to READY again, and StateFlow skips equal values, so collectors see
     * READY only once.
     */
    val state: StateFlow<SplashState> =
        merge(
            _eventFlow.filterIsInstance<SplashAction.Start>()
                .map { SplashState.READY }
        ).stateIn(viewModelScope, SharingStarted.Eagerly, SplashState.INITIAL)

    fun dispatch() {
        viewModelScope.launch {
            _eventFlow.emit(SplashAction.Start)
        }
    }
}
