/*
 * Runs a charge screen. UI actions go through dispatch into one shared flow, and init attaches one
 * collector per action type to load info, change amounts, authenticate and request the charge.
 * State lives in one MutableStateFlow of ChargeInfoResult, which is seeded from the saved-state
 * handle and the navigation arguments, written back to the handle, and combined with a loading
 * flag into stateFlow. Outcomes leave through three unlimited channels: resultChannel for page and
 * card results, event for ChargeEvents, and actionChannel for the submit token check. Actions
 * dispatched before their collector is attached are lost, because the shared flow has no replay.
 */
package com.torronor.majica.features.charge.container

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.features.charge.ChargeInfoResult
import com.torronor.majica.features.charge.OverMoney
import com.torronor.majica.navigator.args.MoneyChargeInformationArgs
import app.charge.AuthResult
import app.charge.ChargeResult
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import app.charge.ChargeAmountItem
import app.charge.ChargeEvent
import app.charge.Checks
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.charge.Charge
import kotlinx.coroutines.flow.Flow
import com.github.michaelbull.result.Err
import result.Result2
import com.github.michaelbull.result.Ok
import app.message2.DeepLinkSource
import app.message2.Login
import com.torronor.majica.domain.model.charge.MoneyChargeInformation
import com.torronor.majica.domain.model.charge.Selection
import com.torronor.majica.features.charge.SelectionUi
import java.io.Serializable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import usecase.AuthActionUseCase
import usecase.AuthTokenUseCase
import usecase.AuthUseCase
import usecase.ProfileUseCase
import usecase.SecretTokenUseCase

/**
 * profileUseCase and authUseCase are public, so the companion's saveBiometricTokens can reach them
 * through the model instance.
 */
