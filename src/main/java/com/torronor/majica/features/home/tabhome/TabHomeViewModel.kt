/*
 * Holds the home tab's current store and routes its events. The store comes from saved-state args
 * under "CURRENT_STORE", or else from the repository's getMyStore, and is replaced whenever a
 * StoreSelected event arrives. Events enter through dispatch into actionFlow. Collectors started
 * in init send ChangeStoreSerialId to its tab's channel, fan Retry out to every tab's batch
 * channel, and turn Reload into a new load or a Retry. addRecentStore keeps a JSON list of store
 * serial ids in preferences.
 */
package com.torronor.majica.features.home.tabhome

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.loader.BaseViewModelWithLoader
import com.torronor.majica.datalocal2.utils.GsonUtil
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Store
import com.torronor.majica.domain.model.timeline.TimelineTab
import com.torronor.majica.navigator.args.SearchStoreArgs
import app.tabhome.TabHomeEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.loader.Action
import app.loader.Loadable
import repository.RecentStoreStorage
import result.Result2
import result.Success
import storage.RecentStoreStorageImpl
import timber.log.Timber
import usecase.StoreQueryUseCase

class TabHomeViewModel(
    private val storeRepositories: StoreQueryUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val recentStoreStorage: RecentStoreStorage,
) : BaseViewModelWithLoader<Store>() {

    /**
     * One channel per tab, in TimelineTab.VALUES order, which the LinkedHashMap keeps; each
     * channel is also added to the inherited channels collection. UNLIMITED capacity means send
     * never suspends the sender.
     */
    val tabChannels: LinkedHashMap<TimelineTab, Channel<TabHomeEvent>> = run {
        linkedMapOf<TimelineTab, Channel<TabHomeEvent>>().apply {
            TimelineTab.VALUES.forEach { tab ->
                val c = Channel<TabHomeEvent>(Channel.UNLIMITED)
                channels.add(c)
                this[tab] = c
            }
        }

    }
    /**
     * Built the same way as tabChannels; these channels carry the Retry events, one copy per tab.
     */
    val tabBatchChannels: LinkedHashMap<TimelineTab, Channel<TabHomeEvent>> = run {
        linkedMapOf<TimelineTab, Channel<TabHomeEvent>>().apply {
            TimelineTab.VALUES.forEach { tab ->
                val c = Channel<TabHomeEvent>(Channel.UNLIMITED)
                channels.add(c)
                this[tab] = c
            }
        }

    }

    /**
     * With no replay, an event emitted while nothing collects is lost. extraBufferCapacity lets up
     * to 64 events wait for slow collectors before emit suspends.
     */
    val actionFlow = MutableSharedFlow<TabHomeEvent>(extraBufferCapacity = 64)
    /**
     * Keeps only non-null content and skips equal repeats. Eager sharing keeps the value current
     * without observers; it stays null until the first store arrives.
     */
    val storeState: StateFlow<Store?> = uiStateFlow
        .mapNotNull { it.content }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Becomes true on Reload and false on Close. WhileSubscribed(0, Long.MAX_VALUE) stops
     * collecting as soon as the last observer leaves but keeps the last value, so events sent
     * while unobserved do not change it.
     */
    val busyState: StateFlow<Boolean> = merge(
        actionFlow.filterIsInstance<TabHomeEvent.Reload>().map { true },
        actionFlow.filterIsInstance<TabHomeEvent.Close>().map { false },
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(0, Long.MAX_VALUE), false)


    var pageIndex: Int = 0
    var selectedIndex: Int? = -1
    var hasLoadedStores: Boolean = false

    init {
        actionFlow.onEach {
            Timber.tag(logTag).d("###@@@ Action: $it")
        }.launchIn(viewModelScope)

        // Sends the event to the channel of its own tab; `!!` throws if that tab has no entry in
        // tabChannels.
        actionFlow.filterIsInstance<TabHomeEvent.ChangeStoreSerialId>()
            .onEach { tabChannels[it.tab]!!.send(it) }
            .launchIn(viewModelScope)


        // The same Retry instance goes to every batch channel concurrently, and this collector
        // waits until all sends finish before taking the next Retry.
        actionFlow.filterIsInstance<TabHomeEvent.Retry>()
            .onEach { tabBatchChannels.values.forEachAsync { channel -> channel.send(it) } }
            .launchIn(viewModelScope)

        // A pull to refresh (Reload): without a store (its load failed) the store loads again and
        // the timelines follow it; with one, every tab's timeline loads again (Retry). A store
        // picked in store search is kept: a new fetch of the store would replace it.
        actionFlow.filterIsInstance<TabHomeEvent.Reload>()
            .onEach { if (storeState.value == null) refresh() else dispatch(TabHomeEvent.Retry.INSTANCE) }
            .launchIn(viewModelScope)
    }

    override fun createLoaderConfig(): LoaderConfig<Store> {
        return LoaderConfig(object : Loadable<Store> {
            override fun invoke(): Flow<Result2<Store, AppError>> {
                // Cold flow: each call of invoke reads saved state again and emits exactly one
                // result.
                val storeArgs = flow<Result2<Store, AppError>> {
                    val args = savedStateHandle.get<SearchStoreArgs>("CURRENT_STORE")
                    if (args != null) {
                        // The last five Store fields are not taken from the args; they are set to
                        // null, null, null, null and false.
                        emit(
                            Success(
                                Store(
                                    args.address,
                                    args.businessCategory,
                                    args.businessGroupId,
                                    args.groupId,
                                    args.iconPathH,
                                    args.iconPathM,
                                    args.index,
                                    args.isMyStore,
                                    args.markType,
                                    args.name,
                                    args.nameKana,
                                    args.prefId,
                                    args.serialStoreId,
                                    args.shortName,
                                    args.storeId,
                                    args.useLocalImage,
                                    args.zipcode,
                                    args.favoriteFlg,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false
                                )
                            )
                        )
                    } else {
                        // Emits the repository result unchanged, so an error result passes through
                        // to the loader.
                        emit(storeRepositories.storeRepository.getMyStore())
                    }
                }
                // Every StoreSelected becomes a Success; this path never yields an error.
                val onStoreSelectedFlow = actionFlow
                    .filterIsInstance<TabHomeEvent.StoreSelected>()
                    .map { Success(it.store) }

                // Emits the initial store first and then each selection. It does not complete on
                // its own, because actionFlow is a shared flow.
                return merge(
                    storeArgs,
                    onStoreSelectedFlow
                )
            }

            // Runs the same invoke, so the action reads saved state again and listens for new
            // selections again.
            override fun asAction(): Action<Store> {
                val source = this
                return object : Action<Store> {
                    override fun invoke(): Flow<Result2<Store, AppError>> = source.invoke()
                }
            }
        }
        )
    }

    /**
     * Emitting inside a launched coroutine lets non-suspending callers dispatch events.
     */
    fun dispatch(action: TabHomeEvent) {
        viewModelScope.launch {
            actionFlow.emit(action)

        }
    }

    /**
     * Ids of zero or less are ignored, and an id already present is not added twice. For example,
     * [3, 7] with 5 becomes [3, 7, 5], while [3, 7] with 7 stays the same but is still written
     * back. The cast throws for any other RecentStoreStorage implementation.
     */
    fun addRecentStore(storeSerialId: Int) {
        if (storeSerialId > 0) {
            val storeSerialIdList = (recentStoreStorage as RecentStoreStorageImpl).loadIntList().toMutableList()
            if (!storeSerialIdList.contains(storeSerialId))
                storeSerialIdList.add(storeSerialId)
            // Writes the whole list back as a single JSON string.
            recentStoreStorage.preferences.setListReadSlideBanner(GsonUtil.toJson(storeSerialIdList))
        }
    }

}

// Runs the action for every element concurrently and returns once all of them have finished.
private suspend fun <T> Collection<T>.forEachAsync(action: suspend (T) -> Unit) {
    // coroutineScope waits for every launched child. If one fails, the rest are cancelled and the
    // exception is rethrown to the caller.
    coroutineScope {
        forEach { launch { action(it) } }
    }
}
