package com.torronor.majica.main.api

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.s_2
import com.torronor.majica.core.base.loader.BaseViewModelWithLoader
import com.torronor.majica.core.extensions.switchMap
import com.torronor.majica.domain.model.AccessToken
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Store
import com.torronor.majica.domain.model.timeline.TimelineTab
import com.torronor.majica.domain.usecase.CautionStatementSaveUseCase
import com.torronor.majica.domain2.usecase.MigrateDataLocalUseCase
import com.torronor.majica.mbaas.DeviceTokenDataSource
import app.security.phone.AppHelpers
import instagram.InstagramApi
import jobs.JobFactory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import loader.FlowLoader
import loader.FlowLoaderWrapper
import loader.Loader
import app.loader.LoaderUiState
import mainaction.Action
import app.action.CouponUpdateAction
import mainaction.MainSingleEvent
import app.usecase.CardInfoUseCase
import app.usecase.MdcAuthUseCase
import app.devicetoken.NcmbDeviceTokenSource
import app.shared.Option
import result.ApiResult
import timber.log.Timber
import usecase.AccessTokenUseCase
import usecase.BiometricUseCase
import usecase.CouponUseCase
import usecase.MessageUseCase
import usecase.StoreUseCase
import app.dispatch2.r_2

class MainViewModel(
    private val context: Context,
    private val accessTokenUseCase: AccessTokenUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val instagramApi: InstagramApi,
    private val instagramAuthApi: InstagramApi,
    private val authSource: s_2,
    private val cardInfoUseCase: CardInfoUseCase,
    private val storeSource: s_2,
    private val couponSource: s_2,
    private val maintenanceErrorSource: s_2,
    private val offlineErrorSource: s_2,
    private val storeUseCase: StoreUseCase,
    private val cautionStatementSaveUseCase: CautionStatementSaveUseCase,
    private val couponUseCase: CouponUseCase,
    private val tokenUseCase: AccessTokenUseCase,
    private val messageUseCase: MessageUseCase,
    private val mdcAuthUseCase: MdcAuthUseCase,
    private val biometricUseCase: BiometricUseCase,
    private val settingSource: s_2,
    private val instagramMediaApi: InstagramApi,
    private val instagramEventApi: InstagramApi,
    private val migrateDataLocalUseCase: MigrateDataLocalUseCase,
    private val ncmbDeviceTokenSource: NcmbDeviceTokenSource,
    private val deviceTokenDataSource: DeviceTokenDataSource
) : BaseViewModelWithLoader<Option<AccessToken>>() {

    var previousStore: Store? = null

    var selectedStore: Store? = null

    var selectedStoreId: Int? = null

    var isStoreChanged: Boolean = false

    var pendingUrl: String? = null

    var lastForegroundTime: Long = 0L

    var lastBackgroundTime: Long = 0L

    var lastCouponCheckTime: Long = 0L

    var isBiometricAvailable: Boolean? = null

    var lastMessageCheckTime: Long = 0L

    var selectedTimelineTab: TimelineTab? = null

    var selectedTabPosition: Int? = null

    var isPopupShown: Boolean = false

    var isDialogShown: Boolean = false

    private val job: r_2 = JobFactory.create()

    /**
     * With no replay, an action emitted while no collector is subscribed is dropped. The buffer of
     * 1 lets emit return without waiting for slow collectors.
     */
    private val actionFlow = MutableSharedFlow<Action>(extraBufferCapacity = 1)

    val storeChangeHandledIds: HashSet<Int> = HashSet()

    var isFirstResume: Boolean = true

    /**
     * Nulls are accepted here and dropped by filterNotNull. distinctUntilChanged drops an action
     * equal to the one just before it. The replay of 1 hands the latest action to each new
     * subscriber.
     */
    private val couponUpdateActionFlow = MutableSharedFlow<CouponUpdateAction?>(extraBufferCapacity = 64)

    val couponUpdateActions: SharedFlow<CouponUpdateAction> = couponUpdateActionFlow
        .filterNotNull()
        .distinctUntilChanged()
        .shareIn(AppHelpers.getViewModelCoroutineScope(this), SharingStarted.Lazily, 1)

    // One unlimited channel per registered single-event key
    private val singleEventChannels: Map<MainSingleEvent.Key<*>, Channel<MainSingleEvent>> =
        MainSingleEvent.KEYS.associateWith {
            // With UNLIMITED capacity, send never suspends, so events wait until collected. Each
            // event reaches only one collector of receiveAsFlow.
            Channel<MainSingleEvent>(Channel.UNLIMITED).also { channel -> channels.add(channel) }
        }

    init {
        Timber.tag(logTag).d("[MAIN] Init $this")
        // The migration is launched before the collectors below start, but nothing waits for it to
        // finish.
        handleMigrate()
        actionFlow
            .onEach { action -> Timber.tag(logTag).d("Dispatch $action") }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
        loaderState
            .mapNotNull { state ->
                when (val data = state.data) {
                    // A null state carries no data, so nothing is saved while loading and an
                    // earlier saved bundle is kept.
                    null -> null
                    is Option.Some -> bundleOf("accessToken" to data.value.accessToken, "uuid" to data.value.uuid)
                    else -> Bundle()
                }
            }
            .onEach { bundle ->
                Timber.tag(logTag).d("Save bundle $bundle")
                // Written on every non-loading state and read back in flowLoaderConfiguration
                // under the same key, so both strings must change together.
                savedStateHandle["com.torronor.majica.main.api.MainViewMode.state"] = bundle
            }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
        handleBiometric()
        handleEGiftAction()
        handleNotificationData()
        handleMdcInformation()
        handleExternalConnector()
        handleMessageGet()
        handleShowExpireCouponPopup()
        setupGetDonPenIntegrateInformationAction()
        setupBiometricAuthenticationSuccessAction()
        handleMaintenanceError()
        handleOfflineError()
        handleContactInformation()
        handleUpdateCautionStatement()
    }

    override fun flowLoaderConfiguration(): BaseViewModelWithLoader<Option<AccessToken>>.LoaderConfig {
        val loader = object : FlowLoader<Option<AccessToken>> {
            override fun invoke(): Flow<Option<AccessToken>> =
                accessTokenUseCase.repository.accessTokenFlow()
                    .map { result: ApiResult<AccessToken, AppError> ->
                        result.getOrNull()?.let { Option.Some(it) } ?: Option.None
                    }

            override fun toLoader(): Loader<Option<AccessToken>> = FlowLoaderWrapper(this)
        }
        // A refresh always yields Option.None; it never reloads a token.
        val refresh = Loader.Suspending<Option<AccessToken>> { Option.None }
        // A missing bundle means nothing was saved, so the loader starts empty; an empty bundle
        // means a saved Option.None.
        val bundle = savedStateHandle.get<Bundle>("com.torronor.majica.main.api.MainViewMode.state")
        val restored: Option<AccessToken>? = if (bundle == null) {
            null
        } else {
            val accessToken = bundle.getString("accessToken")
            // Both strings must be present to rebuild a token; if either is missing, the result is
            // Option.None, not null.
            val uuid = if (accessToken != null) bundle.getString("uuid") else null
            val token = if (accessToken != null && uuid != null) AccessToken(accessToken, uuid) else null
            if (token == null) Option.None else Option.Some(token)
        }
        Timber.tag(logTag).d("Restore bundle $restored")
        // A restored value, even Option.None, starts the state with data and the first flag false.
        // Only a missing bundle starts with no data and the first flag true.
        val loaderUiState = if (restored != null) {
            LoaderUiState<Option<AccessToken>>(false, null, false, restored)
        } else {
            LoaderUiState<Option<AccessToken>>(true, null, false, null)
        }
        return LoaderConfig(loader, refresh, loaderUiState)
    }

    fun dispatch(action: Action) {
        AppHelpers.getViewModelCoroutineScope(this).launch {
            actionFlow.emit(action)
        }
    }

    /**
     * Throws IllegalStateException for a key missing from KEYS. The cast holds only while each
     * key's channel receives events of that key's type.
     */
    fun <E : MainSingleEvent> eventFlow(key: MainSingleEvent.Key<out E>): Flow<E> {
        val channel = singleEventChannels[key]
            ?: error("Must register $key in MainSingleEvent.Companion.KEYS before using!")
        @Suppress("UNCHECKED_CAST")
        return channel.receiveAsFlow().map { it as E }
    }

    fun getSelectedStoreId(): Int {
        // Returns -1 when neither an id nor a store is set.
        return selectedStoreId ?: selectedStore?.serialStoreId ?: -1
    }

    fun clearStoreChanged() {
        isStoreChanged = false
        storeChangeHandledIds.clear()
    }

    fun send(couponUpdateAction: CouponUpdateAction?) {
        // A null action is emitted but never reaches couponUpdateActions.
        AppHelpers.getViewModelCoroutineScope(this).launch {
            couponUpdateActionFlow.emit(couponUpdateAction)
        }
    }

    fun send(event: MainSingleEvent) {
        AppHelpers.getViewModelCoroutineScope(this).launch {
            Timber.tag(logTag).d("MainSingleEvent: $event")
            // The key lookup runs inside the launched coroutine, so an unregistered key fails
            // there rather than at the caller.
            val channel = singleEventChannels[event.key]
                ?: error("Must register ${event.key} in MainSingleEvent.Companion.KEYS before using!")
            channel.send(event)
        }
    }

    fun setStore(store: Store?) {
        // Compares against selectedStoreId, so a store with the current id is not a change. Moving
        // between null and a store is one. The flag is only ever set here and cleared by
        // clearStoreChanged.
        if (selectedStoreId != store?.serialStoreId) {
            isStoreChanged = true
        }
        selectedStore = store
        selectedStoreId = store?.serialStoreId
    }

    fun setStoreId(storeId: Int?) {
        if (selectedStoreId != storeId) {
            isStoreChanged = true
        }
        selectedStoreId = storeId
    }

    private inline fun <reified T : Action> action(): Flow<T> = actionFlow.filterIsInstance()

    private fun handleMigrate() {
        AppHelpers.getViewModelCoroutineScope(this).launch {
            migrateDataLocalUseCase()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun handleBiometric() {
        // The stored setting is written before isBiometricAvailable changes, for each action.
        action<Action.SetBiometric>()
            .onEach { biometricUseCase.setEnabled(it.isEnabled) }
            .onEach { isBiometricAvailable = it.isEnabled }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
        // flatMapLatest cancels the previous observation when a new ObserveBiometric arrives, so
        // only one observer runs.
        action<Action.ObserveBiometric>()
            .flatMapLatest { biometricUseCase.observeEnabled() }
            .map { enabled -> MainSingleEvent.BiometricState(enabled) }
            .onEach { send(it) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
        action<Action.AuthenticateBiometric>()
            .map { getSelectedStoreId() }
            .switchMap { storeId -> biometricUseCase.authenticate(storeId) }
            .onEach { send(MainSingleEvent.BiometricAuthenticated(it)) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
    }

    private fun handleEGiftAction() {
        action<Action.OpenEGift>()
            .switchMap { cardInfoUseCase.getEGift(it) }
            .onEach { send(MainSingleEvent.OpenEGift(it)) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun handleNotificationData() {
        // Notifications without data are skipped. flatMapConcat handles them in order and waits
        // for each resolution flow to complete before starting the next.
        action<Action.ReceiveNotification>()
            .mapNotNull { it.data }
            .flatMapConcat { data -> messageUseCase.resolveNotification(data) }
            .onEach { send(MainSingleEvent.OpenNotification(it)) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
    }

    private fun handleMdcInformation() {
        action<Action.GetMdcInformation>()
            .switchMap { mdcAuthUseCase.getInformation() }
            .onEach { send(MainSingleEvent.MdcInformation(it)) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
    }

    private fun handleExternalConnector() {
        action<Action.ConnectExternal>()
            .switchMap { cardInfoUseCase.connectExternal(it) }
            .onEach { send(MainSingleEvent.ExternalConnected(it)) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
    }

    private fun handleMessageGet() {
        action<Action.GetMessage>()
            .switchMap { messageUseCase.getMessages() }
            .onEach { send(MainSingleEvent.MessageReceived(it)) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
    }

    private fun handleShowExpireCouponPopup() {
        action<Action.ExpireCouponPopupShown>()
            .onEach { isPopupShown = true }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
        action<Action.CheckExpireCoupon>()
            .switchMap { couponUseCase.getExpiringCoupons() }
            .onEach { send(MainSingleEvent.ShowExpireCouponPopup(it)) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
    }

    private fun setupGetDonPenIntegrateInformationAction() {
        action<Action.GetDonPenIntegrateInformation>()
            .switchMap { cardInfoUseCase.getDonPenIntegrateInformation(getSelectedStoreId()) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
    }

    private fun setupBiometricAuthenticationSuccessAction() {
        action<Action.BiometricAuthenticationSuccess>()
            .switchMap { tokenUseCase.repository.accessTokenFlow() }
            .onEach { send(MainSingleEvent.BiometricAuthenticationSucceeded) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
    }

    private fun handleMaintenanceError() {
        maintenanceErrorSource.i()
            .onEach { send(MainSingleEvent.ShowMaintenance(it)) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
    }

    private fun handleOfflineError() {
        offlineErrorSource.i()
            .onEach { send(MainSingleEvent.ShowOffline) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
        // Any value from this event flow is treated as offline; the value itself is ignored.
        instagramEventApi.delegate.eventFlow
            .onEach { send(MainSingleEvent.ShowOffline) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
    }

    private fun handleContactInformation() {
        action<Action.GetContactInformation>()
            .switchMap { storeUseCase.getContactInformation(getSelectedStoreId()) }
            .onEach { send(MainSingleEvent.ContactInformation(it)) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
    }

    private fun handleUpdateCautionStatement() {
        action<Action.UpdateCautionStatement>()
            .take(1)
            .map { cautionStatementSaveUseCase(it.statement) }
            .onEach { send(MainSingleEvent.CautionStatementUpdated) }
            .launchIn(AppHelpers.getViewModelCoroutineScope(this))
    }

    companion object
}
