/*
 * Loads the user's stores when a MelroRexEntryPointImpl action is dispatched, turns them into UI
 * rows and exposes them as a StateFlow that is mirrored into SavedStateHandle. dispatch pushes
 * actions into a shared flow, and an init pipeline filters them, runs the repository call, and
 * folds Loading, Content and Error into the UI state. After each Content or Error it sends
 * StoreIdle or StoreFailure on the effect channel.
 */
package com.torronor.majica.features.home.store.melrorex

import androidx.lifecycle.SavedStateHandle
import repository.MyStoresRepository
import androidx.lifecycle.viewModelScope
import app.navigation.store.MelroRexEntryPoint
import app.navigation.store.StoreFailure
import app.navigation.store.StoreIdle
import app.navigation.store.StoreState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2
import com.torronor.majica.domain.model.Store
import timber.log.Timber
import kotlinx.coroutines.flow.flatMapLatest
import com.torronor.majica.core2.base.BaseViewModel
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

class SupportMelroRexViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: MyStoresRepository,
) : BaseViewModel() {

    /**
     * There is no replay, so an action emitted while nothing collects is lost. The extra buffer of
     * 64 lets emitters continue without waiting on slower collectors.
     */
    private val actionSharedFlow: MutableSharedFlow<MelroRexEntryPoint> =
        MutableSharedFlow(extraBufferCapacity = 64)

    /**
     * With UNLIMITED capacity, the send calls inside the state pipeline do not suspend. The
     * channel is also registered in the inherited channels list.
     */
    val effectChannel: Channel<StoreState> = Channel<StoreState>(capacity = Channel.UNLIMITED).also {
        channels.add(it)
    }

    private val isLoading = MutableStateFlow(false)

    /**
     * A restored state always starts with isLoading false, because a load that was running when
     * the state was saved is not restarted. With no saved entry, EMPTY is used.
     */
    private val mutableStateFlow = MutableStateFlow(
        savedStateHandle.get<SupportMelroRexUiState>(SAVED_STATE_KEY)?.copy(isLoading = false)
            ?: SupportMelroRexUiState.EMPTY
    )

    val stateFlow: StateFlow<SupportMelroRexUiState> =
        mutableStateFlow.asStateFlow()

    init {
        // Every state value is written under SAVED_STATE_KEY, which is what the restore above
        // reads back.
        mutableStateFlow
            .onEach { state ->
                savedStateHandle[SAVED_STATE_KEY] = state
                val logger = Timber
                logger.tag(logTag)
                logger.d("mutableStateFlow $state")
            }
            .launchIn(viewModelScope)

        actionSharedFlow
            .onEach { action ->
                val logger = Timber
                logger.tag(logTag)
                logger.d("actionSharedFlow $action")
            }
            .launchIn(viewModelScope)

        // Only MelroRexEntryPointImpl starts a load. Other entry points are only logged.
        val flow = actionSharedFlow.filterIsInstance<MelroRexEntryPoint.MelroRexEntryPointImpl>()
            .flatMapLatest {
                // flatMapLatest cancels a load still in progress when a newer
                // MelroRexEntryPointImpl arrives, so only the latest request reaches the state.
                flow<Result2<List<Store>>> {
                    // Loading is emitted before the repository call so the loading flag is already
                    // set while the stores load.
                    emit(Result2.Loading)
                    // This is a kotlin-result value: Ok becomes Content and Err becomes Error.
                    val result = repository.getMyStoresInformation()
                    emit(
                        when (result) {
                            is Ok -> Result2.Content(result.value)
                            is Err -> Result2.Error(result.error)
                        }
                    )
                }
            }

        flow.onEach { viewLoadableState ->
            mutableStateFlow.update { currentState ->
                when (viewLoadableState) {
                    is Result2.Error -> {
                        // Only the flag and error change, so the previously loaded myFollowStores
                        // stay visible.
                        currentState.copy(
                            isLoading = false,
                            error = viewLoadableState.error,
                        )
                    }

                    Result2.Loading -> {
                        // The existing list and error are kept while loading.
                        currentState.copy(isLoading = true)
                    }

                    is Result2.Content -> {
                        // The whole list is replaced on each success, and every row starts with
                        // isSelected, isFollowed and isCheckSelected false. Both storeShortName
                        // and shortName take the store's shortName. The error field keeps whatever
                        // value it had before.
                        currentState.copy(
                            isLoading = false,
                            myFollowStores = viewLoadableState.content.map { myStore ->
                                SupportMelroRexUi.MyMelroRexUi(
                                    storeId = myStore.storeId,
                                    businessGroupId = myStore.businessGroupId,
                                    businessCategory = myStore.businessCategory,
                                    storeShortName = myStore.shortName,
                                    iconPathM = myStore.iconPathM,
                                    useLocalImage = myStore.useLocalImage,
                                    isSelected = false,
                                    isFollowed = false,
                                    url = myStore.url,
                                    address = myStore.address,
                                    iconPathH = myStore.iconPathH,
                                    index = myStore.index,
                                    myStore = myStore.isMyStore,
                                    markType = myStore.markType,
                                    nameKana = myStore.nameKana,
                                    prefId = myStore.prefId,
                                    serialStoreId = myStore.serialStoreId,
                                    shortName = myStore.shortName,
                                    zipcode = myStore.zipcode,
                                    isCheckSelected = false,
                                    groupIds = myStore.groupId,
                                )
                            }
                        )
                    }
                }
            }

            // Effects are sent only after the state update above, so an effect collector that
            // reads stateFlow sees the new list or error.
            when (viewLoadableState) {
                is Result2.Error -> {
                    effectChannel.send(StoreFailure(viewLoadableState.error))
                }

                // Loading sends no effect and leaves the loading flag untouched
                Result2.Loading -> return@onEach
                is Result2.Content -> {
                    effectChannel.send(StoreIdle.INSTANCE)
                }
            }

            // Loading has already returned by this point, so only Error or Content get here, and
            // the comparison stores false.
            isLoading.value = viewLoadableState == Result2.Loading

        }.launchIn(viewModelScope)
    }

    private companion object {
        /**
         * The fully qualified key keeps this entry apart from other values in the same
         * SavedStateHandle.
         */
        internal const val SAVED_STATE_KEY = "com.torronor.majica.features.home.store.melrorex.SupportMelroRexViewModel.state"
    }

    /**
     * Any entry point can be dispatched and will be logged, but only MelroRexEntryPointImpl starts
     * a load. Each repeated one restarts the load.
     */
    fun dispatch(action: MelroRexEntryPoint) {
        viewModelScope.launch {
            actionSharedFlow.emit(action)
        }
    }

}
