/*
 * Runs a follow-stores popup screen: events given to dispatch go into one shared flow, and
 * separate collectors pick out load, dismiss and store-toggle events. Loads fill the private state
 * flow and a loading flag, which are combined into uiState and mirrored into the SavedStateHandle.
 * One-off effects such as failures, the too-many-stores notice and navigation go through an
 * unbounded channel that is added to the base class's channels. Construction dispatches
 * ContinueClicked so the stores load at once.
 */
package com.torronor.majica.features.homepopup.update.followstores

import androidx.lifecycle.SavedStateHandle
import repository.MyStoresRepository
import androidx.lifecycle.viewModelScope
import logging.Logger2
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain.model.Store
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.Result2
import norrotro.NorroTroEvent
import norrotro.NorroTroSideEffect
import norrotro.toStoreUi

class NorroTroViewModel(
    private val taggedWrapper: MyStoresRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * With unlimited capacity, send never suspends, so the collectors that send effects are never
     * held up by a slow consumer.
     */
    val sideEffects = Channel<NorroTroSideEffect>(Channel.UNLIMITED)
    private val uiStateFlow = MutableStateFlow(NorroTroUiState.INITIAL)
    private val storesFlow = MutableStateFlow<List<Store>>(emptyList())
    private val isLoadingFlow = MutableStateFlow(true)


    /**
     * With no replay, only collectors that are already active see an event; the extra buffer of 64
     * lets emit return without waiting for slow collectors.
     */
    private val eventsFlow = MutableSharedFlow<NorroTroEvent>(
        replay = 0,
        extraBufferCapacity = 64
    )

    init {
        channels.add(sideEffects)
    }

    /**
     * Puts the separate loading flag onto the stored state and saves each combined value; after
     * process death, the first value comes from the handle if one was saved.
     */
    val uiState: StateFlow<NorroTroUiState> = combine(uiStateFlow, isLoadingFlow) { uiState, isLoading -> uiState.copy(isLoading = isLoading) }
        .onEach { savedStateHandle[STATE_KEY] = it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, savedStateHandle.get<NorroTroUiState>(STATE_KEY) ?: NorroTroUiState.INITIAL)

    val followingStores = uiState.map { it.followingStore }

    init {
        eventsFlow.onEach { Logger2.tag(logTag); Logger2.debug("-> Action=$it") }
            .launchIn(viewModelScope)

        eventsFlow.filterIsInstance<NorroTroEvent.ContinueClicked>()
            .flatMapLatest {
                flow {
                    emit(Result2.Empty)
                    val response = taggedWrapper.getMyStoresInformation()
                    val result = when (response) {
                        is Ok -> Result2.Content(response.value)
                        is Err -> Result2.Error(response.error)
                    }
                    emit(result)
                }
            }
            .onEach { handleChangeStoreResult(it) }
            .launchIn(viewModelScope)

        eventsFlow.filterIsInstance<NorroTroEvent.DismissClicked>()
            .onEach {
                // Sends only the selected stores; each non-favorite store has its flag flipped to
                // false, so selected A and favorite B arrive as A unselected and B selected;
                // nothing is sent while followingStore is null.
                uiState.value
                    .followingStore
                    ?.filter { it.isSelected }
                    ?.map { if (!it.isFavorite) it.copy(isSelected = !it.isSelected) else it }
                    ?.also { sideEffects.send(NorroTroSideEffect.GotoUpdateMyStore(it)) }
            }
            .launchIn(viewModelScope)

        eventsFlow.filterIsInstance<NorroTroEvent.StoreSelected>()
            .map { it.store }
            .onEach { onStoreSelected(it) }
            .launchIn(viewModelScope)

        // This is the initial load; without it the screen stays in its loading state until an
        // event arrives.
        dispatch(NorroTroEvent.ContinueClicked.INSTANCE)
    }

    fun dispatch(action: NorroTroEvent) {
        viewModelScope.launch { eventsFlow.emit(action) }
    }

    private suspend fun handleChangeStoreResult(result: Result2<List<Store>>) {
        when (result) {
            is Result2.Content -> {
                storesFlow.value = result.content
                uiStateFlow.update { state ->
                    state.run {
                        val followingStore = result.content.map { it.toStoreUi() }
                        // Only the first store with favoriteFlg true is preselected: for stores A,
                        // B (favorite) and C, only B starts selected, and with no favorite, none
                        // do.
                        val myStore = result.content
                            .firstOrNull { it.favoriteFlg == true }
                            ?.toStoreUi()

                        copy(
                            myStore = myStore,
                            followingStore = followingStore.map { store ->
                                store.copy(isSelected = myStore != null && store.storeId == myStore.storeId)
                            },
                        )
                    }
                }
                isLoadingFlow.value = false
            }

            is Result2.Error -> {
                // Clears the loading state before reporting the error, so the screen does not keep
                // loading behind the failure.
                isLoadingFlow.value = false
                sideEffects.send(NorroTroSideEffect.Failure(result.error))
            }

            Result2.Empty -> {
                isLoadingFlow.value = true
            }
        }

    }

    private suspend fun onStoreSelected(store: StoreUi) {
        // Snapshot taken before the toggle, so a rejected selection can be put back as it was.
        val beforeUpdate = uiStateFlow.value.followingStore?.toList()
        uiStateFlow.update { state ->
            state.run {
                copy(
                    followingStore = followingStore?.map { s ->
                        if (store.storeId == s.storeId) s.copy(isSelected = !s.isSelected) else s
                    }.orEmpty()
                )
            }
        }

        // More than 10 selected stores: notify and restore the previous selection
        if (uiStateFlow.value.followingStore.orEmpty().count { it.isSelected } > 10) {
            sideEffects.send(NorroTroSideEffect.Idle.INSTANCE)
            // With 10 already selected, toggling an 11th makes 11, so the list reverts; a
            // deselection lowers the count and is never reverted.
            uiStateFlow.update {
                it.copy(
                    followingStore = beforeUpdate
                )
            }
        }
    }

    companion object {
        private const val STATE_KEY = "com.torronor.majica.features.homepopup.update.followstores.NorroTroViewModel.state"
    }
}