class ChargeViewModel(
    val profileUseCase: ProfileUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val deeplinkIntentHandler: DeepLinkSource,
    private val authTokenUseCase: AuthTokenUseCase,
    private val authActionUseCase: AuthActionUseCase,
    private val secretTokenUseCase: SecretTokenUseCase,
    val authUseCase: AuthUseCase
) :
    BaseViewModel() {

    /**
     * Receives only the Boolean token check from setupSubmitAction. With an unlimited capacity,
     * send never suspends, so the submit pipeline cannot stall on it.
     */
    private val actionChannel = Channel<Any?>(Channel.UNLIMITED).also { channels.add(it) }
    /**
     * Also carries the raw charge results from the two confirmation pipelines. Because it is read
     * with receiveAsFlow, each element goes to exactly one collector.
     */
    val resultChannel = Channel<Any?>(Channel.UNLIMITED).also { channels.add(it) }

    /** The results the container reacts to: page loaded, card registration state, failures. */
    val eventChannel: Flow<ChargeResult> = resultChannel.receiveAsFlow().filterIsInstance()
    /**
     * On creation a state saved under this key wins over EMPTY. Because the flow conflates equal
     * values, the write-back below runs only when the state really changes.
     */
    val chargeInfoResultFlow: MutableStateFlow<ChargeInfoResult> = MutableStateFlow(
        savedStateHandle.get<ChargeInfoResult>("com.torronor.majica.features.home.charge.state")
            ?: ChargeInfoResult.EMPTY
    ).apply {
        // Keeps the latest state in the saved state handle
        onEach {
            savedStateHandle["com.torronor.majica.features.home.charge.state"] = it
        }.launchIn(viewModelScope)
    }
    /**
     * Starts as true. It turns false once arguments are applied, when a reload fails, on
     * WebViewLoaded and on CancelLoading. A successful reload does not clear it.
     */
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Has no replay. An emit with no subscriber is dropped, and an emit suspends only when 64
     * values are already buffered for a slow subscriber.
     */
    val actionFlow = MutableSharedFlow<AuthResult>(extraBufferCapacity = 64)

    /**
     * One-shot events for the charge screen: the charge outcome, the confirmation to ask for and
     * the over-limit warning. Each is received by one collector.
     */
    val event = Channel<ChargeEvent>(Channel.UNLIMITED).also { channels.add(it) }

    /** The state the amount helpers update in place. */
    internal val _infoState: MutableStateFlow<ChargeInfoResult> get() = chargeInfoResultFlow

    /**
     * Property initializers and init run in source order, so stateFlow and chargeList are still
     * unset here. Code in this block must not read them.
     */
    init {
        // Without an "args" entry the screen shows only the restored or EMPTY state, and loading
        // stays true.
        val args = if (savedStateHandle.contains("args")) {
            // Arguments can only be read from the saved state when they are Parcelable or Serializable
            if (!Parcelable::class.java.isAssignableFrom(MoneyChargeInformationArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(MoneyChargeInformationArgs::class.java)
            ) {
                // The check depends only on the class, so it either throws on every run or never
                // does.
                throw UnsupportedOperationException(
                    MoneyChargeInformationArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Every read below goes through safe calls, so any missing branch of the arguments
            // turns into null or a default.
            savedStateHandle.get<MoneyChargeInformationArgs>("args")
        } else {
            null
        }

        actionFlow.onEach {
            // Each dispatched action is logged under this view model's tag.
            Logger.tag(logTag)
            Logger.log("-> Action=$it")
        }.launchIn(viewModelScope)

        // These five collectors are attached before the arguments are applied, so actions
        // dispatched during the state update are not missed.
        setupChargeInfoResultAndReloadChargeInfoAction()
        setupPlusAmountAction()
        setupClearAmountAction()
        setupSubmitAction()
        setupRegisterOrUpdateCardAction()

        if (args != null) {
            // Always four entries, one per slot, and unset slots stay as null.
            val amountList = listOf(
                args.moneyCharge?.simple?.amountList?.idx1,
                args.moneyCharge?.simple?.amountList?.idx2,
                args.moneyCharge?.simple?.amountList?.idx3,
                args.moneyCharge?.simple?.amountList?.idx4
            )
            // A missing balance counts as 0.
            val point = args.majica?.money ?: 0
            // The simple charge's status tells whether a credit card is registered for it.
            val hasCard = args.moneyCharge?.simple?.status ?: false
            // A missing link throws IllegalStateException here, which aborts construction of the
            // view model.
            val url = checkNotNull(args.moneyCharge?.simple?.useDescription?.linkUrl) { "url is null" }

            // Launched without waiting, so the loadUrl result can reach resultChannel after the
            // state update below.
            handleChargeNormal(hasCard, url)

            // Applies the navigation arguments to the current state
            chargeInfoResultFlow.update { state ->
                state.copy(
                    chargeAmounts = amountList.map { it?.toIntOrNull() },
                    initialBalance = point,
                    cardUri = (
                        args.moneyCharge?.simple?.let { simple ->
                            simple.status?.let { hasCardValue ->
                                simple.types?.selections
                                    ?.firstOrNull { it.code == "credit" }
                                    ?.let { selection ->
                                        if (hasCardValue) selection.button?.pathOrLink else selection.pathOrLink
                                    }
                            }
                        }
                    )?.let(Uri::parse),
                    isRegistered = hasCard,
                    balance = point,
                    selectionUscCard = args.moneyCharge?.simple?.types?.selections
                        ?.firstOrNull { it.index == 1 }
                        ?.let(Checks::toSelectionUi),
                    selectionChargeMachine = args.moneyCharge?.simple?.types?.selections
                        ?.firstOrNull { it.index == 2 }
                        ?.let(Checks::toSelectionUi),
                    creditSelection = args.moneyCharge?.simple?.types?.selections
                        ?.firstOrNull { it.code == "credit" }
                        ?.let(Checks::toSelectionUi),
                    overMoney = args.moneyCharge?.simple?.amountList?.let {
                        // Created whenever an amount list exists, even if its fields are null.
                        OverMoney(it.overMoney, it.overChargeMsg, it.url)
                    }
                )
            }
            // Loading ends only on this argument path.
            loadingState.value = false
        }

        // The remaining collectors are attached after the state is seeded, so a Login link that
        // arrives now sees the argument isRegistered value.
        setupDeeplink()
        setupBiometricAuthenticationSuccessAction()
        setupPasswordConfirmationSuccess()
        setupSetupBiometricSuccess()
        setUpWebViewLoadedAction()
        setUpCancelLoadingAction()
        setUpRetryAction()
    }

    /**
     * Recomputes whenever either source changes. Because it starts eagerly with an initial value
     * built synchronously, stateFlow.value is usable immediately.
     */
    val stateFlow = combine(
        chargeInfoResultFlow,
        loadingState,
        Checks::fromChargeInfo
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        Checks.fromChargeInfo(chargeInfoResultFlow.value, loadingState.value)
    )

    /** The amount chips; they are enabled only when a card is registered. */
    val chargeList: Flow<List<ChargeAmountItem>> = stateFlow.map { state ->
        state.chargeAmounts.map { ChargeAmountItem(it, state.isRegistered) }
    }

    /**
     * flatMapLatest cancels an in-flight getInfo when a newer reload arrives, so only the latest
     * response is applied.
     */
    private fun setupChargeInfoResultAndReloadChargeInfoAction() {
        actionFlow.action<AuthResult.ReloadChargeInfo>()
            .flatMapLatest { profileUseCase.getInfo() }
            .onEach { result ->
                when (result) {
                    is Ok -> reload(result.value)
                    is Err -> {
                        // A failed reload clears loading before the failure is sent, so the screen
                        // does not stay blocked.
                        loadingState.value = false
                        resultChannel.send(ChargeResult.Failure(result.error))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /** Applies reloaded charge information as the init block applies the arguments. */
    private suspend fun reload(info: MoneyChargeInformation) {
        // Mirrors the argument path in init, but the URI comes from needSettingExplanationUrl
        // rather than linkUrl, and null selections are filtered out first.
        val simple = info.moneyCharge?.simple
        val amountList = simple?.amountList
        val balance = info.majica?.money ?: 0
        val hasCard = simple?.status ?: false
        // If the URL is missing, IllegalStateException is thrown before anything is sent or the
        // state is touched.
        val explanationUri = simple?.useDescription?.needSettingExplanationUrl?.let(Uri::parse)
            ?: error("url is null")
        // Sent before the state update, so a collector of CardRegistered can still see the old
        // state.
        resultChannel.send(ChargeResult.CardRegistered(hasCard, explanationUri))
        val selections = simple?.types?.selections?.filterNotNull()
        // The total amount is not touched here; only the fields shown are replaced.
        chargeInfoResultFlow.update { state ->
            state.copy(
                chargeAmounts = listOf(amountList?.idx1, amountList?.idx2, amountList?.idx3, amountList?.idx4)
                    .map { it?.toIntOrNull() },
                initialBalance = balance,
                cardUri = (
                    simple?.status?.let { status ->
                        selections?.firstOrNull { it.code == "credit" }
                            ?.let { if (status) it.button?.pathOrLink else it.pathOrLink }
                    }
                )?.let(Uri::parse),
                isRegistered = hasCard,
                balance = balance,
                selectionUscCard = selections?.firstOrNull { it.index == 1 }?.toSelectionUi(),
                selectionChargeMachine = selections?.firstOrNull { it.index == 2 }?.toSelectionUi(),
                creditSelection = selections?.firstOrNull { it.code == "credit" }?.toSelectionUi(),
                overMoney = amountList?.let { OverMoney(it.overMoney, it.overChargeMsg, it.url) }
            )
        }
    }

    /**
     * Maps Selection fields to SelectionUi in constructor order: label, title, both image URLs,
     * then pathOrLink.
     */
    private fun Selection.toSelectionUi() = SelectionUi(label, title, mImageUrl, sImageUrl, pathOrLink)

    /**
     * onEach handles taps one at a time, so each update sees the total left by the previous one.
     */
    private fun setupPlusAmountAction() {
        // Amounts accumulate, for example 1000 then 5000 gives 6000, until the total would reach
        // the over-money limit: that tap is refused with an OverMoneyWarning.
        actionFlow.action<AuthResult.PlusAmount>()
            .map { it.index }
            .onEach { index -> PlusAmountUpdater(this).invoke(index) }
            .launchIn(viewModelScope)
    }

    /**
     * Resets the total to 0 and restores the balance to the initialBalance recorded by the last
     * argument load or reload.
     */
    private fun setupClearAmountAction() {
        actionFlow.action<AuthResult.ClearAmount>()
            .onEach { chargeInfoResultFlow.update { it.copy(totalAmount = 0, balance = it.initialBalance) } }
            .launchIn(viewModelScope)
    }

    /**
     * Each Submit asks for a token without forcing re-authentication, and flatMapLatest drops a
     * pending check when Submit is tapped again. A blank token counts as none.
     */
    private fun setupSubmitAction() {
        actionFlow.action<AuthResult.Submit>()
            .flatMapLatest { authTokenUseCase.auth(false) }
            .map { authToken -> authToken.isNotBlank() }
            .onEach(actionChannel::send)
            // A stored token confirms with biometrics; otherwise the password screen is opened.
            .onEach { hasToken ->
                event.send(
                    when {
                        // If no token exists, isRegistered is read when the check finishes, not
                        // when Submit was tapped.
                        hasToken -> ChargeEvent.ChargeSideEffect.Confirm.INSTANCE
                        chargeInfoResultFlow.value.isRegistered -> ChargeEvent.ChargeSideEffect.Dismiss.INSTANCE
                        else -> ChargeEvent.ChargeSideEffect.Retry.INSTANCE
                    }
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only emissions that are ChargeEvent reach the event channel; anything else the page flow
     * produces is dropped.
     */
    private fun setupRegisterOrUpdateCardAction() {
        // Opens the card page (RegisterCardProducer); a newer tap replaces the one waiting.
        actionFlow.action<AuthResult.RegisterOrUpdateCard>()
            .transformLatest<AuthResult.RegisterOrUpdateCard, Any?> { RegisterOrUpdateCardFlatMapLatest(this@ChargeViewModel)(this, it) }
            .filterIsInstance<ChargeEvent>()
            .onEach { event.send(it) }
            .launchIn(viewModelScope)
    }

    /**
     * hasCard is passed through so that loadUrl can choose its result.
     */
    private fun handleChargeNormal(hasCard: Boolean, url: String) {
        viewModelScope.launch {
            resultChannel.send(authActionUseCase.loadUrl(url, hasCard))
        }
    }

    /**
     * The UNDISPATCHED start runs the collection up to its first suspension right away, so the
     * subscription exists before init returns.
     */
    private fun setupDeeplink() {
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Only a login link matters here: it sends Loading when a card is registered, else Idle.
            deeplinkIntentHandler.messages.filterIsInstance<Login>().collect {
                // isRegistered is read when each Login arrives.
                resultChannel.send(
                    if (chargeInfoResultFlow.value.isRegistered) ChargeResult.Loading.INSTANCE else ChargeResult.Idle.INSTANCE
                )
            }
        }
    }

    /**
     * The charge uses the stored secret. Each result goes to resultChannel first, then as a
     * ChargeEvent to event.
     */
    private fun setupBiometricAuthenticationSuccessAction() {
        actionFlow.action<AuthResult.BiometricAuthenticationSuccess>()
            .flatMapFirst {
                flow { emit(requestCharge(secretTokenUseCase.getSecret())) }
            }
            .onEach { resultChannel.send(it) }
            .onEach { event.send(it.toChargeEvent()) }
            .launchIn(viewModelScope)
    }

    /**
     * Same path as the biometric success, but the charge is requested with the token carried by
     * the action.
     */
    private fun setupPasswordConfirmationSuccess() {
        actionFlow.action<AuthResult.PasswordConfirmationSuccess>()
            .map { it.authToken }
            .flatMapFirst { authToken ->
                flow { emit(requestCharge(authToken)) }
            }
            .onEach { resultChannel.send(it) }
            .onEach { event.send(it.toChargeEvent()) }
            .launchIn(viewModelScope)
    }

    /**
     * Uses the same two-channel hand-off as the other success paths, but through the helper
     * classes.
     */
    private fun setupSetupBiometricSuccess() {
        // The password screen set up biometrics: saved, then the pending top-up is charged.
        actionFlow.action<AuthResult.SetupBiometricSuccess>()
            .flatMapFirst { SetupBiometricSuccessFlow(this)(it) }
            .onEach { SetupBiometricSuccessHandler(this).handle(it) }
            .launchIn(viewModelScope)
    }

    /**
     * The web view finishing its load ends loading, however that load began.
     */
    private fun setUpWebViewLoadedAction() {
        actionFlow.action<AuthResult.WebViewLoaded>()
            .onEach { loadingState.value = false }
            .launchIn(viewModelScope)
    }

    /** The charge web view's page finished: Done follows, which ends the loading. */
    private fun setUpRetryAction() {
        // transformLatest cancels a pending SendDoneAfterRetry when a newer value arrives. The
        // cast expects each value from RetryActionFlow to be AuthResult.Retry.
        RetryActionFlow(actionFlow)
            .transformLatest<Any?, Unit> { SendDoneAfterRetry(this@ChargeViewModel)(it as AuthResult.Retry) }
            .launchIn(viewModelScope)
    }

    /**
     * Only clears the flag; any running requests are left alone.
     */
    private fun setUpCancelLoadingAction() {
        actionFlow.action<AuthResult.CancelLoading>()
            .onEach { loadingState.value = false }
            .launchIn(viewModelScope)
    }

    /**
     * Reads the total when it is called, so the amount charged is whatever is current then. For
     * example, a total of 6000 is sent as "6000" with the type "simple".
     */
    private suspend fun requestCharge(secret: String) =
        profileUseCase.repository.charge(
            chargeInfoResultFlow.value.totalAmount.toString(),
            "simple",
            secret
        )

    /**
     * Ok becomes ChargeSuccess with the charge and Err becomes ChargeFailure with the error, so
     * the event path never sees the raw Result2.
     */
    private fun Result2<Charge, AppError>.toChargeEvent(): ChargeEvent = when (this) {
        is Ok -> ChargeEvent.ChargeSuccess(value)
        is Err -> ChargeEvent.ChargeFailure(error)
    }

    /**
     * Returns at once. The emit runs in viewModelScope, so actions sent after the view model is
     * cleared are never emitted.
     */
    fun dispatch(action: AuthResult) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }

    /**
     * Being in the companion lets the helpers reach the private requestCharge through a model
     * instance.
     */
    companion object {
        /**
         * The password screen's biometric set-up kept the secret token: biometric confirmation is
         * marked on, and the pending amount is charged with the set-up's auth token.
         */
        internal suspend fun saveBiometricTokens(model: ChargeViewModel, secretToken: String, authToken: String): Result2<Charge, AppError> {
            // Only the first emission counts. An Err is returned unchanged and no charge is
            // requested; otherwise the charge uses authToken.
            val saved = model.authUseCase.updateBiometricEnabled(true).first()
            if (saved is Err) return saved
            return model.requestCharge(authToken)
        }
    }
}
