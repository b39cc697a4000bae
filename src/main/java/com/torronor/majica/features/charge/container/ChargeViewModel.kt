package com.torronor.majica.features.charge.container

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.s_2
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.features.charge.ChargeInfoResult
import com.torronor.majica.features.charge.OverMoney
import com.torronor.majica.navigator.args.MoneyChargeInformationArgs
import app.charge.AuthResult
import common.chargeUiState
import common.toSelectionUi
import app.message2.DeepLinkSource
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logger.Logger
import usecase.AuthActionUseCase
import usecase.AuthTokenUseCase
import usecase.AuthUseCase
import usecase.ProfileUseCase
import usecase.SecretTokenUseCase

class ChargeViewModel(
    private val taggedWrapper: s_2,
    private val profileUseCase: ProfileUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val deeplinkIntentHandler: DeepLinkSource,
    private val authTokenUseCase: AuthTokenUseCase,
    private val authActionUseCase: AuthActionUseCase,
    private val secretTokenUseCase: SecretTokenUseCase,
    private val authUseCase: AuthUseCase
) :
    BaseViewModel() {

    /**
     * Unlimited capacity means send never suspends, so results queue until they are consumed.
     */
    private val actionChannel = Channel<Any?>(Channel.UNLIMITED).also { channels.add(it) }
    private val resultChannel = Channel<Any?>(Channel.UNLIMITED).also { channels.add(it) }
    /**
     * Restored from saved state so the amount and selections survive process death. It falls back
     * to EMPTY when nothing was saved.
     */
    private val chargeInfoResultFlow: MutableStateFlow<ChargeInfoResult> = MutableStateFlow(
        savedStateHandle.get<ChargeInfoResult>("com.torronor.majica.features.home.charge.state")
            ?: ChargeInfoResult.EMPTY
    ).apply {
        // Keeps the latest state in the saved state handle
        onEach {
            // Collecting a StateFlow first delivers its current value, so the restored or initial
            // state is written back once, then on every change.
            savedStateHandle["com.torronor.majica.features.home.charge.state"] = it
        }.launchIn(viewModelScope)
    }
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * No replay, so only collectors started in init receive actions. The buffer lets emit return
     * without waiting for slow collectors, up to 64 pending actions.
     */
    private val actionFlow = MutableSharedFlow<AuthResult>(extraBufferCapacity = 64)

    init {
        // Without an "args" entry nothing is applied and loading stays true until WebViewLoaded or
        // CancelLoading arrives.
        val args = if (savedStateHandle.contains("args")) {
            // Arguments can only be read from the saved state when they are Parcelable or Serializable
            if (!Parcelable::class.java.isAssignableFrom(MoneyChargeInformationArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(MoneyChargeInformationArgs::class.java)
            ) {
                throw UnsupportedOperationException(
                    MoneyChargeInformationArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<MoneyChargeInformationArgs>("args")
        } else {
            null
        }

        actionFlow.onEach {
            Logger.tag(logTag)
            Logger.log("-> Action=$it")
        }.launchIn(viewModelScope)

        setupChargeInfoResultAndReloadChargeInfoAction()
        setupPlusAmountAction()
        setupClearAmountAction()
        setupSubmitAction()
        setupRegisterOrUpdateCardAction()

        if (args != null) {
            // Always four entries, in slot order. A missing amount stays null rather than
            // shrinking the list.
            val amountList = listOf(
                args.moneyCharge?.simple?.amountList?.amount1,
                args.moneyCharge?.simple?.amountList?.amount2,
                args.moneyCharge?.simple?.amountList?.amount3,
                args.moneyCharge?.simple?.amountList?.amount4
            )
            val point = args.majica?.point ?: 0
            val hasCard = args.moneyCharge?.simple?.hasCard ?: false
            // When arguments exist, a missing description URL throws IllegalStateException and the
            // view model cannot be created.
            val url = checkNotNull(args.moneyCharge?.simple?.useDescription?.url) { "url is null" }

            // Queues the page load result before the state update below, so it is sent
            // independently of that update.
            handleChargeNormal(hasCard, url)

            // Applies the navigation arguments to the current state
            chargeInfoResultFlow.update { state ->
                state.copy(
                    amountList = amountList.map { it?.toInt() },
                    numberOfPoints = point,
                    cardUri = Uri.parse(
                        args.moneyCharge?.simple?.let { simple ->
                            simple.hasCard?.let { hasCardValue ->
                                simple.type?.selections
                                    ?.firstOrNull { it.code == "credit" }
                                    ?.let { selection ->
                                        if (hasCardValue) selection.buttonType?.url else selection.url
                                    }
                            }
                        }
                    ),
                    hasCard = hasCard,
                    pointInput = point,
                    firstSelection = args.moneyCharge?.simple?.type?.selections
                        ?.firstOrNull { it.id == 1 }
                        ?.toSelectionUi(),
                    secondSelection = args.moneyCharge?.simple?.type?.selections
                        ?.firstOrNull { it.id == 2 }
                        ?.toSelectionUi(),
                    creditSelection = args.moneyCharge?.simple?.type?.selections
                        ?.firstOrNull { it.code == "credit" }
                        ?.toSelectionUi(),
                    overMoney = args.moneyCharge?.simple?.amountList?.let {
                        OverMoney(it.overMoneyOnce, it.overMoneyText, it.overMoneyHref)
                    }
                )
            }
            // Loading is cleared here only when arguments were applied.
            loadingState.value = false
        }

        setupDeeplink()
        setupBiometricAuthenticationSuccessAction()
        setupPasswordConfirmationSuccess()
        setupSetupBiometricSuccess()
        setUpWebViewLoadedAction()
        setUpCancelLoadingAction()
    }

    /**
     * Declared after the init block, so it is built only once the arguments have been applied. The
     * initial value reflects that state, and the flow is started eagerly.
     */
    val stateFlow = combine(
        chargeInfoResultFlow,
        loadingState,
        ::chargeUiState
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        chargeUiState(chargeInfoResultFlow.value, loadingState.value)
    )

    private fun setupChargeInfoResultAndReloadChargeInfoAction() {
        // A new reload cancels any request still in flight. The result replaces the whole state,
        // including an amount the user has built up.
        actionFlow.action<AuthResult.ReloadChargeInfo>()
            .flatMapLatest { profileUseCase.getInfo() }
            .onEach { chargeInfoResultFlow.value = it }
            .launchIn(viewModelScope)
    }

    private fun setupPlusAmountAction() {
        // Amounts accumulate with no upper bound, for example 1000 then 5000 gives 6000.
        actionFlow.action<AuthResult.PlusAmount>()
            .map { it.amount }
            .onEach { amount ->
                chargeInfoResultFlow.update { it.copy(amount = it.amount + amount) }
            }
            .launchIn(viewModelScope)
    }

    private fun setupClearAmountAction() {
        actionFlow.action<AuthResult.ClearAmount>()
            .onEach { chargeInfoResultFlow.update { it.copy(amount = 0) } }
            .launchIn(viewModelScope)
    }

    private fun setupSubmitAction() {
        // A newer Submit cancels an unfinished auth. The outcome sent is only whether a non-blank
        // token came back.
        actionFlow.action<AuthResult.Submit>()
            .flatMapLatest { authTokenUseCase.auth(false) }
            .map { authToken -> authToken.isNotBlank() }
            .onEach(actionChannel::send)
            .launchIn(viewModelScope)
    }

    private fun setupRegisterOrUpdateCardAction() {
        // Same flow as Submit but calls auth(true), and the raw result goes to the result channel.
        actionFlow.action<AuthResult.RegisterOrUpdateCard>()
            .onEach { }
            .flatMapLatest { authTokenUseCase.auth(true) }
            .onEach { resultChannel.send(it) }
            .launchIn(viewModelScope)
    }

    private fun handleChargeNormal(hasCard: Boolean, url: String) {
        viewModelScope.launch {
            resultChannel.send(authActionUseCase.loadUrl(url, hasCard))
        }
    }

    private fun setupDeeplink() {
        // Undispatched, so collection starts before init continues and links emitted during
        // construction are forwarded.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            deeplinkIntentHandler.dataLinkFlow.collect {
                resultChannel.send(it)
            }
        }
    }

    private fun setupBiometricAuthenticationSuccessAction() {
        actionFlow.action<AuthResult.BiometricAuthenticationSuccess>()
            .flatMapFirst {
                // The biometric path charges with the stored secret, while the password path uses
                // the typed password.
                flow { emit(requestCharge(it.authType, secretTokenUseCase.getSecret())) }
            }
            .onEach { resultChannel.send(it) }
            .launchIn(viewModelScope)
    }

    private fun setupPasswordConfirmationSuccess() {
        actionFlow.action<AuthResult.PasswordConfirmationSuccess>()
            .map { it.authType to it.password }
            .flatMapFirst { (authType, password) ->
                flow { emit(requestCharge(authType, password)) }
            }
            .onEach { resultChannel.send(it) }
            .launchIn(viewModelScope)
    }

    private fun setupSetupBiometricSuccess() {
        actionFlow.action<AuthResult.SetupBiometricSuccess>()
            .flatMapFirst { authUseCase.updateBiometricEnabled(true) }
            .onEach { resultChannel.send(it) }
            .launchIn(viewModelScope)
    }

    private fun setUpWebViewLoadedAction() {
        actionFlow.action<AuthResult.WebViewLoaded>()
            .onEach { loadingState.value = false }
            .launchIn(viewModelScope)
    }

    private fun setUpCancelLoadingAction() {
        actionFlow.action<AuthResult.CancelLoading>()
            .onEach { loadingState.value = false }
            .launchIn(viewModelScope)
    }

    /**
     * The amount is read when the charge runs, not when the action was dispatched. It is sent as a
     * decimal string, for example 6000 becomes "6000".
     */
    private suspend fun requestCharge(authType: String, secret: String) =
        profileUseCase.repository.charge(
            chargeInfoResultFlow.value.amount.toString(),
            "simple",
            secret
        )

    fun dispatch(action: AuthResult) {
        // Emitting inside a coroutine keeps callers from suspending if the buffer is full.
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }

    companion object
}
