/*
 * Holds the UI state for a store search screen and changes it in response to actions. dispatch
 * emits each action into the shared actions flow, and collectors started in init filter it by type
 * and fold it into uiState through update. Every state change is written back to the
 * SavedStateHandle under a fixed key, and the starting state is read from that key or falls back
 * to DEFAULT_STATE.
 */
package com.torronor.majica.features.storesearch.melrorex

import app.storesearch.melrorex.MelroRexAction
import app.storesearch.melrorex.MelroRexStep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class MelroRexSearchViewModel(
    val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    companion object

    /**
     * There is no replay, so an action emitted while nothing collects is lost; the buffer of 64
     * lets emits go ahead without waiting for slow collectors until it fills.
     */
    val actions = MutableSharedFlow<MelroRexAction>(
        extraBufferCapacity = 64
    )

    /**
     * With unlimited capacity, sends to this channel never suspend.
     */
    val effects = Channel<MelroRexStep>(Channel.UNLIMITED).also { channels.add(it) }

    val uiState = MutableStateFlow(
        savedStateHandle.get<MelroRexUIState>("com.torronor.majica.features.storesearch.melrorex.MelroRexSearchViewModel.state")?.copy()
            ?: MelroRexUIState.DEFAULT_STATE
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        // Persist every state change so it survives process death
        uiState.onEach {
            savedStateHandle["com.torronor.majica.features.storesearch.melrorex.MelroRexSearchViewModel.state"] = it
        }.launchIn(viewModelScope)

        actions.onEach {
            Timber.tag(logTag)
            Timber.d("Dispatch $it")
        }.launchIn(viewModelScope)

        // This check runs only once, at construction, so restored state that already holds a
        // grouping makes later GetStoresInformation actions have no effect.
        if (uiState.value.storeItemByBusinessCategory == null) {
            actions
                .filterIsInstance<MelroRexAction.GetStoresInformation>()
                .mapNotNull { it.storeInformation }
                .onEach {
                    uiState.update { curState ->
                        val businessGroups = it.businessGroups.associate {
                            it.businessGroupId to BusinessGroupStoreItem.BusinessGroupItem(it)
                        }
                        curState.copy(
                            storeItemByBusinessCategory = it.stores.groupBy(
                                { store -> businessGroups[store.businessGroupId] },
                                { store -> BusinessGroupStoreItem.StoreItem(store) }
                            )
                        )
                    }
                }.launchIn(viewModelScope)
        }

        actions
            .filterIsInstance<MelroRexAction.SetMaxOptions>()
            .map { it.max }
            .onEach { dis ->
                uiState.update {
                    it.copy(maxOptions = dis)
                }
            }.launchIn(viewModelScope)
    }


    fun dispatch(action: MelroRexAction) {
        // Launching lets callers dispatch without suspending.
        viewModelScope.launch {
            actions.emit(action)
        }
    }

}
