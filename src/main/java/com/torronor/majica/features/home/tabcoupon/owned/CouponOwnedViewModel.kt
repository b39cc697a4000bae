package com.torronor.majica.features.home.tabcoupon.owned

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core2.base.BaseViewModel
import coupon.mvi.CouponEvent
import coupon.mvi.CouponIntent
import app.usecase.CouponDetailUseCase
import app.usecase.DeleteCouponUseCase
import app.usecase.StoreCouponUseCase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CouponOwnedViewModel(
    internal val couponRepository: StoreCouponUseCase,
    private val savedStateHandle: SavedStateHandle,
    val couponUseCase: DeleteCouponUseCase,
    val couponDetailUseCase: CouponDetailUseCase,
) : BaseViewModel() {

    val actionChannel = Channel<CouponEvent>(capacity = Channel.UNLIMITED)
    /**
     * With replay = 0, an intent emitted while no collector is subscribed is dropped. Emitters
     * suspend once a subscriber is 64 intents behind.
     */
    private val eventFlow = MutableSharedFlow<CouponIntent>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val uiStateFlow: MutableStateFlow<CouponOwnedUIState>
    val uiState: StateFlow<CouponOwnedUIState>

    init {

        channels.add(actionChannel)

        // A load that was running when the state was saved does not resume after restore, so the
        // restored spinner flag is cleared.
        val restoredState =
            savedStateHandle.get<CouponOwnedUIState>("com.torronor.majica.features.home.tabcoupon.owned.CouponOwnedViewModel.state")
                ?.copy(isLoading = false)
        val initialState = restoredState ?: CouponOwnedUIState.EMPTY

        uiStateFlow = MutableStateFlow(initialState)

        // Persist every state change so it can be restored later
        uiStateFlow
            .onEach { state ->
                savedStateHandle["com.torronor.majica.features.home.tabcoupon.owned.CouponOwnedViewModel.state"] = state
            }
            .launchIn(viewModelScope)

        uiState = uiStateFlow.asStateFlow()

        // Each load writes the held stores and their coupons into the state (the state handler),
        // then tells the screen to refresh the tabs.
        eventFlow
            .filterIsInstance<CouponIntent.LoadCouponOwnedAction>()
            .flatMapFirst { setupLoadCouponsAction() }
            .launchIn(viewModelScope)

        // This runs after the load collector above has been launched, because an intent emitted
        // before that collector subscribes is lost.
        dispatch(CouponIntent.LoadCouponOwnedAction())

        // A tapped coupon: its detail is read, then the detail screen opens.
        GetCouponDetailParamsFlow(GetCouponDetailActionFlow(eventFlow))
            .flatMapFirst { params -> GetCouponDetailFlatMap(this)(params) }
            .onEach { result -> SetUpGetCouponDetailResultHandler(this)(result) }
            .launchIn(viewModelScope)

        // Releasing one coupon: the reservation is cancelled, the coupon read again and taken off
        // its store's list; the counts are updated.
        UnHoldCouponParamsFlow(UnHoldCouponActionFlow(eventFlow))
            .flatMapFirst { triple -> UnHoldCouponFlow(this)(triple) }
            .onEach { result ->
                applyUnHoldCouponResult(result)
                sendReservedCouponUpdate(result)
            }
            .launchIn(viewModelScope)

        // Releasing every coupon of one store.
        eventFlow
            .filterUnHoldAllAction()
            .mapToDeleteCouponParams()
            .flatMapFirst { params -> unHoldAllCouponResults(params) }
            .onEach { result ->
                UnHoldAllCouponResultHandler(this)(result)
                UnHoldAllCouponReleaseHandler(this)(result)
            }
            .launchIn(viewModelScope)

        // A coupon changed elsewhere replaces its row.
        UpdateCouponStateItemFlow(eventFlow)
            .flatMapFirst { action -> updateCouponStateItem(action) }
            .onEach { items -> updateStoreItems(items) }
            .launchIn(viewModelScope)

        // Only the first coupon in the detail is read again; both ids are null when that list is
        // null or empty.
        eventFlow
            .filterIsInstance<CouponIntent.NeedUpdateCurrentCouponAction>()
            .map { action ->
                CouponDetailUseCase.CouponDetailParams(
                    action.couponDetail.coupon?.firstOrNull()?.serialStoreId,
                    action.couponDetail.coupon?.firstOrNull()?.couponId,
                )
            }
            .flatMapFirst { params -> GetCouponDetailFlatMap(this)(params) }
            .onEach { result -> NeedUpdateCurrentCouponHandler(this)(result) }
            .launchIn(viewModelScope)

    }

    /**
     * This returns at once and emits from a new coroutine, so callers never suspend even while the
     * event buffer is full.
     */
    fun dispatch(action: CouponIntent) {
        viewModelScope.launch {
            eventFlow.emit(action)
        }
    }

}
