/*
 * Runs the coupon detail process screen. Each action given to dispatch goes into one shared flow,
 * and the collectors started in init pick out their action type. They call a reservation, update
 * or DAO operation on the coupon args held in the state, then either reload the coupon detail or
 * send a Failure on the event channel. Every state change is also saved in SavedStateHandle, and a
 * restored state starts with loading cleared. The hold, use and unhold actions are dropped while
 * the state has no couponDetailArgs.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain2.model.coupon.CouponDetail
import com.torronor.majica.navigator.args.DeepLinkArgs
import coupon.CouponDao
import coupon.detail.CouponDetailProcessAction
import coupon.detail.CouponDetailProcessState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.util2.toCouponDetailArgs
import app.usecase.holdCoupon
import app.usecase.unHoldCoupon
import app.usecase.useCoupon
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import timber.log.Timber
import ui.Result2
import app.usecase.CouponDetailUpdateUseCase
import app.usecase.CouponDetailUseCase
import app.usecase.CouponReservationUseCase

class CouponDetailProcessViewModel(
    val reservationUseCase: CouponReservationUseCase,
    val couponDetailUpdateUseCase: CouponDetailUpdateUseCase,
    val couponDetailUseCase: CouponDetailUseCase,
    val couponDao: CouponDao,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * The buffer is unlimited, so send never suspends, and events wait here until they are
     * collected.
     */
    private val actionChannel: Channel<CouponDetailProcessState> = Channel(Channel.UNLIMITED)

    /** The one-off results for the screen (failures, the stored favourite flag). */
    val eventChannel: Channel<CouponDetailProcessState> get() = actionChannel

    // Restored state never starts in the loading state.
    val mutableStateFlow = MutableStateFlow(
        savedStateHandle.get<CouponDetailProcessUIState>(KEY_STATE)?.copy(isLoading = false)
            ?: CouponDetailProcessUIState.EMPTY
    )

    val state = mutableStateFlow.asStateFlow()

    /**
     * The extra buffer lets emit return without waiting for slow collectors until 64 actions are
     * queued. The collectors are subscribed in init, so no action arrives before they exist.
     */
    private val dispatchedActions = MutableSharedFlow<CouponDetailProcessAction>(extraBufferCapacity = 64)


    init {
        channels.add(actionChannel)

        // Saves every state under KEY_STATE, which is the value the initial state is restored
        // from.
        mutableStateFlow.onEach {
            savedStateHandle[KEY_STATE] = it
        }.launchIn(viewModelScope)

        // Timber.tag applies only to the next log call, so each action is logged under logTag.
        dispatchedActions.onEach {
            Timber.tag(logTag)
            Timber.d("-> Action=$it")
        }.launchIn(viewModelScope)

        // 1. Hold Coupon
        dispatchedActions
            .filterIsInstance<CouponDetailProcessAction.HoldCoupon>()
            .mapNotNull { mutableStateFlow.value.couponDetailArgs }
            .map {
                // Each pipeline runs in one coroutine, so actions of the same type are handled one
                // at a time, in order. Pipelines for different types run concurrently.
                this@CouponDetailProcessViewModel.reservationUseCase.holdCoupon(it)
            }
            .onEach {
                // On success, the returned DeepLinkArgs chooses which coupon detail is loaded
                // again.
                when (it) {
                    is Ok -> getDetailCouponIfNeed(it.value)
                    is Err -> actionChannel.send(CouponDetailProcessState.Failure(it.error))
                }
            }
            .launchIn(viewModelScope)


        // 2. Use Coupon
        dispatchedActions
            .filterIsInstance<CouponDetailProcessAction.UseCoupon>()
            .mapNotNull { mutableStateFlow.value.couponDetailArgs }
            .map {
                this@CouponDetailProcessViewModel.couponDetailUpdateUseCase.useCoupon(it)
            }
            .onEach {
                when (it) {
                    is Ok -> {
                        // Used: the back rule lets a tenant or premium coupon return to the list.
                        val coupon = mutableStateFlow.value.couponDetailArgs?.coupon
                        // These flags are set before the reload. applyCouponDetailResult only
                        // copies isLoading and couponDetailArgs, so the flags survive it. For
                        // example, a tenant coupon that is not premium gives
                        // isUseCouponTenantSuccess = true and isUseCouponPremiumSuccess = false.
                        mutableStateFlow.update { state ->
                            state.copy(
                                isUsedCoupon = true,
                                isUseCouponTenantSuccess = coupon?.isTenant == true,
                                isUseCouponPremiumSuccess = coupon?.isPremium == true,
                            )
                        }
                        getDetailCouponIfNeed(it.value)
                    }
                    is Err -> actionChannel.send(CouponDetailProcessState.Failure(it.error))
                }
            }
            .launchIn(viewModelScope)


        // 3. Unhold Coupon
        dispatchedActions
            .filterIsInstance<CouponDetailProcessAction.UnHoldCoupon>()
            .mapNotNull { mutableStateFlow.value.couponDetailArgs }
            .map {
                this@CouponDetailProcessViewModel.reservationUseCase.unHoldCoupon(it)
            }
            .onEach {
                when (it) {
                    is Ok -> getDetailCouponIfNeed(it.value)
                    is Err -> actionChannel.send(CouponDetailProcessState.Failure(it.error))
                }
            }
            .launchIn(viewModelScope)

        // 4. Update Favorite coupon
        dispatchedActions
            .filterIsInstance<CouponDetailProcessAction.UpdateFavoriteToLocal>()
            .map {
                // The write finishes before the action is passed on, so the favourite watch that
                // starts next reads the new value.
                couponDao.updateFavorite(
                    serialStoreId = it.serialStoreId,
                    couponId = it.couponId,
                    isFavorite = it.isFavorite
                )
                it
            }
            .onEach { getFavoriteFromLocal(it) }
            .launchIn(viewModelScope)

    }

    /**
     * Each call launches its own coroutine, so dispatch returns before the action is handled.
     */
    fun dispatch(action: CouponDetailProcessAction) {
        viewModelScope.launch {
            dispatchedActions.emit(action)
        }
    }

    // Loads the coupon detail from the repository and applies the result to the UI state.
    /**
     * Reads the coupon of the screen again: the deep link's coupon, else the args' coupon; nothing
     * when the screen has neither.
     */
    fun getDetailCouponIfNeed() {
        // For example, args with no deepLinkArgs and a coupon with serialStoreId S and couponId C
        // load DeepLinkArgs(S, C). A set deepLinkArgs always takes priority over the coupon.
        val args = mutableStateFlow.value.couponDetailArgs ?: return
        val coupon = args.coupon
        val target = args.deepLinkArgs
            ?: if (coupon != null) DeepLinkArgs(coupon.serialStoreId, coupon.couponId) else return
        getDetailCouponIfNeed(target)
    }

    /**
     * Separate calls are never cancelled by one another, so when loads overlap, the one that
     * finishes last sets the state.
     */
    fun getDetailCouponIfNeed(args: DeepLinkArgs) {
        viewModelScope.launch {
            flow<Result2<CouponDetail>> {
                emit(
                    when (val couponResult = couponDetailUseCase.couponRepository.getCouponStatus(args.serialStoreId, args.couponId)) {
                        is Ok -> Result2.Content(couponResult.value)
                        is Err -> Result2.Error(couponResult.error)
                    }
                )
            }.collectLatest { applyCouponDetailResult(it) }
        }
    }

    /**
     * The flow in getDetailCouponIfNeed emits only Content or Error. Empty, which turns loading
     * on, is reached only if another caller passes it.
     */
    private suspend fun applyCouponDetailResult(result: Result2<CouponDetail>) {
        when (result) {
            is Result2.Content -> mutableStateFlow.update {
                it.copy(isLoading = false,
                    couponDetailArgs = result.content.toCouponDetailArgs())
            }

            Result2.Empty -> mutableStateFlow.update {
                it.copy(isLoading = true)
            }

            is Result2.Error -> {
                mutableStateFlow.update {
                    it.copy(isLoading = false)
                }
                // Loading is cleared before the failure is reported. The previous couponDetailArgs
                // are kept.
                actionChannel.send(CouponDetailProcessState.Failure(result.error))
            }
        }
    }

    /** Watches the stored favourite flag of the screen's coupon, when it has one. */
    fun getFavoriteFromLocal() {
        // The method returns without watching if the coupon, its serialStoreId or its couponId is
        // null. Only the two ids are read later, so the false flag has no effect on the watch.
        val coupon = mutableStateFlow.value.couponDetailArgs?.coupon ?: return
        val serialStoreId = coupon.serialStoreId ?: return
        val couponId = coupon.couponId ?: return
        getFavoriteFromLocal(CouponDetailProcessAction.UpdateFavoriteToLocal(serialStoreId, couponId, false))
    }

    private var favoriteJob: Job? = null

    fun getFavoriteFromLocal(action: CouponDetailProcessAction.UpdateFavoriteToLocal) {
        // Cancelling the old watch keeps a single DAO collection alive. Without it, values for an
        // earlier coupon would keep arriving as events.
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch {
            couponDao.getFavorite(
                serialStoreId = action.serialStoreId,
                couponId = action.couponId
            ).collectLatest { sendFavorite(it) }
        }
    }

    private suspend fun sendFavorite(favorite: Boolean?) {
        // A null from the DAO is sent as false.
        actionChannel.send(CouponDetailProcessState.GetFavorite(favorite ?: false))
    }

    companion object {
        /**
         * The same key is used to save the state and to restore it, so changing it would drop any
         * previously saved state.
         */
        private const val KEY_STATE =
            "com.torronor.majica.features.home.tabcoupon.detailprocess.CouponDetailProcessViewModel.state"
    }

}
