package com.torronor.majica.features.auth.store.follow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import logging.Logger
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.features.auth.BusinessGroupUi
import com.torronor.majica.features.auth.StoreUi
import com.torronor.majica.features.auth.store.follow.BusinessGroupStoreItem.BusinessGroupItem
import com.torronor.majica.features.auth.store.follow.BusinessGroupStoreItem.StoreItem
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
     * A SharedFlow without replay drops any action emitted while nothing is collecting it.
     */
    private val events = MutableSharedFlow<StoreAction>(extraBufferCapacity = DEFAULT_BUFFER)
    /**
     * The channel is unlimited, so send never suspends the next-action collector.
     */
    internal val channel: Channel<List<StoreUi>> = Channel<List<StoreUi>>(Channel.UNLIMITED).apply { channels.add(this) }

    private val mutableState = MutableStateFlow(
        savedStateHandle.get<MelroRexUIState>(STATE_TAG)?.copy()
            ?: MelroRexUIState.DEFAULT
    )

    init {
        mutableState
            .onEach {
                // Every state change is written back, so the restore above sees the latest
                // selection.
                savedStateHandle[STATE_TAG] = it
            }
            .launchIn(viewModelCoroutineScope)
    }

    val uiState: StateFlow<MelroRexUIState> = mutableState.asStateFlow()

    init {
        events
            .onEach {
                Logger.tag(tag)
                Logger.log("Dispatch $it")
            }
            .launchIn(viewModelCoroutineScope)

        // Stores are grouped only when the restored state has none yet. After a restore,
        // GetStoresInformation actions are ignored entirely.
        if (mutableState.value.storeItemByBusinessCategory == null) {
            events
                .filterIsInstance<StoreAction.GetStoresInformation>()
                .mapNotNull { it.storeInformation }
                .onEach { storeInformation ->
                    mutableState.update {
                        // If two groups share an ID, associateBy keeps the last one.
                        val storeItemByBusinessCategory = storeInformation.businessGroups.associateBy(BusinessGroupUi::businessGroupId)
                            .mapValues { BusinessGroupItem(it.value) }
                            .let { businessGroupItems ->
                                storeInformation.stores
                                    .let { stores ->
                                        if (it.maxOptions != 1) {
                                            stores
                                        } else {
                                            // The sorts are stable and applied in turn, so the
                                            // last comparator is the primary key and the earlier
                                            // ones only break ties: sort order first, then name,
                                            // then rank. This happens only when a single store may
                                            // be chosen.
                                            stores
                                                .sortedWith(StoreRankComparator())
                                                .sortedWith(StoreNameComparator())
                                                .sortedWith(StoreSortComparator())
                                        }
                                    }
                                    .groupBy({ businessGroupItems[it.businessGroupId] }) { store -> StoreItem(store, store.selected) }
                            }

                        it.copy(storeItemByBusinessCategory = storeItemByBusinessCategory)
                    }
                }
                .launchIn(viewModelCoroutineScope)
        }

        handleSetMaxOptions()

        handleToggleStoreSelectionAction()

        handleNextAction()

    }

    private fun handleSetMaxOptions() {
        events
            .filterIsInstance<StoreAction.SetMaxOptions>()
            .map { it.maxOptions }
            .onEach { maxOptions ->
                mutableState.update { it.copy(maxOptions = maxOptions) }
            }
            .launchIn(viewModelCoroutineScope)
    }

    private fun handleToggleStoreSelectionAction() {
        // Every item equal to the action's store is flipped, in every group. When nothing is
        // loaded yet, the state stays null.
        events
            .filterIsInstance<StoreAction.ToggleStoreSelection>()
            .map { action ->
                mutableState.value.storeItemByBusinessCategory?.mapValues { (_, stores) ->
                    stores.map { item ->
                        if (item.store == action.store) item.copy(isSelected = !item.isSelected) else item
                    }
                }
            }
            .onEach { storeItemByBusinessCategory ->
                mutableState.update { it.copy(storeItemByBusinessCategory = storeItemByBusinessCategory) }
            }
            .launchIn(viewModelCoroutineScope)
    }

    private fun handleNextAction() {
        // Pressing next with no selection sends nothing. Otherwise the chosen stores go to the
        // channel.
        events
            .filterIsInstance<StoreAction.Next>()
            // Only continue when at least one store is selected
            .mapNotNull { selectedStores().ifEmpty { null } }
            .map { stores -> stores.map { it.store } }
            .onEach { channel.send(it) }
            .launchIn(viewModelCoroutineScope)
    }

    fun selectedBusinessGroups(): List<BusinessGroupItem> {
        // A group is listed when any of its stores is selected. Stores under the null key add no
        // group.
        return mutableState.value.storeItemByBusinessCategory?.mapNotNull { entry -> entry.key.takeIf { entry.value.any { store -> store.isSelected } } } ?: emptyList()
    }

    fun selectedStores(): List<StoreItem> {
        return mutableState.value.storeItemByBusinessCategory?.values?.flatMap { it.filter { store -> store.isSelected } } ?: emptyList()
    }

    var currentIndex = -1

    fun currentIndexText(): String {
        return currentIndex.toString()
    }

    private val viewModelCoroutineScope: CoroutineScope
        get() = viewModelScope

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
