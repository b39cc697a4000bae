/*
 * Keeps the favourite-coupon list for one store. It reads the locally stored coupons and asks the
 * server for the status of up to 20 favourites not yet loaded at a time, then exposes the rows
 * through a state flow that is saved to and restored from SavedStateHandle. Screen actions go
 * through onAction into a shared event flow, where separate pipelines started in init handle
 * detail lookups, favourite changes, hold, unhold and external state updates. One-off results
 * reach the screen through actionChannel. Paging depends on loadedCouponIds and isFetching, which
 * loadFavoriteCoupons resets and loadNextPage checks.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.map
import com.torronor.majica.core2.base.BaseViewModel
import app.util2.AppUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.features.home.tabcoupon.list.CouponUI
import com.torronor.majica.features.home.tabcoupon.list.FavoriteAble
import kotlinx.coroutines.flow.StateFlow
import com.torronor.majica.domain2.model.coupon.CouponDetail
import coupon.CouponDao
import app.coupon3.CouponAction
import app.coupon3.CouponDetailEvent
import app.resetpassword2.CouponUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.Result2
import app.usecase.CouponDetailUpdateUseCase
import app.usecase.CouponDetailUseCase
import app.usecase.DeleteCouponUseCase
import app.util2.formatDateTime

/**
 * The key under which every UI state is written into SavedStateHandle and read back when the view
 * model is created again.
 */
private const val STATE_KEY =
    "com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListViewModel.state"

