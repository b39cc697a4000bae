/*
 * Holds a list of followed stores for a popup, lets the user mark one as their store, and on
 * dismissal saves every store's favorite flag through MyStoresRepository. Callers push actions
 * through dispatch into a shared flow, which collectors started in init handle. Clicks rewrite
 * uiState, while a dismissal toggles loading and sends a success or failure result through the
 * effects channel. uiState and loading are combined into stateJob, which state() exposes and which
 * is written to SavedStateHandle on each change so that a recreated instance resumes from it.
 * Construction requires an "args" entry in the SavedStateHandle.
 */
package com.torronor.majica.features.homepopup.update.mystore

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import repository.MyStoresRepository
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain.model.Store
import com.torronor.majica.domain2.model.request.RegistStoreParamRequest
import com.torronor.majica.domain2.model.request.RegistStoreRequest
import com.torronor.majica.features.homepopup.update.followstores.StoreUi
import com.torronor.majica.navigator.args.UpdateMyStoreArgs
import melrorex.UpdateMyStoreAction
import melrorex.UpdateMyStoreResult
import melrorex.buildChangeStoreUIState
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2

class UpdateMyStoreViewModel(
    private val repositories: MyStoresRepository,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    // Registered with the base view model so it is handled together with its other channels.
    private val effects = Channel<UpdateMyStoreResult>(capacity = Channel.UNLIMITED).also { channels.add(it) }
    /**
     * Non-null only when an earlier instance saved state under SAVED_STATE_KEY. Besides seeding
     * uiState, it decides at the end of init whether the list is rebuilt from args.
     */
    private val restoredState = savedStateHandle.get<UpdateMyStoreUiState>(SAVED_STATE_KEY)
    val uiState = MutableStateFlow(restoredState ?: UpdateMyStoreUiState.EMPTY)
    /**
     * Searched by storeId in the success branch of the Dismissed handler; this is a separate list
     * from the followingStore list inside uiState.
     */
    private val stores = MutableStateFlow<List<Store>>(emptyList())
    /**
     * True from the Empty emission until the save result arrives, and fed into stateJob alongside
     * uiState.
     */
    private val loading = MutableStateFlow(false)
    /**
     * With no replay, an action reaches only collectors already subscribed. The 64-slot buffer
     * lets emit return without waiting on slow collectors until the buffer fills.
     */
    private val actions = MutableSharedFlow<UpdateMyStoreAction>(extraBufferCapacity = 64)

    /**
     * Declared before stateJob and init, so it is initialized before init reads args.stores.
     * Construction throws if the entry is missing or holds null.
     */
    val args: UpdateMyStoreArgs = run {
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        // Checks the declared class, not the stored value, so the outcome is the same for every
        // instance.
        if (!Parcelable::class.java.isAssignableFrom(UpdateMyStoreArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(UpdateMyStoreArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                "${UpdateMyStoreArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        savedStateHandle.get<UpdateMyStoreArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
    }

    /**
     * Emits each upstream state's followingStore list unchanged, once per upstream value, without
     * dropping repeats.
     */
    private class FollowingStores(
        private val upstream: Flow<UpdateMyStoreUiState>,
    ) : Flow<List<StoreUi>> {

        override suspend fun collect(collector: FlowCollector<List<StoreUi>>) {
            upstream.collect { state ->
                collector.emit(state.followingStore)
            }
        }
    }

    /**
     * Eager sharing starts collecting at construction, so every combined state is written to
     * savedStateHandle even with no UI observing. The Dismissed handler also reads its current
     * value.
     */
    val stateJob = uiState.combine(loading, ::buildChangeStoreUIState)
        .onEach { state ->
            savedStateHandle[SAVED_STATE_KEY] = state
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = savedStateHandle.get<UpdateMyStoreUiState>(SAVED_STATE_KEY) ?: UpdateMyStoreUiState.EMPTY
        )

    init {
        // Logs each action as it passes; it runs beside the other collectors and does not affect
        // them.
        actions.onEach {
            Logger2.tag(logTag)
            Logger2.debug("-> Action=$it")
        }.launchIn(viewModelScope)

        actions.filter { it is UpdateMyStoreAction.StoreClicked }
            .map { (it as UpdateMyStoreAction.StoreClicked).storeUi }
            .onEach { storeUi ->
                uiState.update { currentState ->
                    val followingStores = currentState.followingStore.map {
                        // Passes true only for the entry whose storeId matches the clicked one.
                        // For example, clicking id 7 in [3, 7, 9] gives false, true, false.
                        StoreUi.copyWithSelected(it, storeUi.storeId == it.storeId)
                    }

                    // Setting myStore and the rebuilt list in one update means readers of uiState
                    // never see one changed without the other.
                    currentState.copy(
                        myStore = storeUi,
                        followingStore = followingStores
                    )
                }
            }.launchIn(viewModelScope)

        actions.filter { it is UpdateMyStoreAction.Dismissed }
            .flatMapLatest {
                flow {
                    // Emitted before the request so the Empty branch below raises loading while
                    // fenneLixStore runs.
                    emit(Result2.Empty)

                    // Taken from the combined state in stateJob, not from uiState directly.
                    val stores = stateJob.value.followingStore
                    val params = stateJob.value.followingStore.map {
                        RegistStoreParamRequest(
                            serialstoreid = it.storeId.toString(),
                            favoriteFlg = if (stores.size == 1 || it.isSelected) {
                                "1"
                            } else {
                                null
                            },
                        )
                    }.toList()

                    // Suspends until the repository answers. Its Ok or Err is turned into Content
                    // or Error for the branch below.
                    val result = repositories.fenneLixStore(RegistStoreRequest(params))
                    emit(
                        when (result) {
                            is Ok -> Result2.Content(result.value)
                            is Err -> Result2.Error(result.error)
                        }
                    )
                }.onEach { result ->
                    when (result) {
                        is Result2.Content -> {
                            // Here stores is the class field, not the local list built inside
                            // flow; the lookup gives null when no entry matches.
                            val updatedStore = stores.value.firstOrNull { it.storeId == uiState.value.myStore?.storeId }

                            // The effects channel is unlimited, so send does not suspend, and the
                            // effect waits in the channel until effect() is collected.
                            effects.send(UpdateMyStoreResult.Success(updatedStore))
                            loading.value = false
                        }
                        is Result2.Error -> {
                            // Unlike the success branch, loading is cleared before the failure
                            // effect is sent.
                            loading.value = false
                            effects.send(UpdateMyStoreResult.Failure(result.error))
                        }
                        is Result2.Empty -> {
                            loading.value = true
                        }
                    }
                }
            }.launchIn(viewModelScope)

        // Runs after the action collectors are launched. Unless a saved state was restored, it
        // seeds the list from args with no current store chosen, keeping each store's own
        // isSelected flag.
        if (restoredState == null) uiState.update {
            // This write passes through stateJob into savedStateHandle, so a recreated instance
            // has restoredState set and skips this seeding.
            it.copy(
                myStore = null,
                followingStore = args.stores.map { store ->
                    StoreUi(
                        storeId = store.storeId,
                        businessGroupId = store.businessGroupId,
                        businessCategory = store.businessCategory,
                        name = store.name,
                        iconPathM = store.iconPathM,
                        isUseImageLocal = store.isUseImageLocal,
                        isItemLoadMore = store.isItemLoadMore,
                        isSelected = store.isSelected,
                    )
                }
            )
        }
    }

    /**
     * receiveAsFlow delivers each effect to only one collector, once.
     */
    fun effect() = effects.receiveAsFlow()

    fun state() = stateJob

    /**
     * Emits on a new coroutine so callers need not suspend; the collectors started in init do the
     * handling.
     */
    fun dispatch(action: UpdateMyStoreAction) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    companion object {
        /**
         * Key under which the combined state is written and later read back at construction.
         */
        private const val SAVED_STATE_KEY =
            "com.torronor.majica.features.homepopup.update.mystore.UpdateMyStoreViewModel.state"
    }
}
