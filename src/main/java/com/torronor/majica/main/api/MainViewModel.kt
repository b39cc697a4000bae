package com.torronor.majica.main.api

import android.content.Context
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.action.Event2
import app.devicetoken.NcmbDeviceTokenSource
import app.loader.Loadable
import app.loader.LoaderUiState
import app.shared.Option
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.map
import com.torronor.majica.core.base.loader.BaseViewModelWithLoader
import com.torronor.majica.dataremote.BarcodeOfflineErrorHandler
import com.torronor.majica.dataremote.CommonOfflineErrorHandler
import com.torronor.majica.dataremote.MaintenanceErrorHandler
import com.torronor.majica.dataremote.SuspendedAccountErrorHandler
import com.torronor.majica.domain.model.AccessToken
import com.torronor.majica.domain.model.Store
import com.torronor.majica.domain.model.timeline.TimelineTab
import com.torronor.majica.domain.usecase.CautionStatementSaveUseCase
import com.torronor.majica.domain2.usecase.MigrateDataLocalUseCase
import com.torronor.majica.mbaas.DeviceTokenDataSource
import app.action.CouponUpdateAction
import app.shared.Result2
import app.usecase.MdcAuthUseCase
import com.torronor.majica.data2.repository.MdcInformationRepositoryImpl
import com.torronor.majica.domain.model.external.ExternalConnector
import repository.ExternalConnectorRepository
import usecase.MessageUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import mainstate.MainAction
import mainstate.MainEvent
import org.json.JSONObject
import registration.RegistrationRepository
import timber.log.Timber
import usecase.AccessTokenUseCase
import usecase.BiometricUseCase

