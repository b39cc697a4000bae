package com.torronor.majica.features.home.tabcoupon.owned

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.extensions.flatMapEach
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain2.model.coupon.CouponDetail
import coupon.mvi.CouponIntent
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import screen.ScreenResult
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CouponOwnedViewModel(
    private val couponRepository: StoreCouponUseCase,
    private val savedStateHandle: SavedStateHandle,
    val couponUseCase: DeleteCouponUseCase,
    val couponDetailUseCase: CouponDetailUseCase,
) : BaseViewModel() {

    val actionChannel = Channel<CouponIntent>(capacity = Channel.UNLIMITED)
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

        eventFlow
            .filterIsInstance<CouponIntent.LoadCouponOwnedAction>()
            .flatMapEach {
                flow {
                    uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                    emit(couponRepository.getOwnedCoupons())
                    uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                }
            }
            .launchIn(viewModelScope)

        // This runs after the load collector above has been launched, because an intent emitted
        // before that collector subscribes is lost.
        dispatch(CouponIntent.LoadCouponOwnedAction())

        eventFlow
            .filterIsInstance<CouponIntent.GetCouponDetailAction>()
            .mapNotNull { action ->
                action.coupon?.let { coupon ->
                    CouponDetailUseCase.CouponDetailParams(
                        storeId = coupon.serialStoreId,
                        couponId = coupon.couponId,
                    )
                }
            }
            .flatMapEach { params ->
                flow {
                    emit(couponDetailUseCase.getCouponDetail(params))
                }
            }
            .onEach {
                // The loading flag is cleared whether the detail call succeeded or failed.
                uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
            }
            .launchIn(viewModelScope)

        eventFlow
            .filterIsInstance<CouponIntent.UnHoldCouponAction>()
            .mapNotNull { action -> action.coupon }
            .flatMapEach { coupon ->
                flow {
                    emit(couponUseCase.unHoldCoupon(coupon))
                }
            }
            .onEach { result ->
                if (result is Ok) {
                    // The owned list is reloaded only after a successful un-hold. On Failure the
                    // current list stays as it is.
                    dispatch(CouponIntent.LoadCouponOwnedAction())
                }
            }
            .onEach {
                uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
            }
            .launchIn(viewModelScope)

        eventFlow
            .filterIsInstance<CouponIntent.UnHoldAllCouponAction>()
            .mapNotNull { action -> action.coupons }
            .flatMapEach { coupons ->
                flow {
                    emit(couponUseCase.unHoldAllCoupons(coupons))
                }
            }
            .onEach { result ->
                if (result is Ok) {
                    // This reloads only on Success, the same as the single-coupon un-hold.
                    dispatch(CouponIntent.LoadCouponOwnedAction())
                }
            }
            .onEach {
                uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
            }
            .launchIn(viewModelScope)

        eventFlow
            .filterIsInstance<CouponIntent.UpdateCouponStateItemAction>()
            .flatMapEach { action ->
                flow {
                    emit(couponRepository.updateCoupon(action.coupon))
                }
            }
            .onEach {
                uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
            }
            .launchIn(viewModelScope)

        // This lambda never returns null, so every action gets through. Only the first coupon in
        // the detail is used, and both ids are null when that list is null or empty.
        eventFlow
            .filterIsInstance<CouponIntent.NeedUpdateCurrentCouponAction>()
            .mapNotNull { coupon ->
                return@mapNotNull CouponDetailUseCase.CouponDetailParams(
                    storeId = coupon.couponDetail.coupon?.firstOrNull()?.serialStoreId,
                    couponId = coupon.couponDetail.coupon?.firstOrNull()?.couponId,
                )
            }
            .flatMapEach { params ->
                flow {
                    val screenResult: ScreenResult<CouponDetail> =
                        when (val couponResult = couponDetailUseCase.getCouponDetail(params)) {
                            is Ok -> {
                                ScreenResult.Content(couponResult.data)
                            }

                            is Err -> {
                                ScreenResult.Error(couponResult.error)
                            }
                        }
                    emit(screenResult)
                }
            }
            .onEach { result ->
                if (result is ScreenResult.Content) {
                    // The loading flag is cleared only for Content. An Error result leaves
                    // isLoading unchanged.
                    uiStateFlow.value = uiStateFlow.value.copy(
                        isLoading = false
                    )
                }
            }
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
