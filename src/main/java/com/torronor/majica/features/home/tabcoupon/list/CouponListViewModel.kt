package com.torronor.majica.features.home.tabcoupon.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.scroll.CouponListAction
import app.scroll.CouponListEvent
import app.resetpassword2.CouponUtils
import app.usecase.CouponDetailUpdateUseCase
import app.usecase.CouponDetailUpdateUseCase.CouponDetailUpdateParams
import app.usecase.CouponDetailUseCase
import app.usecase.CouponInfoUseCase
import app.usecase.DeleteCouponUseCase
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.features.home.tabcoupon.CouponTabUI
import coupon.CouponDao
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val STATE_KEY =
    "com.torronor.majica.features.home.tabcoupon.list.CouponListViewModel.state"

/**
 * One coupon list page (one genre tab of one store). Actions come in through [dispatch]; each kind
 * is wired once in init to the helper files of this package, which update [uiState] and
 * [couponOnlyUiState] and send [CouponListEvent]s on [actionChannel].
 */
class CouponListViewModel(
    internal val repository: CouponInfoUseCase,
    internal val localSettings: CouponDetailUpdateUseCase,
    internal val couponSource: DeleteCouponUseCase,
    internal val couponUseCase: CouponDetailUseCase,
    internal val couponDao: CouponDao,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Unlimited, so sending an event never suspends the flow that produced it.
     */
    val actionChannel = Channel<CouponListEvent>(Channel.UNLIMITED).also { channels.add(it) }
    val event: Flow<CouponListEvent> = actionChannel.receiveAsFlow()

    /**
     * Up to 64 actions can queue while collectors are busy; the collectors subscribe in init,
     * before any dispatch.
     */
    private val actions = MutableSharedFlow<CouponListAction>(extraBufferCapacity = 64)

    /**
     * A restored state never comes back loading; every later change is written back under
     * STATE_KEY.
     */
    val uiState = MutableStateFlow(
        savedStateHandle.get<CouponListUIState>(STATE_KEY)?.copy(isLoading = false)
            ?: CouponListUIState.EMPTY
    )
    val listState: StateFlow<CouponListUIState> = uiState.asStateFlow()

    val couponOnlyUiState = MutableStateFlow(CouponOnlyListUIState.DEFAULT)
    val couponOnlyState: StateFlow<CouponOnlyListUIState> = couponOnlyUiState.asStateFlow()

    /**
     * Whether the divider and filter bar of the notice and discount tabs show (FilterLayoutHandler).
     */
    val showFilterState = MutableLiveData<Boolean>()

    /**
     * The tab this page lists; the fragment's arguments reach the handle under COUPON_GENRE_KEY.
     */
    val tab: StateFlow<CouponTabUI> =
        MutableStateFlow(savedStateHandle.get<CouponTabUI>("COUPON_GENRE_KEY") ?: CouponTabUI())

    /**
     * The next page to request. A first-page load or a filter change sets it back.
     */
    var currentPage = 1

    /**
     * Sort codes joined, sent as the sort of each request.
     */
    var couponGenre = ""

    /**
     * Category codes joined with commas, sent as the category of each request.
     */
    var searchQuery = ""

    /**
     * The last reference time shown, formatted.
     */
    var filterText = ""

    /**
     * The store (serial id) this page lists; -1 until the fragment assigns it.
     */
    var index = -1

    init {
        uiState.onEach { savedStateHandle[STATE_KEY] = it }.launchIn(viewModelScope)

        LoadCouponsFilterFlow(LoadCouponsActionFlow(actions), this)
            .flatMapLatest { SetupLoadCouponsAction(this)(it) }
            .launchIn(viewModelScope)

        LoadMoreCouponsActionFlow(actions)
            .flatMapFirst { LoadMoreCouponsTransform(this)(it) }
            .launchIn(viewModelScope)

        actions.filterIsInstance<CouponListAction.HoldAction>()
            .map { CouponDetailUpdateParams(it.serialStoreId, it.couponId, 1, null, false) to it.position }
            .flatMapFirst { HoldCouponFlowFactory(this)(it) }
            .onEach {
                HoldCouponStateReducer(this)(it)
                HoldCouponEventSender(this)(it)
            }
            .launchIn(viewModelScope)

        UnHoldCouponMapNotNullFlow(UnHoldFlow(actions))
            .flatMapFirst { UnHoldCouponTransform(this)(it) }
            .onEach {
                UnHoldCouponResultCollector(this)(it)
                UnHoldCouponEventCollector(this)(it)
            }
            .launchIn(viewModelScope)

        actions.filterGetCouponDetailAction()
            .toCouponDetailParams()
            .flatMapFirst { getCouponDetailResults(it) }
            .onEach { onCouponDetailResult(it) }
            .launchIn(viewModelScope)

        actions.filterIsInstance<CouponListAction.UpdateCouponItemAction>()
            .flatMapConcat { couponStateItemsTransform(it) }
            .onEach { updateCouponOnlyItems(it) }
            .launchIn(viewModelScope)

        InsertLocalDbSource(actions)
            .flatMapConcat { insertLocalDbFlow(it as CouponListAction.UpdateLocalDataAction) }
            .onEach { ignoreInsertLocalDbResult(it) }
            .launchIn(viewModelScope)

        // Until the list is first touched, the finger counts as lifted.
        combine(
            OnTouchFilterFlow(actions).onStart { emit(CouponListAction.OnTouchAction(true)) },
            ScrollFilterFlow(actions),
        ) { touch, scroll ->
            FilterLayoutHandler(this)(
                touch as CouponListAction.OnTouchAction,
                scroll as CouponListAction.HomeScrollUiChangeAction,
            )
        }.launchIn(viewModelScope)
    }

    /**
     * The rows take their marks from the local favourites (CouponUtils builds them unmarked), again
     * whenever the rows or the table change.
     */
    fun getFavoriteCoupons() {
        combine(couponDao.observeFavoriteCouponIds(), couponOnlyUiState) { ids, _ -> ids }
            .onEach { ids -> couponOnlyUiState.update { state -> state.copy(coupons = state.coupons.map { CouponUtils.copyWithFlag(it, it.couponId in ids) }) } }
            .launchIn(viewModelScope)
    }

    /** A filter picked on the sheet (SetupViewsSortFilterHandler) is set and the page reloaded. */
    fun updateListFilterSelected() {
        actions.listFilterSelectedFlow()
            .onEach { updateListFilterSelected(it as CouponListAction.UpdateListFilterSelectedAction) }
            .launchIn(viewModelScope)
    }

    fun dispatch(action: CouponListAction) {
        viewModelScope.launch { actions.emit(action) }
    }
}
