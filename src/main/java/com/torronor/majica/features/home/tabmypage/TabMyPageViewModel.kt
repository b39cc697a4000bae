/*
 * Holds the my-page tab's screen state and sends user actions through one shared action flow to
 * several handler pipelines, all started once in init on viewModelScope. State is restored from
 * SavedStateHandle under a fixed key, with EMPTY when nothing is saved. Every new state is written
 * back to that same key. dispatch is the entry point: it emits into actionFlow, and each pipeline
 * picks out the actions it reacts to and applies their results. Pipelines built with flatMapLatest
 * cancel an in-flight result flow as soon as a newer matching action arrives.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.navigator.args.MyPageMenuArgs
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mypage2.MyPageAction
import app.domain.repository.MembersInfoRepository
import repository.CreditCardRepository
import usecase.BiometricManager
import usecase.CheckCardUseCase
import usecase.GetMemberInfoUseCase
import usecase.PasswordUseCase

class TabMyPageViewModel(
    val memberRepository: MembersInfoRepository,
    val navigator: MembersInfoRepository,
    val settingsRepository: CreditCardRepository,
    val savedStateHandle: SavedStateHandle,
    val getMemberInfoUseCase: GetMemberInfoUseCase,
    val checkCardUseCase: CheckCardUseCase,
    val biometricManager: BiometricManager,
    val passwordUseCase: PasswordUseCase,
) : BaseViewModel() {

    /**
     * With no replay, actions emitted while no pipeline is subscribed are dropped. The 64-slot
     * buffer lets emit return without suspending while subscribers lag, until 64 actions are
     * waiting.
     */
    val actionFlow = MutableSharedFlow<MyPageAction>(extraBufferCapacity = 64)

    // Handed to the base view model's channel list
    val uiEvents = Channel<Any>(Channel.UNLIMITED).also { channels.add(it) }
    val isLoading = MutableStateFlow(false)

    var args: MyPageMenuArgs

    val uiState: MutableStateFlow<TabMyPageUiState>
    val stateView: StateFlow<TabMyPageUiState>

    var pendingKey: String? = null
    var pendingValue: String? = null

    init {
        // The restored state's first constructor property is reset to false before use.
        val state = savedStateHandle.get<TabMyPageUiState>("com.torronor.majica.features.home.tabmypage.TabMyPageViewModel.state")
            ?.copy(false)
            ?: TabMyPageUiState.EMPTY
        // When no arguments were saved, a default MyPageMenuArgs is used.
        args = savedStateHandle.get<MyPageMenuArgs>("com.torronor.majica.features.home.tabmypage.TabMyPageViewModel.arguments")
            ?: MyPageMenuArgs()

        uiState = MutableStateFlow(state)
        stateView = uiState.asStateFlow()

        // A StateFlow emits its current value first and may skip intermediate values, so the saved
        // copy always follows the latest state, starting with the restored one.
        uiState.onEach { uiState ->
            savedStateHandle.set("com.torronor.majica.features.home.tabmypage.TabMyPageViewModel.state", uiState)
            val logger = Timber
            // Timber.tag applies only to the next log call, so it is set again before each d call.
            logger.tag(logTag)
            logger.d("mutableStateFlow $uiState")
        }.launchIn(viewModelScope)

        actionFlow.onEach { action ->
            val logger = Timber
            logger.tag(logTag)
            logger.d("actionSharedFlow $action")
        }.launchIn(viewModelScope)

        // When restored state already holds the list, the member information is not fetched
        // again.
        if (state.listMyPageUiItem == null) {
            fetchMemberInfoIfNeeded()
                .onEach { result -> applyMemberInfoState(result) }
                .launchIn(viewModelScope)
        }

        // Each item produced by these wrappers around actionFlow goes to a new
        // UpdatePathOrLinkSelected built with this view model.
        SetCurrentMenuSelectedMapFlow(SetCurrentMenuSelectedFlow(actionFlow))
            .onEach { UpdatePathOrLinkSelected(this)(it) }
            .launchIn(viewModelScope)

        actionFlow
            .action<MyPageAction.Retry>()
            .onEach { HideCardNRankInfoOnRetry(this)(it) }
            .launchIn(viewModelScope)

        // Refresh dismisses first; each Dismiss runs the card and rank check again.
        handleActionCheckAndShowBiometric(this, actionFlow).launchIn(viewModelScope)
        // Both flows are launched without a handler here, so their effects happen inside the
        // returned flows.
        checkCardNRankInfoWhenBiometricOnFlow(this, actionFlow).launchIn(viewModelScope)

        handleActionGetCreditCard(this, actionFlow)
            .onEach { GetCreditCardResultHandler(this)(it) }
            .launchIn(viewModelScope)

        // Only the newest password confirmation's result reaches updateAfterPasswordConfirmation,
        // because an earlier result flow is cancelled when another confirmation arrives.
        PasswordConfirmationSuccessFlow<MyPageAction.PasswordConfirmationSuccess>(actionFlow)
            .flatMapLatest { action -> passwordConfirmationResult(this, action) }
            .onEach { result -> updateAfterPasswordConfirmation(this, result) }
            .launchIn(viewModelScope)

        // A new DialogAction cancels a biometric authentication flow that is still running.
        actionFlow
            .action<MyPageAction.DialogAction>()
            .flatMapLatest { action -> biometricAuthenticationFlow(this, action) }
            .onEach { result -> handleBiometricAuthenticationResult(this, result) }
            .launchIn(viewModelScope)

        SetupBiometricSuccessFlow<MyPageAction.SetupBiometricSuccess>(actionFlow)
            .flatMapLatest { action -> setupBiometricSuccessFlow(action) }
            .onEach { result -> collectBiometricResult(result) }
            .launchIn(viewModelScope)

        SetupBiometricSuccessUpdateMemberInfoFlow<MyPageAction.SetupBiometricSuccessUpdateMemberInfo>(actionFlow)
            .flatMapLatest { action -> setupBiometricUpdate(action) }
            .onEach { result -> sendBiometricEvent(result) }
            .launchIn(viewModelScope)
    }

    /**
     * Launching lets non-suspending callers dispatch. Once viewModelScope is cancelled after the
     * view model is cleared, dispatched actions are never emitted.
     */
    fun dispatch(action: MyPageAction) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }
}