class FavoriteListViewModel(
    val couponRepository: CouponDetailUseCase,
    val couponDao: CouponDao,
    private val savedStateHandle: SavedStateHandle,
    val couponLocalDataSource: DeleteCouponUseCase,
    val couponRemoteDataSource: CouponDetailUpdateUseCase,
) : BaseViewModel() {
    /**
     * Set true only after a page of content has been applied and reset to false at the start of
     * every load, so loadNextPage does nothing while a page is still in flight.
     */
    var isFetching = false
    /**
     * Unlimited capacity means send never suspends the pipelines waiting on the screen. The
     * channel is also added to the base class's channels list.
     */
    val actionChannel = Channel<CouponDetailEvent>(Channel.UNLIMITED).also { channels.add(it) }
    /**
     * There is no replay, so actions emitted before any pipeline collects are lost. Up to 64
     * pending actions are buffered before emit suspends.
     */
    private val eventFlow = MutableSharedFlow<CouponAction>(extraBufferCapacity = 64)
    var pendingPosition: Int = -1
    /**
     * A restored state gets isLoading forced to false, so the screen does not keep a spinner from
     * a load that died with the process.
     */
    val _uiState = MutableStateFlow(
        savedStateHandle.get<FavoriteListUIState>(STATE_KEY)?.copy(isLoading = false)
            ?: FavoriteListUIState.EMPTY
    ).apply {
        // Persist every state change so it survives process recreation
        onEach { savedStateHandle[STATE_KEY] = it }.launchIn(viewModelScope)
    }
    val uiState = _uiState.asStateFlow()

    /** The list state the screen renders. */
    val uiStateFlow: StateFlow<FavoriteListUIState> get() = uiState

    /**
     * Each call launches its own collector on viewModelScope. They all run for the life of the
     * view model and work independently of one another.
     */
    init {
        setUpGetCouponDetailAction()
        setUpRemoveLocalDb()
        holdCoupon()
        unHoldCoupon()
        updateCouponStateItem()
        observerCouponDao()
    }

    /**
     * IDs sent in a request that succeeded. A refreshed load clears the set, which makes every
     * stored favourite pending again.
     */
    private var loadedCouponIds = HashSet<String>()

    /** The store whose favourites were loaded last; -1 before the first load. */
    private var lastStoreId = -1

    private fun setUpGetCouponDetailAction() {
        // A tapped coupon: its detail is read, then the detail screen opens.
        eventFlow.filterIsInstance<CouponAction.GetCouponDetail>()
            .mapNotNull { it.coupons }
            .map { coupon ->
                couponRepository.getCouponDetail(
                    CouponDetailUseCase.CouponDetailParams(coupon.serialStoreId, coupon.couponId)
                )
            }
            .onEach { result ->
                when (result) {
                    is Ok -> actionChannel.send(CouponDetailEvent.OpenCouponDetail(AppUtils.toCouponDetailArgs(result.value)))
                    is Err -> actionChannel.send(CouponDetailEvent.Failure(result.error))
                }
            }
            .launchIn(viewModelScope)
    }

    private fun setUpRemoveLocalDb() {
        // The favourite flag the screen set: stored locally; an unfavourited coupon leaves the
        // list through observerCouponDao.
        eventFlow.filterIsInstance<CouponAction.UpdateLocalData>()
            .mapNotNull { it.coupon }
            .map { coupon ->
                val isFavorite = (coupon as? FavoriteAble)?.isFavorite ?: false
                // A row that is not FavoriteAble is stored with isFavorite false.
                couponDao.updateFavorite(coupon.serialStoreId, coupon.couponId, isFavorite)
                coupon
            }
            .onEach { coupon ->
                _uiState.update { state ->
                    state.copy(coupons = state.coupons.map { if (it.couponId == coupon.couponId) coupon else it })
                }
            }
            .launchIn(viewModelScope)
    }

    private fun holdCoupon() {
        // contents/digitalcoupons/stateupdate, not forced: the coupon is held and its row replaced.
        HoldCouponMappedFlow(HoldCouponActionFlow(eventFlow))
            .flatMapConcat { HoldCouponUpdateTransform(this)(it) }
            .onEach { HoldCouponStateReducer(this)(it) }
            .onEach { HoldCouponEventEmitter(this)(it) }
            .launchIn(viewModelScope)
    }

    private fun unHoldCoupon() {
        // contents/digitalcoupons/cancel with the coupon's reservation; its row is replaced.
        UnHoldCouponMapFlow(UnHoldCouponActionFlow(eventFlow))
            .flatMapConcat { UnHoldCouponMapper(this)(it) }
            .onEach { UnHoldCouponStateHandler(this)(it) }
            .onEach { UnHoldCouponEventHandler(this)(it) }
            .launchIn(viewModelScope)
    }

    private fun updateCouponStateItem() {
        // Coupons changed elsewhere replace their rows, keeping the favourite mark; none of
        // them listed leaves the rows as they are.
        UpdateCouponStateItemActionFlow(eventFlow)
            .flatMapConcat { UpdateCouponStateItemTransform(this).transform(it) }
            .onEach { items ->
                _uiState.update { state ->
                    if (items.isEmpty()) state.copy(isLoading = false) else state.copy(coupons = items, isLoading = false)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Filters only the rows present when the DAO emits. For example, favourites {A, B} against
     * rows A, B, C leaves A and B. Rows appended later are checked only at the next emission.
     */
    fun observerCouponDao() {
        viewModelScope.launch {
            // Drop coupons from the list once they are no longer stored as favorites
            couponDao.observeFavoriteCouponIds().collect { favoriteIds ->
                _uiState.update { state ->
                    state.copy(coupons = state.coupons.filter { it.couponId in favoriteIds })
                }
            }
        }
    }

    /**
     * Every call starts a new flow on viewModelScope, so overlapping calls can run side by side.
     * refreshed replaces the list instead of appending to it. silent stops the automatic follow-up
     * page and, together with refreshed, keeps the list when nothing is pending.
     */
    fun loadFavoriteCoupons(
        storeId: Int,
        refreshed: Boolean,
        silent: Boolean,
    ) {
        lastStoreId = storeId
        // Blocks loadNextPage until this load has produced content.
        isFetching = false
        if (refreshed) {
            loadedCouponIds = HashSet()
        }

        flow<Result2<CouponDetail>?> {
            val coupons = couponDao.getCouponsByStore(storeId)

            if (coupons.isNotEmpty()) {

                // Every stored coupon has already been fetched
                if (coupons.count { it.couponId in loadedCouponIds } >= coupons.size) {
                    actionChannel.send(CouponDetailEvent.Idle.INSTANCE)
                    isFetching = false
                    emit(null)
                    return@flow
                }

                // The DAO's order is reversed before the favourites are picked, so coupons at the
                // end of the stored list are requested first.
                val filteredCoupons = coupons.reversed().filter { it.isFavorite }

                val significantCoupons =
                    filteredCoupons.filter { it.couponId !in loadedCouponIds }

                // Page size is 20. For example, 45 pending favourites are requested as 20, then
                // 20, then 5.
                val couponsToLoad = significantCoupons.take(20)

                // This can happen while some non-favourite stored coupons are still unloaded.
                if (couponsToLoad.isEmpty()) {
                    actionChannel.send(CouponDetailEvent.Idle.INSTANCE)
                    if (refreshed && !silent) {
                        _uiState.update { it.copy(coupons = emptyList()) }
                    }
                    isFetching = false
                    emit(null)
                    return@flow
                }

                // The server receives a comma-separated ID list, such as "a,b,c".
                val json = couponsToLoad.joinToString(",") { it.couponId }

                // Emitted first so the collector below turns the spinner on before the network
                // call.
                emit(Result2.Empty)

                val networkResult =
                    couponRepository.couponRepository.getCouponStatus(storeId, json)

                val couponDetails = when (networkResult) {
                    is Ok -> {

                        // IDs are marked as loaded only on success. An error leaves them pending,
                        // so the next load asks for them again.
                        couponsToLoad.forEach { loadedCouponIds.add(it.couponId) }

                        // Local favorites that the server no longer reports as usable
                        val couponsToDelete = couponsToLoad.filter { localCoupon ->
                            networkResult.value.coupon?.filter { it.useStatus != -1 && it.endStatus != -1 }
                                ?.any { it.couponId == localCoupon.couponId } != true
                        }.map { it.couponId }

                        // Deleting these favourites also makes the DAO observer drop them from the
                        // shown rows.
                        if (couponsToDelete.isNotEmpty()) {
                            couponDao.deleteCoupons(couponsToDelete)
                        }

                        Result2.Content(networkResult.value)
                    }
                    is Err -> {
                        Result2.Error(networkResult.error)
                    }
                }

                emit(couponDetails)

            } else {
                // With no stored coupons, the list is cleared. The null emitted next falls to the
                // else branch, which turns isLoading off.
                _uiState.update { it.copy(coupons = emptyList()) }
                isFetching = false
                emit(null)
            }
        }.onEach { result ->
            val event = when (result) {
                is Result2.Content -> {
                    // Server coupons are reordered with active ones first and ended or expired
                    // ones after, each group keeping the server's order. Rows without an ID or
                    // store ID are then dropped, and each converted row gets its flag set to true.
                    val couponUIs = result.content.coupon.orEmpty().let { database ->
                        when {
                            database.isEmpty() -> emptyList()
                            else -> {
                                val expiredCoupons = database.filter {
                                    CouponUtils.isEndedCoupon(it) ||
                                            CouponUtils.isExpiredCoupon(it)
                                }
                                val activeCoupons = database.filter {
                                    !CouponUtils.isEndedCoupon(it) &&
                                            !CouponUtils.isExpiredCoupon(it)
                                }
                                activeCoupons + expiredCoupons
                            }
                        }
                    }
                        .filter { it.couponId?.isNotEmpty() == true && it.serialStoreId != null }
                        .mapNotNull { data ->
                            CouponUtils.toCouponUI(data)?.let { ui -> CouponUtils.copyWithFlag(ui, true) }
                        }

                    // A refreshed load replaces the rows, and any other load appends the page to
                    // the rows already shown.
                    val newList = if (refreshed) {
                        couponUIs
                    } else {
                        _uiState.value.coupons.toMutableList().apply { addAll(couponUIs) }
                    }

                    _uiState.update { it.copy(isLoading = false, coupons = newList) }

                    // Keep loading the next page until a screenful of coupons is shown
                    if (_uiState.value.coupons.size < 20 && !silent) {
                        // The next page starts at once. For example, if 20 IDs were requested but
                        // only 8 rows came back, another load runs. The chain stops when nothing
                        // remains pending, because that ends in a null emission.
                        isFetching = true
                        loadFavoriteCoupons(storeId, refreshed = false, silent = false)
                    }else{
                        // With a full screen or a silent load, the next page waits for
                        // loadNextPage.
                        isFetching = true
                    }

                    // The reference time comes from the server's first coupon, taken before the
                    // reordering above.
                    val referenceDateTime = result.content.coupon?.firstOrNull()?.referenceDateTime
                    val formattedDate = formatDateTime(referenceDateTime)
                    val displayAvailable = result.content.reserved?.remnantSoon
                    val countAvailable = result.content.reserved?.countSoon

                    CouponDetailEvent.UpdateCouponCountEvent(formattedDate, displayAvailable, countAvailable)
                }
                is Result2.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                    CouponDetailEvent.Failure(result.error)
                }
                // The server call is about to start.
                Result2.Empty -> {
                    _uiState.update { it.copy(isLoading = true) }
                    null
                }
                else -> {
                    // A null emission, meaning the load ended with nothing to show.
                    _uiState.update { it.copy(isLoading = false) }
                    null
                }
            }
            // Only Content and Error produce an event for the screen.
            event?.let { actionChannel.send(it) }
        }.launchIn(viewModelScope)
    }

    /** The favourite mark was taken off (the flipped copy of the row): stored locally. */
    fun onRemoveFavorite(coupon: CouponUI) = onAction(CouponAction.UpdateLocalData(coupon))

    /** The row's get-coupon button: hold the coupon. */
    fun getCoupon(coupon: CouponUI, position: Int) =
        onAction(CouponAction.Hold(coupon.couponId, coupon.serialStoreId, position))

    /** The end of the list was reached: the next page of favourites of the last store loaded. */
    fun loadNextPage() {
        // Runs only after a page has arrived and a store has been loaded at least once.
        if (isFetching && lastStoreId != -1) {
            loadFavoriteCoupons(lastStoreId, refreshed = false, silent = false)
        }
    }

    /**
     * Emitting inside a launched coroutine means callers never wait, even when the 64-action
     * buffer is full.
     */
    fun onAction(action: CouponAction) {
        viewModelScope.launch {
            eventFlow.emit(action)
        }
    }
}
