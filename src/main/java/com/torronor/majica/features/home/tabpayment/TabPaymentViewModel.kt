/*
 * Backs the payment tab screen: dispatch feeds every UI action into one shared action flow, and
 * collectors started in the init blocks pick out each action type and handle it. Resume actions
 * flip the money layout visibility in the UI state. Banner actions copy the banner into BannerData
 * and store it locally, one at a time. Refresh actions pass through refreshChargeInfo and
 * handleChargeInfoResult, and device token requests are registered in order. Every UI state value
 * is written to the SavedStateHandle, so a recreated view model starts from the last saved state.
 */
package com.torronor.majica.features.home.tabpayment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.domain.model.BannerData
import com.torronor.majica.mbaas.DeviceTokenDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import app.prefs.AppPreferences
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import tabpayment.TabPaymentAction
import repository.ChargeRepository
import app.devicetoken.NcmbDeviceTokenSource
import registration.RegistrationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import tabpayment.MoneyChargeResult
import popinfo.ui.PopinfoDataSource
import app.local.store.BannerLocalSource
import kotlin.LazyThreadSafetyMode

@HiltViewModel
class TabPaymentViewModel @Inject constructor(
	val chargeRepository: ChargeRepository,
	private val bannerLocalSource: BannerLocalSource,
	private val savedStateHandle: SavedStateHandle,
	private val sharedPrefersManager: AppPreferences,
	val alnovanRepository: RegistrationRepository,
	val deviceTokenSource: DeviceTokenDataSource,
	private val alnovanSingleton: PopinfoDataSource
) : BaseViewModel() {

	/**
	 * Has no replay and no buffer, so an action emitted before the init collectors subscribe is
	 * lost, and emit suspends until every collector has taken it.
	 */
	private val _action = MutableSharedFlow<TabPaymentAction>()
	/**
	 * Starts from the state saved under KEY_SAVE_STATE, or from INITIAL when nothing was saved, as
	 * on first creation.
	 */
	private val _uiStateFlow = MutableStateFlow(
		(savedStateHandle.get<PaymentUiState>(KEY_SAVE_STATE) ?: PaymentUiState.INITIAL)
	)
	val uiState: StateFlow<PaymentUiState> = _uiStateFlow.asStateFlow()

	/** The same state, for the helpers that update it in place. */
	internal val _uiState: MutableStateFlow<PaymentUiState> get() = _uiStateFlow

	/** Charge information results; one collector receives each. */
	internal val _resultChannel = Channel<MoneyChargeResult>(Channel.UNLIMITED).also { channels.add(it) }
	val resultFlow: Flow<MoneyChargeResult> = _resultChannel.receiveAsFlow()

	// Unbounded channel, registered with the base view model
	private val eventChannel = Channel<Any>(Channel.UNLIMITED).also { channels.add(it) }

	/**
	 * Emits in a new coroutine, so the caller returns at once even while a collector is still busy
	 * with an earlier action.
	 */
	fun dispatch(action: TabPaymentAction) {
		viewModelScope.launch {
			_action.emit(action)
		}
	}

	init {
		// StateFlow conflates values, so after rapid updates only the latest value may reach the
		// saved state.
		_uiStateFlow
			.onEach { uiState ->
				savedStateHandle[KEY_SAVE_STATE] = uiState
			}
			.launchIn(viewModelScope)

		// runningFold first emits the starting visibility, then flips its own running value on
		// each resume: starting from false it emits false, then true, then false; a null start
		// becomes true on the first resume. It flips this running value, not the current state.
		_action.filterIsInstance<TabPaymentAction.ResumeAction>()
			.runningFold(_uiStateFlow.value.isMoneyLayoutVisible) { isVisible, _ ->
				isVisible != true
			}
			.onEach {
				_uiStateFlow.value = _uiStateFlow.value.copy(isMoneyLayoutVisible = it)
			}
			.launchIn(viewModelScope)

		_action.filterIsInstance<TabPaymentAction.ChangeBannerVisibility>()
			.map {
				val banner = it.banner
				// Fields are passed by position, so their order must match the BannerData
				// constructor.
				BannerData(
					banner.analyticsTag,
					banner.id,
					banner.index,
					banner.invisibleCondition,
					banner.message,
					banner.thumbnailUrl,
					banner.title,
					banner.url,
					banner.isMovie,
					banner.movieThumbnailUrl,
					banner.movieUrl,
				)
			}
			.flatMapConcat { data ->
				flow {
					// flatMapConcat runs the inserts one after another, in action order.
					emit(bannerLocalSource.insertBanner(data))
				}
			}
			.launchIn(viewModelScope)

		// A charge tap while the charge information is still loading is dropped.
		_action.filterIsInstance<TabPaymentAction.RefreshAction>()
			.flatMapFirst { refreshChargeInfo(it) }
			.onEach { handleChargeInfoResult(it) }
			.launchIn(viewModelScope)
	}

	/**
	 * Runs after the first init block, because init blocks and property initializers run in
	 * declaration order; flatMapConcat handles one request at a time.
	 */
	init {
		// The NCMB device token is fetched for each request and registered with the popinfo id.
		RegisterDeviceTokenMap(_action.filterIsInstance(), this)
			.flatMapConcat(RegisterDeviceTokenFlowLambda(this)::invoke)
			.launchIn(viewModelScope)
	}

	/**
	 * NONE skips locking, so this must only be read from one thread; the pattern gives eight
	 * digits, year then month then day.
	 */
	private val yyyyMMddFormatter by lazy(LazyThreadSafetyMode.NONE) {
		DateTimeFormatter.ofPattern("yyyyMMdd")
	}
}

/**
 * Values stored under this key must be types that a SavedStateHandle can save.
 */
private const val KEY_SAVE_STATE = "com.torronor.majica.features.home.tabpayment.TabPaymentViewModel.state"
