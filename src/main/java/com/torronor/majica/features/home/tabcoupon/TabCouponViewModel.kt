package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.domain2.model.coupon.CouponInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.coupon2.TabCouponAction
import app.coupon2.TabCouponAction.ForceToShowFirstTab
import app.coupon2.TabCouponAction.LoadTabCouponInfoByStoreAction
import app.coupon2.TabCouponAction.LoadTabCouponStoreSelectedAction
import app.coupon2.PopupCouponAction
import app.coupon2.TabCouponAction.UpdateCountSoon
import app.coupon2.TabCouponAction.UpdateCouponCount
import app.coupon2.TabCouponAction.UpdateItemCoupon
import app.coupon2.TabCouponLoadResult
import app.usecase.CouponInfoUseCase

class TabCouponViewModel(
    internal val couponUseCase: CouponInfoUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val getCouponInfoChannel: Channel<TabCouponLoadResult> =
        Channel<TabCouponLoadResult>(Channel.UNLIMITED).also { channels.add(it) }

    /** The popup coupon of each loaded store; TabCouponFragment shows it. */
    internal val storeSelectedChannel: Channel<PopupCouponAction> =
        Channel<PopupCouponAction>(Channel.UNLIMITED).also { channels.add(it) }
    val popupCouponFlow: Flow<PopupCouponAction> = storeSelectedChannel.receiveAsFlow()

    internal val updateCouponChannel: Channel<TabCouponLoadResult> =
        Channel<TabCouponLoadResult>(Channel.UNLIMITED).also { channels.add(it) }

    /** The tabs of each loaded store, for the tab bar and the pager. */
    val tabsUpdated = MutableSharedFlow<List<CouponTabUI>>(replay = 1, extraBufferCapacity = 1)

    private val effectChannel = Channel<TabCouponEffect>(Channel.UNLIMITED).also { channels.add(it) }

    /** Asks the current page to send its scroll state to the home screen again. */
    val scrollEvents = Channel<Unit>(Channel.UNLIMITED).also { channels.add(it) }

    /** Pages to move the pager to. */
    val tabSelectionEvents = Channel<Int>(Channel.UNLIMITED).also { channels.add(it) }

    /** The pager's current page. */
    var currentTab = 0

    /**
     * With no replay and a buffer of 64, emit does not suspend until 64 actions are waiting on a
     * slow collector.
     */
    val eventFlow = MutableSharedFlow<TabCouponAction>(extraBufferCapacity = 64)

    private val loadingFlow = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingFlow
    var isInitialized = false
    var couponInfo: CouponInfo? = null

    @Volatile
    var tabs: List<CouponTabUI> = emptyList()

    @Volatile
    var serialStoreId = -1

    var selectedIndex = 0

    /** Set once the loaded store has been passed on to the home screen (StoreCouponCollector). */
    var storeRequested = false
    // -------------------------------------------------------------------------
    // Local (non-state) data
    // -------------------------------------------------------------------------
    val tabCache = LinkedHashMap<String?, Any>()

    /**
     * Tab codes whose list must reload when CheckReloadAllCouponTab arrives; each page clears its
     * flag as it reloads.
     */
    val updateFlags = HashMap<String?, Boolean>()

    /** Tab index waiting to be selected, -1 if none. */
    var pendingTabIndex: Int = -1

    /** Tab id to show first, "discount" unless passed in. */
    var defaultTab: String?

    // -------------------------------------------------------------------------
    // UI State — single StateFlow, saved to SavedStateHandle
    // -------------------------------------------------------------------------

    internal val _uiState: MutableStateFlow<TabCouponUIState>

    /**
     * Main UI state.
     * Saved to SavedStateHandle so it survives process death.
     */
    val uiState: StateFlow<TabCouponUIState>

    // =========================================================================
    // 1. Listen for actions from UI → dispatch logic
    // =========================================================================

    init {
        // A restored state may have been saved mid-load. isLoading is reset so the screen does not
        // start stuck in loading.
        val state = savedStateHandle.get<TabCouponUIState>("com.torronor.majica.features.home.tabcoupon.TabCouponViewModel.state")
            ?.copy(isLoading = false)
            ?: TabCouponUIState.EMPTY
        defaultTab = savedStateHandle.get<String>("DEFAULT_TAB") ?: "discount"
        // -1 means no store yet, so any selected store id counts as a change.
        serialStoreId = savedStateHandle.get<Int>("SERIAL_STORE_ID") ?: -1
        val stateFlow = MutableStateFlow(state)
        // Every new state is written back to the SavedStateHandle
        stateFlow
            .onEach { value ->
                savedStateHandle["com.torronor.majica.features.home.tabcoupon.TabCouponViewModel.state"] = value
            }
            .launchIn(viewModelScope)
        _uiState = stateFlow
        uiState = stateFlow.asStateFlow()

        setupGetCouponInfoFirstTimeAction()
        setupStoreSelectedAction()
        setUpdateCouponCountAction()
        // This runs before setDataForceToShowFirstTab and setupUpdateItem subscribe. eventFlow has
        // no replay, so an action only reaches collectors already subscribed when it is emitted.
        // The raw saved value may be null, in which case the load keeps the "discount" fallback.
        dispatch(LoadTabCouponInfoByStoreAction(serialStoreId, true, savedStateHandle.get<String>("DEFAULT_TAB")))
        setDataForceToShowFirstTab()
        setupUpdateItem()
    }

    fun dispatch(action: TabCouponAction) {
        viewModelScope.launch {
            eventFlow.emit(action)
        }
    }

    fun getTabEvents(): Flow<TabCouponLoadResult> {
        // receiveAsFlow delivers each result to only one collector, even if several collect this
        // flow.
        return getCouponInfoChannel.receiveAsFlow()
    }

    /** The store's content (null message) or the empty state's message. */
    fun effects(): Flow<TabCouponEffect> = effectChannel.receiveAsFlow()

    @JvmName("updateTabs")
    fun setTabs(newTabs: List<CouponTabUI>) {
        tabs = newTabs
        tabsUpdated.tryEmit(newTabs)
        effectChannel.trySend(TabCouponEffect(null))
    }

    /**
     * The page selected on a coupon tab, home's (TabPageChangeCallback) or the linked one
     * (PageChangeCallback): it becomes the page that loads, counts and shows its empty text (the
     * genre lists read selectedIndex, the favorite page currentTab), and leaving for any tab other
     * than favorite marks the favorite cache for a reload on its next visit.
     */
    fun selectPage(position: Int) {
        if (tabs.size > position && tabs[position].code != "favorite") {
            tabCache["favorite"] = true
        }
        selectedIndex = position
        currentTab = position
    }

    fun setLoading(loading: Boolean) {
        // Equal values are skipped, so collectors see only real changes.
        if (loadingFlow.value != loading) loadingFlow.update { loading }
    }

    private fun setupGetCouponInfoFirstTimeAction() {
        eventFlow.filterIsInstance<LoadTabCouponInfoByStoreAction>()
            .onEach { action ->
                action.genre?.let { defaultTab = it }
                isInitialized = true
            }
            .launchIn(viewModelScope)
        // The load itself: Empty (loading), then the store's coupon info or the error.
        SetupGetCouponInfoFirstTimeFlow(eventFlow)
            .flatMapLatest { GetCouponInfoFirstTimeAction(this).invoke(it as LoadTabCouponInfoByStoreAction) }
            .launchIn(viewModelScope)
    }

    // ----- STORE CHANGED ACTION -----
    // Clears the tab cache and reloads the coupon info for the new store.
    private fun setupStoreSelectedAction() {
        // Reselecting the current store is dropped here, so the cache is not cleared and no reload
        // is sent.
        eventFlow.filterIsInstance<LoadTabCouponStoreSelectedAction>()
            .onEach { action -> action.genre?.let { defaultTab = it } }
            .mapNotNull { action -> action.serialStoreId?.takeIf { it != serialStoreId } }
            .onEach { storeId ->
                serialStoreId = storeId
                // The cache is cleared before the reload is dispatched, so entries from the
                // previous store are not reused.
                tabCache.clear()
                dispatch(LoadTabCouponInfoByStoreAction(storeId, false, defaultTab))
            }
            .launchIn(viewModelScope)
    }

    private fun setUpdateCouponCountAction() {
        // A count action keeps the state's values for those it lacks (time, counts); a count-soon
        // action sets countSoon. Both read the state value when the action arrives.
        merge(
            UpdateCouponCountMapFlow(UpdateCouponCountActionFlow(eventFlow), this),
            UpdateCountSoonMapFlow(eventFlow.filterIsInstance<UpdateCountSoon>(), this)
        )
            .onEach { newState ->
                _uiState.value = newState
            }
            .launchIn(viewModelScope)
    }

    private fun setDataForceToShowFirstTab() {
        eventFlow.filterIsInstance<ForceToShowFirstTab>()
            .onEach { action ->
                _uiState.update { it.copy(isForceToShowFirstTab = true) }
            }
            .launchIn(viewModelScope)
    }

    private fun setupUpdateItem() {
        eventFlow.filterIsInstance<UpdateItemCoupon>()
            .onEach { action ->
                handleUpdateItem(action)
            }
            .launchIn(viewModelScope)
    }
}
