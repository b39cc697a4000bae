/*
 * Drives a store-change screen. Every action from the UI passes through one shared flow, and a
 * separate collector handles each action type. Loading fetches the favourite-store list, Located
 * fetches nearby stores, Idle swaps the short favourites list for the long one, and Positioned
 * looks up a fetched store and emits it as a selection. Both list states are written to
 * SavedStateHandle on each change and read back at construction. uiStateFlow joins them with a
 * loading flag, while selections and failures leave through the actions channel.
 */
package com.torronor.majica.features.storesearch.changestore

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.R
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.domain.model.Store
import com.torronor.majica.navigator.args.SearchStoreArgs
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2
import app.storesearch.ChangeStoreFragmentArgs
import app.storesearch.ChangeStoreState
import app.storesearch.StoreSearchResult
import storesearch.toStoreUi
import usecase.StoreLookupUseCase
import usecase.StoreUseCase

class ChangeStoreViewModel(
    private val melroRexUseCase: StoreUseCase,
    private val nearStoreUseCase: StoreLookupUseCase,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Reads back the state saved by melroRexResultFlow, falling back to EMPTY when the key is
     * absent, as on a first launch.
     */
    private val melroRexState =
        savedStateHandle.get<MelroRexUiState>(FOLLOW_STORE_STATE)
            ?: MelroRexUiState.EMPTY
    private val nearStoreState =
        savedStateHandle.get<NearStoreUiState>(NEAR_STORE_STATE)
            ?: NearStoreUiState.EMPTY

    /**
     * The args key is optional. When it is absent, args is null and the Loading handler takes the
     * first favourite from the fetched stores instead of the passed store.
     */
    private val searchArgs = ChangeStoreFragmentArgs(
        if (savedStateHandle.contains("args")) {
            // Checks the SearchStoreArgs class itself, not the stored value, so the throw depends
            // only on what that type implements.
            if (!Parcelable::class.java.isAssignableFrom(SearchStoreArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(SearchStoreArgs::class.java)
            ) {
                throw UnsupportedOperationException(
                    SearchStoreArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<SearchStoreArgs>("args")
        } else {
            null
        }
    )

    /**
     * An unlimited buffer lets send return without suspending, so the collectors below never block
     * on a slow consumer.
     */
    val actions = Channel<StoreSearchResult>(capacity = Channel.UNLIMITED)
        .also { channels.add(it) }
    /**
     * Each value emitted is also written to saved state, so the latest list survives process
     * recreation and is restored by melroRexState.
     */
    val melroRexResultFlow = MutableStateFlow(melroRexState)
        .also {
            it.onEach { state ->
                savedStateHandle[FOLLOW_STORE_STATE] = state
            }.launchIn(viewModelScope)
        }
    private val nearStoreResultFlow = MutableStateFlow(nearStoreState)
        .also {
            it.onEach { state ->
                savedStateHandle[NEAR_STORE_STATE] = state
            }.launchIn(viewModelScope)
        }
    /**
     * Collects the stores from both fetches. It is only appended to and never replaced, and
     * Positioned lookups search the whole list.
     */
    private val stores = MutableStateFlow<List<Store>>(emptyList())
    private val loadingFlow = MutableStateFlow(false)
    /**
     * Has no replay, and the buffer of 64 lets emit continue without waiting on the collectors
     * until that many actions are pending.
     */
    private val actionHandler = MutableSharedFlow<ChangeStoreState>(extraBufferCapacity = 64)

    /**
     * Shows the short favourites list followed by the nearby stores. For example, 6
     * favourite-section entries and 2 nearby stores give a list of 8 items.
     */
    val uiStateFlow: Flow<StoreUiState> =
        combine(
            melroRexResultFlow,
            nearStoreResultFlow,
            loadingFlow,
        ) { melroRexState, nearStoreState, loading ->
            StoreUiState(
                melroRexState.followingStoreShort + nearStoreState.stores,
                isLoading = loading
            )
        }

    /**
     * Emits from a coroutine, so callers on the UI side never suspend.
     */
    fun dispatch(action: ChangeStoreState) {
        viewModelScope.launch {
            actionHandler.emit(action)
        }
    }

    init {
        actionHandler.onEach {
            Logger.tag(logTag)
            Logger.log("-> Action=$it")
        }.launchIn(viewModelScope)
        // flatMapLatest cancels an in-flight fetch when a newer Loading action arrives, so only
        // the latest request updates the state. A null location passes null for both coordinates.
        actionHandler.filterIsInstance<ChangeStoreState.Loading>()
            .map { it.location }.flatMapLatest { location ->
                flow {
                    // Emitted first, so the collector sets the loading flag before the repository
                    // call starts.
                    emit(Result2.Loading)
                    melroRexUseCase.storeRepository.getChangeStoreInfo(
                        location?.first,
                        location?.second,
                    ).also {
                        when (it) {
                            is Ok -> {
                                emit(Result2.Content(it.value))
                            }

                            is Err -> {
                                emit(Result2.Error(it.error))
                            }
                        }
                    }
                }
            }.onEach { result ->
                when (result) {
                    is Result2.Content -> {
                        // A null store list drops this result, leaving stores and the list states
                        // untouched, and only clears the loading flag.
                        val stores = result.content?.stores ?: run {
                            loadingFlow.update { false }
                            return@onEach
                        }
                        // Puts these ahead of the stores already held, so near-store results that
                        // arrived earlier are kept and a Positioned lookup searches both sets.
                        this.stores.update { stores + it }
                        // Passed args take precedence. Without args, the first fetched store with
                        // favoriteFlg true is used. If none matches, myStore is null and
                        // listOfNotNull omits it.
                        val myStore = when (val args = searchArgs.args) {
                            null -> stores.firstOrNull { it.favoriteFlg == true }?.let {
                                StoreUi.MyStore(
                                    storeId = it.storeId,
                                    businessGroupId = it.businessGroupId,
                                    businessCategory = it.businessCategory,
                                    name = it.shortName,
                                    iconPathM = it.iconPathM,
                                    isUseImageLocal = it.useLocalImage,
                                )
                            }

                            else -> {
                                StoreUi.MyStore(
                                    storeId = args.storeId,
                                    businessGroupId = args.businessGroupId,
                                    businessCategory = args.businessCategory,
                                    name = args.shortName,
                                    iconPathM = args.iconPathM,
                                    isUseImageLocal = args.useLocalImage,
                                )
                            }
                        }
                        // Caps the favourites shown at three plus a LoadMore entry. For example, 5
                        // stores give 4 entries (3 stores, then LoadMore), while 3 stores stay as
                        // 3 entries.
                        val stubWithInfo = stores.map {
                            toStoreUi(it)
                        }.let { list ->
                            if (list.size > 3) list.subList(
                                0,
                                3
                            ) + StoreUi.LoadMore.instance
                            else list
                        }
                        // The full list is kept as followingStoreLong, which an Idle action copies
                        // into the displayed short list.
                        val stub = stores.map {
                            toStoreUi(it)
                        }
                        // Both lists share the same shape: my store if present, the favourites
                        // title, the stores, then the near-store title.
                        melroRexResultFlow.value = MelroRexUiState(
                            listOfNotNull(myStore) +
                                    StoreUi.MyStoreTitle(R.string.favorite_store_title) +
                                    stubWithInfo +
                                    StoreUi.Title(R.string.near_store_title),
                            listOfNotNull(myStore) +
                                    StoreUi.MyStoreTitle(R.string.favorite_store_title) +
                                    stub +
                                    StoreUi.Title(R.string.near_store_title),
                        )
                        loadingFlow.update { false }
                    }

                    is Result2.Error -> {
                        loadingFlow.update { false }
                        // Sends on an unlimited channel, so the collector does not suspend here.
                        actions.send(StoreSearchResult.Failure(result.error))
                    }

                    is Result2.Loading -> {
                        loadingFlow.update { true }
                    }
                }
            }.launchIn(viewModelScope)
        // Follows the same cancel-and-restart pattern as the Loading collector, but calls the
        // near-store lookup.
        actionHandler.filterIsInstance<ChangeStoreState.Located>()
            .map { it.location }.flatMapLatest { location ->
                flow {
                    emit(Result2.Loading)
                    nearStoreUseCase.storeRepository.getNearStoreInformation(
                        location?.first,
                        location?.second,
                        false,
                    ).also {
                        when (it) {
                            is Ok -> {
                                emit(Result2.Content(it.value))
                            }

                            is Err -> {
                                emit(Result2.Error(it.error))
                            }
                        }
                    }
                }
            }.onEach { result ->
                when (result) {
                    is Result2.Content -> {
                        // A null response is treated as an empty list here, whereas the Loading
                        // branch ignores a null list entirely.
                        val stores = result.content?.locationStores.orEmpty()
                        this.stores.update {
                            it + stores
                        }
                        // Replaces the near-store section with only this response, even though
                        // stores keeps everything fetched before.
                        nearStoreResultFlow.value =
                            NearStoreUiState(
                                stores
                                    .map {
                                        toStoreUi(it)
                                    }
                            )
                        loadingFlow.update { false }
                    }

                    is Result2.Error -> {
                        loadingFlow.update { false }
                        actions.send(StoreSearchResult.Failure(result.error))
                    }

                    is Result2.Loading -> {
                        loadingFlow.update { true }
                    }
                }
            }.launchIn(viewModelScope)
        // Shows the full favourites list. A second Idle changes nothing, because short and long
        // are already equal.
        actionHandler.filterIsInstance<ChangeStoreState.Idle>().onEach {
            melroRexResultFlow.update { state ->
                state.copy(followingStoreShort = state.followingStoreLong)
            }
        }.launchIn(viewModelScope)
        // The index is compared with storeId, not a list position. find takes the earliest match
        // in stores, and nothing is sent when no store matches.
        actionHandler.filterIsInstance<ChangeStoreState.Positioned>()
            .map { it.index }.onEach { index ->
                stores.value.find { it.storeId == index }?.let {
                    actions.send(StoreSearchResult.Selected(it))
                }
            }.launchIn(viewModelScope)
    }

    /**
     * These are the saved-state keys. Changing them makes previously saved states unreadable, so
     * both flows start from EMPTY.
     */
    companion object {
        private const val FOLLOW_STORE_STATE =
            "com.torronor.majica.features.home.changestore.follow.state"
        private const val NEAR_STORE_STATE =
            "com.torronor.majica.features.home.changestore.near.state"
    }
}
