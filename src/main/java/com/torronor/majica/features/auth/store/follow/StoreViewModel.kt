/*
 * Holds the store-selection state for a screen and drives it with actions that dispatch pushes
 * into one shared event flow, where collectors started during construction filter by action type.
 * Loaded store information becomes a map from business group items to their store items,
 * SetMaxOptions updates the limit, and a reload sends a Next selection event with the selected
 * stores and groups through the channel. State changes are mirrored into the saved state handle,
 * so a recreated view model resumes from them instead of the default.
 */
package com.torronor.majica.features.auth.store.follow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import logging.Logger
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.features.auth.BusinessGroupUi
import com.torronor.majica.features.auth.StoreUi
import com.torronor.majica.features.auth.store.follow.BusinessGroupStoreItem.BusinessGroupItem
import com.torronor.majica.features.auth.store.follow.BusinessGroupStoreItem.StoreItem
import app.store.ui.SelectionEvent
import app.store.ui.StoreAction
import app.store.ui.StoreNameComparator
import app.store.ui.StoreRankComparator
import app.store.ui.StoreSortComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StoreViewModel(
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * With no replay, only collectors already subscribed see an action; the 64-slot buffer lets
     * emit return without waiting on slow collectors until it fills.
     */
    private val events = MutableSharedFlow<StoreAction>(extraBufferCapacity = DEFAULT_BUFFER)
    /**
     * The channel is unlimited, so send never suspends the action collectors.
     */
    internal val channel: Channel<SelectionEvent> = Channel<SelectionEvent>(Channel.UNLIMITED).apply { channels.add(this) }

    /**
     * A state saved under STATE_TAG is restored as a copy; with nothing saved, DEFAULT is used.
     */
    internal val mutableState = MutableStateFlow(
        savedStateHandle.get<MelroRexUIState>(STATE_TAG)?.copy()
            ?: MelroRexUIState.DEFAULT
    )

    init {
        // A StateFlow hands its current value to a new collector, so the starting state is written
        // back as well as later changes.
        mutableState
            .onEach {
                savedStateHandle[STATE_TAG] = it
            }
            .launchIn(viewModelCoroutineScope)
    }

    val uiState: StateFlow<MelroRexUIState> = mutableState.asStateFlow()

    /**
     * The store id of the last toggled store, -1 before any toggle.
     */
    var lastToggledStoreId: Int = -1

    init {
        events
            .onEach {
                Logger.tag(logTag)
                Logger.log("Dispatch $it")
            }
            .launchIn(viewModelCoroutineScope)

        // Loading is wired only when the starting state has no map, so after a restore that kept
        // the map, GetStoresInformation actions change nothing.
        if (mutableState.value.storeItemByBusinessCategory == null) {
            events
                .filterIsInstance<StoreAction.GetStoresInformation>()
                .mapNotNull { it.storeInformation }
                .onEach { storeInformation ->
                    mutableState.update {
                        // Groups are keyed by id, and a repeated id keeps the last group; stores
                        // whose businessGroupId matches no group are grouped under a null key,
                        // each starting with its own isSelected flag.
                        val storeItemByBusinessCategory = storeInformation.businessGroups.associateBy(BusinessGroupUi::businessGroupId)
                            .mapValues { BusinessGroupItem(it.value) }
                            .let { businessGroupItems ->
                                storeInformation.stores
                                    .let { stores ->
                                        if (it.maxOptions != 1) {
                                            // Here it is the state being updated, so incoming
                                            // store order is kept whenever maxOptions is anything
                                            // but exactly 1.
                                            stores
                                        } else {
                                            // sortedWith is stable, so the final order follows
                                            // StoreSortComparator, with ties broken by name and
                                            // then by rank.
                                            stores
                                                .sortedWith(StoreRankComparator<StoreUi>())
                                                .sortedWith(StoreNameComparator<StoreUi>())
                                                .sortedWith(StoreSortComparator<StoreUi>())
                                        }
                                    }
                                    .groupBy({ businessGroupItems[it.businessGroupId] }) { store -> StoreItem(store, store.isSelected) }
                            }

                        // Only the map is replaced; every other field of the state is kept.
                        it.copy(storeItemByBusinessCategory = storeItemByBusinessCategory)
                    }
                }
                .launchIn(viewModelCoroutineScope)
        }

        handleSetMaxOptions()

        handleToggleStoreSelectionAction()

        handleNextAction()

    }

    /**
     * Sorting reads maxOptions when stores load, so a new limit changes the order only for later
     * loads.
     */
    private fun handleSetMaxOptions() {
        events
            .filterIsInstance<StoreAction.SetMaxOptions>()
            .map { it.max }
            .onEach { maxOptions ->
                mutableState.update { it.copy(maxOptions = maxOptions) }
            }
            .launchIn(viewModelCoroutineScope)
    }

    private fun handleToggleStoreSelectionAction() {
        ToggleStoreSelectionFlow(events.filterIsInstance<StoreAction.ToggleStoreItem>(), this)
            .onEach { item -> handleToggleStoreItem(item) }
            .launchIn(viewModelCoroutineScope)
    }

    /**
     * Goes on only with at least one selected store, carrying the selected stores and their
     * groups.
     */
    private fun handleNextAction() {
        // An empty selection turns into null through ifEmpty and is dropped by mapNotNull, so no
        // event is sent; both lists are read from the state at the moment of the reload.
        events
            .filterIsInstance<StoreAction.ReloadStores>()
            .mapNotNull { selectedStores().ifEmpty { null } }
            .onEach { stores -> channel.send(SelectionEvent.Next(stores, selectedBusinessGroups())) }
            .launchIn(viewModelCoroutineScope)
    }

    fun selectedBusinessGroups(): List<BusinessGroupItem> {
        // Example: group A holding one selected and one unselected store and group B holding only
        // unselected stores gives [A]; a null map gives an empty list.
        return mutableState.value.storeItemByBusinessCategory?.mapNotNull { entry -> entry.key.takeIf { entry.value.any { store -> store.isSelected } } } ?: emptyList()
    }

    fun selectedStores(): List<StoreItem> {
        // Stores come out grouped in map order, which groupBy keeps as the order in which each
        // group first appears in the loaded list.
        return mutableState.value.storeItemByBusinessCategory?.values?.flatMap { it.filter { store -> store.isSelected } } ?: emptyList()
    }

    fun selectedStoreId(): Int = lastToggledStoreId

    var currentIndex = -1

    /**
     * Gives "-1" until currentIndex is assigned.
     */
    fun currentIndexText(): String {
        return currentIndex.toString()
    }

    /**
     * viewModelScope is cancelled when the view model is cleared, which stops every collector
     * started here.
     */
    private val viewModelCoroutineScope: CoroutineScope
        get() = viewModelScope

    /**
     * Each call launches its own coroutine, so the caller never waits on emit, and nothing is
     * emitted once the scope is cancelled.
     */
    fun dispatch(action: StoreAction) {
        viewModelCoroutineScope.launch {
            events.emit(action)
        }
    }

    private companion object {
        private const val DEFAULT_BUFFER = 64
        private const val STATE_TAG = "com.torronor.majica.features.auth.store.follow.StoreViewModel.state"
    }
}
