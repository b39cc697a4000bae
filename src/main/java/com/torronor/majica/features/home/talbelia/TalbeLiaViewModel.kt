/*
 * Drives a menu screen whose items come from navigation arguments. It sets the direct-mail switch
 * from a saved choice or the profile flag, and it decides whether the biometric menu is shown and
 * switched on. The screen state lives in a StateFlow that is restored from SavedStateHandle when
 * possible. UI actions enter through dispatch into actionFlow and fan out to the collectors
 * started in init. Requests to the screen leave through actionChannel. The biometric check is a
 * round trip: it sends ReloadEvent and waits for a BiometricStatus action to come back.
 */
package com.torronor.majica.features.home.talbelia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.domain.usecase.SaveSecretTokenUseCase
import com.torronor.majica.navigator.args.MyPageMenuArgs
import app.domain.repository.MembersInfoRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import result.dataOrNull
import repository.DirectMailSettingRepository
import talbelia.TalbeLiaAction
import talbelia.TalbeLiaEvent
import talbelia.TalbeLiaFragmentArgs
import usecase.CheckSecretKeyUseCase
import usecase.GetInitBiometricUseCase
import usecase.SecretKeyUseCase
import usecase.SettingUseCase

class TalbeLiaViewModel constructor(
    internal val settingRepository: DirectMailSettingRepository,
    val repository: MembersInfoRepository,
    val savedStateHandle: SavedStateHandle,
    private val biometricUseCase: GetInitBiometricUseCase,
    private val mailSettingUseCase: CheckSecretKeyUseCase,
    val secretKeyUseCase: SecretKeyUseCase,
    val settingUseCase: SettingUseCase,
    val saveSecretTokenUseCase: SaveSecretTokenUseCase
) : BaseViewModel() {

    /**
     * Read by stateFlow ahead of the fragment arguments; if it is still null when that flow runs,
     * the arguments from savedStateHandle are used instead.
     */
    var myPageMenuArgs :MyPageMenuArgs? = null

    /**
     * Has no replay and no buffer, so an action emitted while nothing is collecting is dropped.
     */
    val actionFlow = MutableSharedFlow<TalbeLiaAction>()
    /**
     * UNLIMITED capacity means send never suspends, so checkBiometricAvailable can go straight on
     * to awaiting the reply.
     */
    val actionChannel = Channel<Any>(Channel.UNLIMITED)

    init {
        channels.add(actionChannel)
    }

    /**
     * Falls back to EMPTY when nothing was saved under STATE_SAVE_HANDLE_KEY. It must be declared
     * above the second init block, because Kotlin runs initializers top to bottom and that block
     * writes to it.
     */
    val _state =
        MutableStateFlow(savedStateHandle.get<TalbeLiaState>(STATE_SAVE_HANDLE_KEY) ?: TalbeLiaState.EMPTY)
    val state: StateFlow<TalbeLiaState> = _state.asStateFlow()

    init {
        stateFlow()
        // Opened by a link (no my page args), the menus are loaded here.
        flow { emitLoadSettingResult(this@TalbeLiaViewModel) }.onEach { applyLoadSettingResult(it) }.launchIn(viewModelScope)
        loadSettingIfNeed()
        handleBiometricAction()
        handleDirectionMailAction()
        setupBiometricAuthenticationSuccessAction()
    }

    fun getSubCategoryItems(): List<SubCategoryItemUI> {
        // A null itemMenu, as left by stateFlow when there are no args, reads as an empty list.
        return state.value.itemMenu ?: emptyList()
    }

    /**
     * Returns null for null input. Only menuid_304 items are rebuilt, and each one costs two
     * use-case calls plus a round trip to the screen.
     */
    suspend fun handleBiometricSwitch(subCategoryItems: List<SubCategoryItemUI>?): List<SubCategoryItemUI>? {
        return subCategoryItems?.map { item ->
            if (item.menuId == "menuid_304") {
                // A failed or empty result counts as false.
                val isInitBiometric = biometricUseCase().dataOrNull() ?: false
                val isSecretKeyExist = mailSettingUseCase().dataOrNull() ?: false
                val checkBiometricAvailable = checkBiometricAvailable()

                Logger.log("isInitBiometric $isInitBiometric / isSecretKeyExist $isSecretKeyExist /checkBiometricAvailable $checkBiometricAvailable")
                // Example: initialized and key present, but the device reports unavailable, gives
                // isSwitchOn false and isInitBiometric true. The item then stays visible with its
                // switch off.
                item.copy(
                    isSwitchOn = isInitBiometric && isSecretKeyExist && checkBiometricAvailable,
                    isInitBiometric = isInitBiometric
                )
            } else item
        }
    }

    // 화면에 기기 생체인증 가능 여부를 요청하고 응답 액션을 기다립니다.
    private suspend fun checkBiometricAvailable(): Boolean = coroutineScope {
        // The collector is launched before the request is sent, because actionFlow keeps no replay
        // to catch a reply that arrives earlier.
        val deferred = async {
            actionFlow.filterIsInstance<TalbeLiaAction.BiometricStatus>().first()
        }
        actionChannel.send(TalbeLiaEvent.ReloadEvent.INSTANCE)
        // Suspends until some BiometricStatus action is dispatched; nothing here sets a timeout.
        deferred.await().isAvailable
    }

    /**
     * Builds the menu once from args: it maps the application entries to UI items, applies the
     * direct-mail setting, resolves the biometric item, then writes the list into state.
     */
    fun stateFlow() {
        flow {
            var setting = myPageMenuArgs
            if (setting == null) {
                setting = TalbeLiaFragmentArgs.Factory.fromSavedStateHandle(savedStateHandle).args
            }
            val menuArr = setting?.application?.map {
                val itemType = DirectMailMenuType.get(it.menuId, it.pathOrLink)
                SubCategoryItemUI(
                    itemType = itemType,
                    menuId = it.menuId,
                    menuName = it.menuName,
                    iconPath = it.iconPath,
                    pathOrLink = it.pathOrLink,
                    isVisible = it.isVisible,
                    isSwitchOn = it.isSwitchOn,
                    isInitBiometric = false,
                    index = it.index
                )
            }

            val emailTotal = setting?.profile?.directmailFlg ?: "0"
            val setting2 = savedStateHandle.get<Boolean>(STATE_MAILSETTING)
            // A mail setting saved by the direct-mail switch overrides the profile value. A missing
            // profile or flag falls back to "0", which means off; any other value means on.
            val result = setting2 ?: (emailTotal != "0")

            // Matches by either menu id or a path containing conf_app_directmail; all other items
            // are copied unchanged.
            val subCategoryItems = menuArr?.map { item ->
                if (item.menuId == "menuid_303" || item.menuId == "menuid_conf_app_directmail" || item.pathOrLink.contains("conf_app_directmail")) {
                    item.copy(isSwitchOn = result)
                } else  {
                    item.copy()
                }
            }

            // A null menu list passes through as null and clears itemMenu. Example: a menuid_304
            // item with isInitBiometric false is removed from the list.
            emit(handleBiometricSwitch(subCategoryItems)?.filter { item ->
                // 생체인증 메뉴는 isInitBiometric이 true인 경우에만 보여줍니다.
                item.menuId != "menuid_304"
                        || (item.menuId == "menuid_304" && item.isInitBiometric)
            })
        }.onEach { items ->
            _state.update { it.copy(itemMenu = items) }
        }.launchIn(viewModelScope)
    }

    /**
     * Refreshes the biometric item when state already holds items, such as a restored state; an
     * empty list emits nothing and leaves state untouched.
     */
    private fun loadSettingIfNeed() {
        flow {
            val items = getSubCategoryItems()
            if (items.isNotEmpty()) {
                emit(handleBiometricSwitch(items))
            }
        }.onEach { items ->
            _state.update { it.copy(itemMenu = items) }
        }.launchIn(viewModelScope)
    }

    private fun handleBiometricAction() {
        // Switching biometrics on loads (asks for the password), switching off resets.
        SwitchBiometricResultFlow(SwitchBiometricFlow(actionFlow), this)
            .launchIn(viewModelScope)

        ToggleLoadNavigateFlow(ToggleLoadFlow(actionFlow), this)
            .launchIn(viewModelScope)

        // Only the reset and biometric-state chains write their item lists into state here.
        ResetMenuFlow(ResetFlow(actionFlow), this)
            .onEach { items -> _state.update { it.copy(itemMenu = items) } }
            .launchIn(viewModelScope)

        BiometricStateMenuFlow(UpdateBiometricStateFlow(actionFlow), this)
            .onEach { items -> _state.update { it.copy(itemMenu = items) } }
            .launchIn(viewModelScope)
    }

    private fun handleDirectionMailAction() {
        // flatMapLatest cancels an unfinished switch when a newer one arrives. The cast expects
        // HandleDirectionMailActionFlow to yield only SwitchDirectMailAction and throws on
        // anything else.
        HandleDirectionMailActionFlow(actionFlow)
            .flatMapLatest { directMailSwitchFlow(this, it as TalbeLiaAction.SwitchDirectMailAction) }
            .onEach { result ->
                applyDirectMailResult(result)
                // Runs after the result is applied, so the notification follows the state change.
                notifyDirectMailResult(result)
            }
            .launchIn(viewModelScope)
    }

    private fun setupBiometricAuthenticationSuccessAction() {
        // A newer SimpleAction cancels the handling still running for the previous one.
        actionFlow.filterIsInstance<TalbeLiaAction.SimpleAction>()
            .flatMapLatest { setupBiometricAuthenticationSuccessAction(it) }
            .onEach { handleBiometricAuthenticationResult(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Emits in a new coroutine, so the caller does not wait for collectors to take the action.
     */
    fun dispatch(action: TalbeLiaAction) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }

    private companion object {
        /**
         * Key for the state restored into _state at construction.
         */
        const val STATE_SAVE_HANDLE_KEY = "com.torronor.majica.features.home.talbelia.TalbeLiaViewModel.state"
        /**
         * Boolean read by stateFlow that overrides the profile's directmailFlg.
         */
        const val STATE_MAILSETTING = "com.torronor.majica.features.home.talbelia.TalbeLiaViewModel.state.mailSetting"
    }

}
