/*
 * Loads a store list, tracks which store is selected and sends that selection to the account
 * repository, all driven by events passed to dispatch. One shared event flow feeds three init
 * pipelines: load events (plus one at start), store events that move the selection, and reset
 * events that save it. The pipelines write private state flows that combine into uiState, which is
 * mirrored into the SavedStateHandle. Failures and a finished save go out once each through the
 * channel.
 */
package com.torronor.majica.features.home.store.changestore

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import repository.MyStoresRepository
import app.changestore.ChangeStoreEvent
import app.changestore.ChangeStoreResult
import changestore.toStoreUi
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import logging.Logger2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2
import app.usecase.SourceHolder

class SupportChangeStoreViewModel(
    private val wrapper: MyStoresRepository,
    private val sourceHolder: SourceHolder,
    private val stateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Capacity is unlimited, so the send calls in the pipelines never suspend, even before
     * anything collects.
     */
    val channel: Channel<ChangeStoreResult> = Channel(Channel.UNLIMITED)

    init {
        channels.add(channel)
    }

    /**
     * Seeded from the saved state so a recreated view model keeps its last selection, or EMPTY if
     * nothing was saved.
     */
    private val _uiState = MutableStateFlow(stateHandle.get<SupportChangeStoreUiState>(SUPPORT_CHANGE_STORE_UI_STATE) ?: SupportChangeStoreUiState.EMPTY)
    /**
     * Domain stores from the last successful load, kept so the reset result can return the Store
     * that matches the selected StoreUi.
     */
    private val _stores = MutableStateFlow<List<Store>>(emptyList())
    /**
     * Starts true because the first load begins at once through onStart, and it overrides any
     * saved isLoading.
     */
    private val _loading = MutableStateFlow(true)

    private val _actions = MutableSharedFlow<ChangeStoreEvent>(extraBufferCapacity = 64)

    /**
     * The saved value is only the initial state until combine emits. Eagerly starts collecting at
     * creation, so the snapshot on the next line stays current.
     */
    val uiState: StateFlow<SupportChangeStoreUiState> = run {
        val savedState = stateHandle.get<SupportChangeStoreUiState>(SUPPORT_CHANGE_STORE_UI_STATE) ?: SupportChangeStoreUiState.EMPTY
        combine(_uiState, _loading) { uiState, loading ->
            uiState.copy(isLoading = loading)
        }.onEach {
            stateHandle[SUPPORT_CHANGE_STORE_UI_STATE] = it
        }.stateIn(viewModelScope, SharingStarted.Eagerly, savedState)
    }

    init {
        _actions.onEach {
            Logger2.setTag(logTag)
            Logger2.log("-> Action=${it}")
        }.launchIn(viewModelScope)

        // onStart adds one trigger, so the stores load once at creation without any
        // LoadStoreEvent.
        _actions
            .filter { it is ChangeStoreEvent.LoadStoreEvent }
            .map { Unit }
            .onStart { emit(Unit) }
            .flatMapLatest {
                flow<Result2<List<Store>>> {
                        emit(Result2.Empty)
                        val result = when (val outcome = wrapper.getMyStoresInformation()) {
                            is Ok -> Result2.Content(outcome.value)
                            is Err -> Result2.Error(outcome.error)
                        }
                        emit(result)
                    }
            }.onEach { result ->
                when (result) {
                    is Result2.Empty -> _loading.value = true
                    is Result2.Error -> {
                        _loading.value = false
                        channel.send(ChangeStoreResult.FailureResult(result.error))
                    }
                    is Result2.Content -> {
                        _stores.value = result.content
                        // The first store flagged as favorite becomes the selection. With stores
                        // A, B(favorite), C, myStore is B and only B is selected. With no
                        // favorite, nothing is selected.
                        val myStore = result.content.firstOrNull { it.favoriteFlg == true }?.toStoreUi()
                        val storeUis = result.content.map { it.toStoreUi() }
                        _uiState.update { state ->
                            state.copy(
                                myStore = myStore,
                                followingStore = storeUis.map {
                                    it.copy(
                                        isSelected = myStore != null && it.storeId == myStore.storeId
                                    )
                                }
                            )
                        }
                        _loading.value = false
                    }
                }
            }.launchIn(viewModelScope)

        // Selecting replaces myStore and marks entries whose storeId matches. A null list becomes
        // empty, and the store need not be in the list.
        _actions
            .filter { it is ChangeStoreEvent.StoreUiEvent }
            .map { (it as ChangeStoreEvent.StoreUiEvent).storeUi }
            .onEach { storeUi ->
                _uiState.update { state ->
                    state.copy(
                        myStore = storeUi,
                        followingStore = state.followingStore?.map {
                            it.copy(isSelected = storeUi.storeId == it.storeId)
                        } ?: emptyList()
                    )
                }
            }.launchIn(viewModelScope)

        // There is no onStart, so nothing is saved until a ResetEvent arrives. A newer event
        // cancels an unfinished save.
        _actions
            .filter { it is ChangeStoreEvent.ResetEvent }
            .map { Unit }
            .flatMapLatest {
                flow<Result2<Any?>> {
                        emit(Result2.Empty)
                        // Reads the selection when the save runs. With no selection, null ids are
                        // passed.
                        val myStore = _uiState.value.myStore
                        val myStoreId = myStore?.storeId
                        val myStoreBeId = myStore?.businessGroupId
                        val repository = sourceHolder.accountRepository
                        val result = when (val outcome = repository.updateMyStoreFavorite(myStoreBeId, myStoreId, myStoreId)) {
                            is Ok -> Result2.Content(outcome.value)
                            is Err -> Result2.Error(outcome.error)
                        }
                        emit(result)
                    }.onEach { result ->
                        when (result) {
                            is Result2.Empty -> _loading.value = true
                            is Result2.Error -> {
                                _loading.value = false
                                channel.send(ChangeStoreResult.FailureResult(result.error))
                            }
                            is Result2.Content -> {
                                val myStore = _uiState.value.myStore
                                // Maps the selection back to its Store from the last load. If
                                // there is no match, SuccessResult carries null.
                                val selectedStore = _stores.value.find { myStore?.storeId == it.storeId }
                                channel.send(ChangeStoreResult.SuccessResult(selectedStore))
                                _loading.value = false
                            }
                        }
                    }
            }.launchIn(viewModelScope)
    }

    /**
     * Emits from a coroutine on viewModelScope so callers need not suspend.
     */
    fun dispatch(action: ChangeStoreEvent) {
        viewModelScope.launch {
            _actions.emit(action)
        }
    }

    private companion object {
        const val SUPPORT_CHANGE_STORE_UI_STATE =
            "com.torronor.majica.features.home.store.changestore.SupportChangeMyStoreViewModel.state"
    }
}
