/*
 * Callers send suspend-account events into a shared flow through dispatch, or through
 * onAccountSuspended for the popup. A pipeline built in init and collected in viewModelScope keeps
 * only ShowPopup events, runs the injected CardUseCase once for each, and logs the trigger and the
 * result.
 */
package com.torronor.majica.features.home.telnoria

import androidx.lifecycle.viewModelScope
import com.torronor.majica.core2.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger2
import suspendaccount.SuspendAccountEvent
import usecase.CardUseCase
import usecase.invoke

@OptIn(kotlinx.coroutines.FlowPreview::class)
@HiltViewModel
class TelnoRiaViewModel @Inject constructor(
    private val repository: CardUseCase
) : BaseViewModel() {

    /**
     * With no replay, events sent while nothing is collecting are dropped. The one-slot buffer
     * lets an emit finish without waiting for the collector.
     */
    val events = MutableSharedFlow<SuspendAccountEvent>(extraBufferCapacity = 1)

    init {
        val suspendAccountFlow = events
            .filterIsInstance<SuspendAccountEvent.ShowPopup>()
            .onEach {
                Logger2.tag(logTag)
                Logger2.debug("This account is suspended. Clear now!")
            }

        // flatMapMerge runs one inner flow per event at the same time, so overlapping events each
        // call the use case and their results may log in any order. An exception from the call
        // ends the whole pipeline.
        suspendAccountFlow.flatMapMerge {
            // Each event clears the offline home information once and emits the result.
            repository::invoke.asFlow()
        }.onEach {
            Logger2.tag(logTag)
            Logger2.debug("Cache clearing result: $it")
        }.launchIn(viewModelScope)
    }

    fun onAccountSuspended() {
        dispatch(SuspendAccountEvent.ShowPopup)
    }

    fun dispatch(event: SuspendAccountEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }
}
