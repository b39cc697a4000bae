package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.s_2
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.mapAsync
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
import repository.MemberRepository
import usecase.BiometricManager
import usecase.CheckCardUseCase
import usecase.GetMemberInfoUseCase
import usecase.PasswordUseCase

class TabMyPageViewModel(
    val memberRepository: MemberRepository,
    val navigator: s_2,
    val settingsRepository: MemberRepository,
    val savedStateHandle: SavedStateHandle,
    val getMemberInfoUseCase: GetMemberInfoUseCase,
    val checkCardUseCase: CheckCardUseCase,
    val biometricManager: BiometricManager,
    val passwordUseCase: PasswordUseCase,
) : BaseViewModel() {

    /**
     * With no replay, actions emitted before a collector subscribes are lost. The 64 extra slots
     * let emit return without waiting for slow collectors.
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
        // Restored state comes back with its first constructor property reset to false; with
        // nothing saved, EMPTY is used.
        val state = savedStateHandle.get<TabMyPageUiState>("com.torronor.majica.features.home.tabmypage.TabMyPageViewModel.state")
            ?.copy(false)
            ?: TabMyPageUiState.EMPTY
        args = savedStateHandle.get<MyPageMenuArgs>("com.torronor.majica.features.home.tabmypage.TabMyPageViewModel.arguments")
            ?: MyPageMenuArgs()

        uiState = MutableStateFlow(state)
        stateView = uiState.asStateFlow()

        // Each new state is written back under the key read in init, so it survives process
        // recreation.
        uiState.onEach { uiState ->
            savedStateHandle.set("com.torronor.majica.features.home.tabmypage.TabMyPageViewModel.state", uiState)
            val logger = Timber
            logger.tag(mType)
            logger.d("mutableStateFlow $uiState")
        }.launchIn(viewModelScope)

        actionFlow.onEach { action ->
            val logger = Timber
            logger.tag(mType)
            logger.d("actionSharedFlow $action")
        }.launchIn(viewModelScope)

        // When restored state already holds the list, this pipeline is never set up. Only Logout
        // actions reach getMemberInfoUseCase through it.
        if (state.listMyPageUiItem == null) {
            FetchMemberInfoActionFlow(actionFlow)
                .mapAsync { action ->
                    getMemberInfoUseCase(action)
                }
                .onEach { result ->
                    uiEvents.send(result)
                }
                .launchIn(viewModelScope)
        }

        // The selection replaces args in memory only; nothing here writes it to savedStateHandle.
        actionFlow
            .action<MyPageAction.SelectMenu>()
            .map { it.menuArgs }
            .onEach { menuItemSelected ->
                args = menuItemSelected
            }
            .launchIn(viewModelScope)

        actionFlow
            .action<MyPageAction.HideCardNRankInfo>()
            .onEach {
                uiEvents.send(it)
            }
            .launchIn(viewModelScope)

        actionFlow
            .action<MyPageAction.CheckAndShowBiometric>()
            .onEach {
                uiEvents.send(it)
            }
            .launchIn(viewModelScope)

        actionFlow
            .action<MyPageAction.GetCreditCard>()
            .mapAsync { action ->
                checkCardUseCase(action)
            }
            .onEach { result ->
                uiEvents.send(result)
            }
            .launchIn(viewModelScope)

        actionFlow
            .action<MyPageAction.PasswordConfirmationSuccess>()
            .mapAsync { action ->
                passwordUseCase(action)
            }
            .onEach { result ->
                uiEvents.send(result)
            }
            .launchIn(viewModelScope)


        // Each BiometricOn switches to watching stateView, cancelling the previous watch.
        // isLoading stays true until the list is non-null, and the current value applies at once.
        actionFlow
            .action<MyPageAction.BiometricOn>()
            .flatMapLatest { stateView }
            .map { it.listMyPageUiItem != null }
            .onEach { biometricOnItem ->
                isLoading.value = !biometricOnItem
            }
            .launchIn(viewModelScope)

        actionFlow
            .action<MyPageAction.BiometricAuthenticationSuccess>()
            .mapAsync { action ->
                biometricManager(action)
            }
            .onEach { result ->
                uiEvents.send(result)
            }
            .launchIn(viewModelScope)

        actionFlow
            .action<MyPageAction.SetupBiometricSuccess>()
            .mapAsync { action ->
                biometricManager(action)
            }
            .onEach { result ->
                uiEvents.send(result)
            }
            .launchIn(viewModelScope)

        // The result is the action itself, sent on unchanged.
        actionFlow
            .action<MyPageAction.SetupBiometricResult>()
            .mapAsync { action ->
                action
            }
            .onEach { result ->
                uiEvents.send(result)
            }
            .launchIn(viewModelScope)
    }

    fun dispatch(action: MyPageAction) {
        // viewModelScope uses Main.immediate, so on the main thread the emit starts at once,
        // keeping dispatch order.
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }
}