class MainViewModel(
    val context: Context,
    private val accessTokenUseCase: AccessTokenUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val maintenanceErrorSource: MaintenanceErrorHandler,
    private val offlineErrorSource: CommonOfflineErrorHandler,
    private val barcodeOfflineErrorSource: BarcodeOfflineErrorHandler,
    private val suspendedAccountErrorSource: SuspendedAccountErrorHandler,
    val cautionStatementSaveUseCase: CautionStatementSaveUseCase,
    private val tokenUseCase: AccessTokenUseCase,
    private val biometricUseCase: BiometricUseCase,
    val migrateDataLocalUseCase: MigrateDataLocalUseCase,
    val ncmbDeviceTokenSource: NcmbDeviceTokenSource,
    private val deviceTokenDataSource: DeviceTokenDataSource,
    private val registrationRepository: RegistrationRepository,
    val externalConnectorRepository: ExternalConnectorRepository,
    val mdcInformationRepository: MdcInformationRepositoryImpl,
    val settingsRepository: MessageUseCase,
    val mdcAuthUseCase: MdcAuthUseCase,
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

    /**
     * The home timeline's reload bookkeeping, shared by the timeline tabs: the first fetch time (the
     * start of the 3-hour reload blocks), the last reload done by any tab, the last resume, when the
     * timeline data last changed, whether the timeline was on screen, and a scroll to top waiting
     * for the next load.
     */
    var lastFetchTime: Long = 0L
    var lastRefreshCheck: Long = 0L
    var lastRequestTime: Long = 0L
    var lastTimelineUpdateTime: Long = 0L
    var isTimelineVisible: Boolean? = null
    var isPendingScrollToTop: Boolean = false
    /** Cleared when a timeline page's slide banners arrive (TimeLineReloadLaunch). */
    var cache: Any? = null

    var selectedTabPosition: Int? = null

    var isPopupShown: Boolean = false

    var isDialogShown: Boolean = false

    /** Set from the launching intent: whether this session was opened from a link. */
    var isOpenedFromDeeplink: Boolean = false

    /** Move-page links: the mail count is fetched once after the first link. */
    var isMailFetchPending: Boolean = true

    /** Raised by a move-page link (Direction.SECOND). */
    var directionRequested: Boolean = false

    /** The coupon genre tab to open first (from a link); null keeps the coupon tab's own choice. */
    var defaultTab: String? = null

    /** The coupon tab code a deep link named; the coupon pager checks its pages against it. */
    var deeplinkTabCode: String? = null

    /** The genre to load with the next coupon store update; cleared once used. */
    var genre: String? = null

    /**
     * With no replay, an action emitted while no collector is subscribed is dropped. The buffer of
     * 1 lets emit return without waiting for slow collectors.
     */
    private val actionFlow = MutableSharedFlow<app.action.Action>(extraBufferCapacity = 1)

    val storeChangeHandledIds: HashSet<Int> = HashSet()

    var isFirstResume: Boolean = true

    /**
     * Nulls are accepted here and dropped by filterNotNull. distinctUntilChanged drops an action
     * equal to the one just before it. The replay of 1 hands the latest action to each new
     * subscriber.
     */
    private val couponUpdateActionFlow = MutableSharedFlow<CouponUpdateAction?>(extraBufferCapacity = 64)

    /** The coupons shared into the coupon detail screen: the latest state, replayed to the coupon lists. */
    val couponShareState = MutableSharedFlow<app.action.CouponShareState>(replay = 1)

    val couponUpdateActions: SharedFlow<CouponUpdateAction> = couponUpdateActionFlow
        .filterNotNull()
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    // One unlimited channel per registered single-event key: the app's events and the main ones
    internal val singleEventChannels: Map<Event2.Key<*>, Channel<Event2>> =
        (Event2.EventRegistry.events + MainEvent.KEYS + event.SharedEvent.KEYS + action.Event.KEYS).distinct().associateWith {
            // With UNLIMITED capacity, send never suspends, so events wait until collected. Each
            // event reaches only one collector of receiveAsFlow.
            Channel<Event2>(Channel.UNLIMITED).also { channel -> channels.add(channel) }
        }

    init {
        Timber.tag(logTag).d("[MAIN] Init $this")
        // The migration is launched before the collectors below start, but nothing waits for it to
        // finish.
        handleMigrate()
        actionFlow
            .onEach { action -> Timber.tag(logTag).d("Dispatch $action") }
            .launchIn(viewModelScope)
        uiStateFlow
            .mapNotNull { state ->
                when (val data = state.content) {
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
            .launchIn(viewModelScope)
        handleInitialize()
        handlePushActions()
        handlePopupAction()
        handleBiometric()
        setupBiometricAuthenticationSuccessAction()
        handleMaintenanceError()
        handleOfflineError()
        handleSuspendedAccountError()
        handleUpdateCautionStatement()
        handleLinkActions()
    }

    override fun createLoaderConfig(): LoaderConfig<Option<AccessToken>> {
        // The saved token, followed through every change (a sign-in or sign-out in this session).
        // A failed read is logged and counts as no token, so the app shows the sign-in screens
        // rather than an error.
        val loader = Loadable<Option<AccessToken>> {
            accessTokenUseCase.repository.accessToken()
                .map { result ->
                    val token = result.get()
                    if (token == null) {
                        result.getError()?.let { error -> Timber.tag(logTag).e(error, "Check initial screen") }
                    }
                    Ok(if (token == null) Option.None else Option.Some(token))
                }
        }
        // A refresh always yields Option.None; it never reloads a token.
        val refresh = app.loader.Action.SuspendedAction<Option<AccessToken>> { Ok(Option.None) }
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

    /** The loader's state: the saved sign-in once loaded. */
    val loaderUiStateFlow: StateFlow<LoaderUiState<Option<AccessToken>>>
        get() = uiStateFlow

    fun dispatch(action: app.action.Action) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }

    /**
     * Throws IllegalStateException for a key missing from KEYS. The cast holds only while each
     * key's channel receives events of that key's type.
     */
    fun <E : Event2> eventFlow(key: Event2.Key<out E>): Flow<E> {
        val channel = singleEventChannels[key]
            ?: error("Must register $key in MainEvent.KEYS or Event2.EventRegistry before using!")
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
        viewModelScope.launch {
            couponUpdateActionFlow.emit(couponUpdateAction)
        }
    }

    fun send(event: Event2) {
        viewModelScope.launch {
            Timber.tag(logTag).d("MainSingleEvent: $event")
            // The key lookup runs inside the launched coroutine, so an unregistered key fails
            // there rather than at the caller.
            val channel = singleEventChannels[event.key]
                ?: error("Must register ${event.key} in MainEvent.KEYS or Event2.EventRegistry before using!")
            channel.send(event)
        }
    }

    /** The events of one key, each delivered to one collector. */
    fun <E : Event2> observeEvent(key: Event2.Key<out E>): Flow<E> = eventFlow(key)

    fun sendEvent(event: Event2) = send(event)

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

    private inline fun <reified T : app.action.Action> action(): Flow<T> = actionFlow.filterIsInstance()

    /**
     * Migrates what older versions stored, then lets the splash screen bind (BindViewModel), so
     * the saved token is read only after it may have been moved. A device token due for refresh
     * is fetched last.
     */
    private fun handleMigrate() {
        viewModelScope.launch {
            migrateDataLocalUseCase()
            send(MainEvent.BindViewModel)
            if (ncmbDeviceTokenSource.shouldRefreshToken()) {
                ncmbDeviceTokenSource.fetchDeviceToken()
            }
        }
    }

    /**
     * The first Initialize starts the loader; a later one (after the agreement popup closed)
     * fetches the saved sign-in again.
     */
    private fun handleInitialize() {
        action<MainAction.Initialize>()
            .onEach {
                if (uiStateFlow.value.content == null) start() else refetch()
            }
            .launchIn(viewModelScope)
    }

    /**
     * A push opened the app: its payload's url, if any, is opened like a tapped notification. A
     * new FCM token is logged; the device token is registered by the NCMB token source.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun handlePushActions() {
        action<MainAction.SolrelorPushData>()
            .mapNotNull { action ->
                runCatching { JSONObject(action.data).optString("url").takeIf { it.isNotEmpty() } }
                    .getOrNull()
            }
            .onEach { url -> send(MainEvent.OpenNotification(url)) }
            .launchIn(viewModelScope)
        // The FCM token is kept as the device token (a new one counts as not registered, as in
        // NCMBFirebaseService.onNewToken); once signed in, an unregistered device is registered
        // with the server (its NCMB installation and token).
        action<MainAction.RegisterPushToken>()
            .onEach { Timber.tag(logTag).d("Push token ${it.token}") }
            .onEach { ncmbDeviceTokenSource.sharedPrefs.saveDeviceToken(it.token) }
            .flatMapLatest { uiStateFlow.mapNotNull { it.content as? Option.Some }.take(1) }
            .filter { !registrationRepository.isMemberRegistered() }
            .onEach { if (registrationRepository.registerDeviceToken(null) is Ok) registrationRepository.saveDeviceToken() }
            .launchIn(viewModelScope)
        action<MainAction.CouponExpire>()
            .onEach { isPopupShown = true }
            .launchIn(viewModelScope)
    }

    /** A popup button: its action URL is opened as a link. */
    private fun handlePopupAction() {
        action<MainAction.PopupAction>()
            .filter { it.actionUrl.isNotEmpty() }
            .onEach { send(MainEvent.OpenDeepLink(it.actionUrl.toUri())) }
            .launchIn(viewModelScope)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun handleBiometric() {
        // The stored setting is written before isBiometricAvailable changes, for each action.
        action<MainAction.SetBiometric>()
            .onEach { biometricUseCase.setEnabled(it.isEnabled) }
            .onEach { isBiometricAvailable = it.isEnabled }
            .launchIn(viewModelScope)
        // flatMapLatest cancels the previous observation when a new ObserveBiometric arrives, so
        // only one observer runs.
        action<MainAction.ObserveBiometric>()
            .flatMapLatest { biometricUseCase.observeEnabled() }
            .map { enabled -> MainEvent.BiometricState(enabled) }
            .onEach { send(it) }
            .launchIn(viewModelScope)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun setupBiometricAuthenticationSuccessAction() {
        action<MainAction.BiometricAuthenticationSuccess>()
            .flatMapLatest { tokenUseCase.repository.accessToken().take(1) }
            .onEach { send(MainEvent.BiometricAuthenticationSucceeded) }
            .launchIn(viewModelScope)
    }

    private fun handleMaintenanceError() {
        maintenanceErrorSource.errorEventFlow
            .onEach { result -> send(MainEvent.ShowMaintenance(result.get()?.toString(), app.action.Event2.MaintenanceError(result))) }
            .launchIn(viewModelScope)
    }

    private fun handleOfflineError() {
        offlineErrorSource.errorEventFlow
            .onEach { send(MainEvent.ShowOffline(app.action.Event2.CommonOfflineError(it))) }
            .launchIn(viewModelScope)
        // Any value from this event flow is treated as offline: it opens the offline payment screen.
        barcodeOfflineErrorSource.errorEventFlow
            .onEach { com.torronor.majica.main.api.BarcodeOfflineErrorHandler(this)(it) }
            .launchIn(viewModelScope)
    }

    /** A suspended member (the home information's status, or a suspended-account error): the suspended screen. */
    private fun handleSuspendedAccountError() {
        suspendedAccountErrorSource.errorEventFlow
            .onEach { send(MainEvent.ShowSuspendedAccount) }
            .launchIn(viewModelScope)
    }

    private fun handleUpdateCautionStatement() {
        action<MainAction.UpdateCautionStatement>()
            .take(1)
            .map { cautionStatementSaveUseCase() }
            .onEach { send(MainEvent.CautionStatementUpdated) }
            .launchIn(viewModelScope)
    }

    /**
     * The move-page links that ask the server where to go (externalconnect, message_get, the MDC
     * information links) and the MDC check after a biometric password confirmation: each answer
     * goes out as its event, whose link the activity opens.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    private fun handleLinkActions() {
        HandleExternalConnectInlinedFlow(actionFlow)
            .flatMapLatest { handleExternalConnectFlow(this, it as app.action.Action.HandleExternalConnect) }
            .onEach { ExternalConnectorEventHandler(this)(it as Result2<ExternalConnector>) }
            .launchIn(viewModelScope)
        MessageGetActionFlow(actionFlow)
            .flatMapLatest { handleMessageGet(it as app.action.Action.HandleMessageGet) }
            .onEach { handleMessageGetResult(it) }
            .launchIn(viewModelScope)
        MdcInformationActionFlow(actionFlow)
            .flatMapLatest { MdcInformationFlowFactory(this)(it as app.action.Action.MdcInformation) }
            .onEach { MdcInformationEventHandler(this)(it) }
            .launchIn(viewModelScope)
        MdcAuthParamsFlow(action<app.action.Action.BiometricPasswordConfirmationSuccess>(), this)
            .flatMapLatest { MdcAuthFlowProvider(this)(it) }
            .onEach { MdcAuthEventHandler(this)(it) }
            .launchIn(viewModelScope)
        // The MDC password links' label and pcode, kept for the MDC check after the password.
        ValidateBiometricFlow(actionFlow)
            .onEach { ValidateBiometricHandler(this)(it) }
            .launchIn(viewModelScope)
    }

    companion object
}
