/*
 * Holds the coupon detail screen's state and turns the screen's favourite and hold actions into
 * use-case calls. State and arguments come back from SavedStateHandle, and every later state
 * change is written back to it. Init applies the arguments. Deep-link arguments trigger a coupon
 * status fetch that replaces the state. Coupon arguments start streaming that coupon's favourite
 * flag from the local table. Results of the actions reach the screen as one-off events on a
 * channel.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.extensions.mapNotNullLatest
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.navigator.args.CouponDetailArgs
import app.coupon.nav.CouponDetailEvent
import app.coupon.nav.CouponFavoriteEvent
import coupon.CouponDao
import java.io.Serializable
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.util2.toCouponDetailArgs
import app.usecase.hold
import app.usecase.unHold
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2
import app.usecase.CouponDetailUpdateUseCase
import app.usecase.CouponDetailUseCase
import app.usecase.CouponReservationUseCase

class CouponDetailViewModel(
    val couponUseCase: CouponReservationUseCase,
    val favoriteUseCase: CouponDetailUpdateUseCase,
    val couponRepository: CouponDetailUseCase,
    val couponDao: CouponDao,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * The channel is unlimited, so send never suspends the collectors that feed it. It is also
     * added to the base class's channels list.
     */
    internal val _effects: Channel<CouponDetailEvent> =
        Channel<CouponDetailEvent>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * A restored state always starts with isLoading false. With nothing saved, the state starts as
     * EMPTY.
     */
    val _state: MutableStateFlow<CouponDetailUIState> =
        MutableStateFlow(
            savedStateHandle.get<CouponDetailUIState>(KEY_STATE)
                ?.copy(isLoading = false)
                ?: CouponDetailUIState.EMPTY
        )
    val state: StateFlow<CouponDetailUIState> = _state.asStateFlow()

    /** The one-off results for the screen, each delivered once. */
    val effects: Flow<CouponDetailEvent> = _effects.receiveAsFlow()

    /**
     * Has no replay, so an action only reaches collectors already running. The init collectors
     * start before any dispatch can run. Up to 64 pending actions are buffered while collectors
     * are busy.
     */
    val actions: MutableSharedFlow<CouponFavoriteEvent> =
        MutableSharedFlow(extraBufferCapacity = 64)

    init {
        // Saves every state value, including a true isLoading; the constructor clears that flag on
        // restore.
        _state
            .onEach { state -> savedStateHandle[KEY_STATE] = state }
            .launchIn(viewModelScope)

        // When no args were saved, applyArgs receives null, so the state holds no coupon and no
        // fetch or favourite lookup starts.
        applyArgs(
            args = if (savedStateHandle.contains(KEY_ARGS)) {
                // Arguments restored from saved state must be Parcelable or Serializable
                if (!Parcelable::class.java.isAssignableFrom(CouponDetailArgs::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CouponDetailArgs::class.java)
                ) {
                    // Fails at construction when CouponDetailArgs implements neither Parcelable
                    // nor Serializable.
                    throw UnsupportedOperationException(
                        CouponDetailArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                savedStateHandle.get<CouponDetailArgs>(KEY_ARGS)
            } else {
                null
            }
        )

        actions
            .onEach { action ->
                Logger.tag(logTag)
                Logger.debug("-> Action=$action")
            }
            .launchIn(viewModelScope)

        // Takes the coupon from the state when the action arrives. When the state has no coupon,
        // the action is dropped and no result is sent.
        actions
            .filterIsInstance<CouponFavoriteEvent.HoldCoupon>()
            .mapNotNull { _state.value.couponDetailArgs?.coupon }
            .mapNotNullLatest { coupon -> couponUseCase.hold(coupon) }
            .onEach { result -> _effects.send(CouponDetailEvent.HoldCouponResult(result)) }
            .launchIn(viewModelScope)

        actions
            .filterIsInstance<CouponFavoriteEvent.UnHoldCoupon>()
            .mapNotNull { _state.value.couponDetailArgs?.coupon }
            .mapNotNullLatest { coupon -> couponUseCase.unHold(coupon) }
            .onEach { result -> _effects.send(CouponDetailEvent.UnHoldCouponResult(result)) }
            .launchIn(viewModelScope)

        // updateFavorite returns null when the state has no usable coupon, so then no GetFavorite
        // event is sent.
        actions
            .filterIsInstance<CouponFavoriteEvent.UpdateFavorite>()
            .mapNotNullLatest { action -> updateFavorite(action.isFavorite) }
            .onEach { isFavorite -> _effects.send(CouponDetailEvent.GetFavorite(isFavorite)) }
            .launchIn(viewModelScope)
    }

    /**
     * Can be called again after init. Each call launches its own fetch and favourite collectors in
     * viewModelScope, and those already running are not cancelled.
     */
    fun applyArgs(args: CouponDetailArgs?) {
        _state.update { uiState -> uiState.copy(couponDetailArgs = args) }

        // Only runs for deep-link arguments. The flow emits Loading, then either Content or Error
        // from the status lookup.
        _state.value.couponDetailArgs?.deepLinkArgs?.run {
            flow {
                emit(Result2.Loading)
                emit(
                    when (val result = couponRepository.couponRepository.getCouponStatus(serialStoreId, couponId)) {
                        is Ok -> Result2.Content(result.value)
                        is Err -> Result2.Error(result.error)
                    }
                )
            }.onEach { result ->
                when (result) {
                    is Result2.Loading -> {
                        _state.update { uiState ->
                            uiState.copy(isLoading = true)
                        }
                    }

                    is Result2.Error -> {
                        _state.update { uiState ->
                            uiState.copy(isLoading = false)
                        }
                        // Failure is sent after isLoading is cleared, so the screen is no longer
                        // loading when it sees the error.
                        _effects.send(CouponDetailEvent.Failure(result.error))
                    }

                    is Result2.Content -> {
                        // Builds a new state instead of copying. Any other fields the old state
                        // held go back to their defaults.
                        _state.update { uiState ->
                            CouponDetailUIState(
                                isLoading = false,
                                couponDetailArgs = result.content.toCouponDetailArgs()
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
        }

        // The coupon's own ids win, and the deep-link ids are the fallback. For example, a coupon
        // whose couponId is null with a deep-link couponId "A1" gives "A1". When neither side has
        // an id, the result is "" for the coupon id and -1 for the store id.
        val couponId: String = _state.value.couponDetailArgs?.coupon?.couponId
            ?: _state.value.couponDetailArgs?.deepLinkArgs?.couponId
            ?: ""
        val serialStoreId = _state.value.couponDetailArgs?.coupon?.serialStoreId
            ?: _state.value.couponDetailArgs?.deepLinkArgs?.serialStoreId
            ?: -1

        val existingCoupon = _state.value.couponDetailArgs?.coupon
        // The favourite lookup reads the state right after the args are set. Deep-link-only args,
        // which have no coupon yet, get no favourite stream here, even after the fetch fills one
        // in.
        if (existingCoupon != null) {
            couponDao.getCouponIsFavorite(couponId, serialStoreId).onEach { isFavorite ->
                _effects.send(CouponDetailEvent.GetFavorite(isFavorite ?: false))
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Stores the favourite flag of the coupon on screen in the local table and returns it; null
     * (nothing stored) while the screen has no coupon.
     */
    private suspend fun updateFavorite(isFavorite: Boolean): Boolean? {
        // Any missing id ends the update without touching the table.
        val coupon = _state.value.couponDetailArgs?.coupon ?: return null
        val couponId = coupon.couponId ?: return null
        val serialStoreId = coupon.serialStoreId ?: return null
        couponDao.updateFavorite(serialStoreId, couponId, isFavorite)
        return isFavorite
    }

    fun dispatch(action: CouponFavoriteEvent) {
        // Launching lets dispatch return at once without suspending the caller.
        viewModelScope.launch { actions.emit(action) }
    }

    companion object {
        private const val KEY_ARGS: String = "args"

        /**
         * Uses a fully qualified key so the saved state cannot collide with other entries in the
         * same handle.
         */
        private const val KEY_STATE: String =
            "com.torronor.majica.features.home.tabcoupon.detail.CouponDetailViewModel.state"
    }
}
