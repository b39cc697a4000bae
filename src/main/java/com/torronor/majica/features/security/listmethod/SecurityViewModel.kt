/*
 * Screen state for a security settings menu: a list of security items built from menu arguments
 * and member profile data, plus a loading flag and the selected item. Callers send actions through
 * dispatch into actionFlow, and handlers set up once in init each pick out one action type, then
 * either update stateFlow or send one-off SecurityEvent values on eventChannel. Menu data comes
 * from the "args" navigation argument, or from the members repository when those args carry no
 * security list or a reload is forced. observeItemList turns whichever args are current into the
 * item list held in stateFlow.
 */
package com.torronor.majica.features.security.listmethod

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.R
import com.torronor.majica.core.extensions.action
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.get
import mapper.toProfileArgs
import mapper.toSubCategoryArgs
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.navigator.args.MyPageMenuArgs
import java.io.Serializable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.prefs.AppPreferences
import app.domain.repository.MembersInfoRepository
import features.security.SecurityState
import features.security.secretTokenAuthFlow
import app.shared.Result2
import usecase.AuthActionUseCase
import usecase.AuthTokenUseCase
import usecase.AuthUseCase
import usecase.SecretTokenUseCase

class SecurityViewModel(
    private val memberRepository: MembersInfoRepository,
    private val savedStateHandle: SavedStateHandle,
    sharedPrefersManager: AppPreferences,
    val settingsUseCase: AuthTokenUseCase,
    val biometricUseCase: AuthActionUseCase,
    val cardRankUseCase: SecretTokenUseCase,
    val authUseCase: AuthUseCase
) : BaseViewModel() {

    /**
     * Has no replay, so an action is seen only by handlers already collecting when it is emitted.
     */
    val actionFlow: MutableSharedFlow<SecurityState> = MutableSharedFlow()
    /**
     * Unlimited capacity means send never suspends, and events wait here until the UI collects
     * them.
     */
    val eventChannel: Channel<SecurityEvent> = Channel(Channel.UNLIMITED)

    /**
     * Starts from the value stored under the saved-state key, so a restored process resumes with
     * its last list, selection and loading flag.
     */
    val stateFlow: MutableStateFlow<SecuritySettingState>
    val uiState: StateFlow<SecuritySettingState>
    private val initialArgs: MyPageMenuArgs?
    private var loadedMenuArgs: MyPageMenuArgs? = null

    init {
        channels.add(eventChannel)
        stateFlow = MutableStateFlow(
            savedStateHandle.get<SecuritySettingState>("com.torronor.majica.features.home.talbelia.SecurityViewModel.state")
                ?: SecuritySettingState.EMPTY
        )
        // Keep the saved state in sync with every state change.
        stateFlow.onEach { state ->
            savedStateHandle["com.torronor.majica.features.home.talbelia.SecurityViewModel.state"] = state
        }.launchIn(viewModelScope)
        uiState = stateFlow.asStateFlow()
        initialArgs = if (savedStateHandle.contains("args")) {
            // Checked by reflection so a non-saveable args type fails at construction.
            if (!Parcelable::class.java.isAssignableFrom(MyPageMenuArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(MyPageMenuArgs::class.java)
            ) {
                throw UnsupportedOperationException(
                    MyPageMenuArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<MyPageMenuArgs>("args")
        } else {
            null
        }
        // The "disp_screen" argument is read but not used by this screen.
        if (savedStateHandle.contains("disp_screen")) {
            savedStateHandle.get<String>("disp_screen")
        }
        // Builds the list from initialArgs at once. loadSecurityIfNeed rebuilds it later only if a
        // fetch succeeds.
        observeItemList()
        loadSecurityIfNeed()

        handleChangeMenuSelectedId()
        handleActionCheckAndShowBiometric()
        setupCheckCardNRankInfoWhenBiometricOn()
        setupBiometricAuthenticationSuccessAction()
        setupSetupBiometricSuccess()
    }

    /**
     * A coroutine is launched per action, so dispatch returns without waiting for handlers.
     */
    fun dispatch(action: SecurityState) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }

    private fun handleChangeMenuSelectedId() {
        actionFlow.action<SecurityAction.ChangeMenuSelectedId>()
            .onEach { action ->
                stateFlow.update {
                    // A menuId that matches no item, or a null itemMenu, sets menuSelected to
                    // null.
                    it.copy(menuSelected = it.itemMenu?.firstOrNull { item -> item.menuId == action.menuId })
                }
            }.launchIn(viewModelScope)
    }

    private fun handleActionCheckAndShowBiometric() {
        actionFlow.action<SecurityAction.CheckAndShowBiometric>()
            .onEach {
                // get() gives null for an Err, so both a failure and Ok(false) report
                // canAuthenticate = false.
                eventChannel.send(SecurityEvent.ShowBiometric(canAuthenticate = biometricUseCase().get() == true))
            }.launchIn(viewModelScope)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun setupCheckCardNRankInfoWhenBiometricOn() {
        actionFlow.action<SecurityAction.CheckCardNRankInfoWhenBiometricOn>()
            .flatMapLatest {
                flow { emit(cardRankUseCase.fetchSecretToken()) }
            }.map { cardRankResult ->
                cardRankResult is Ok
            }
            .onEach { hasCardRankInfo ->
                eventChannel.send(SecurityEvent.OpenCheckCardNRank(hasCardRankInfo))
            }.launchIn(viewModelScope)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun setupBiometricAuthenticationSuccessAction() {
        actionFlow.action<SecurityAction.BiometricAuthenticationSuccess>()
            .flatMapLatest {
                // The stored secret token is exchanged for the auth token the change screen needs.
                secretTokenAuthFlow(cardRankUseCase.fetchSecretToken())
            }
            .onEach {
                eventChannel.send(SecurityEvent.BiometricAuthenticated(it))
            }.launchIn(viewModelScope)
    }

    private fun setupSetupBiometricSuccess() {
        actionFlow.action<SecurityAction.SetupBiometricSuccess>()
            .map { action ->
                action.menuId
            }
            .onEach { menuId ->
                stateFlow.update {
                    // The item is looked up in the list present before the forced reload below
                    // replaces itemMenu.
                    it.copy(menuSelected = it.itemMenu?.firstOrNull { item -> item.menuId == menuId })
                }
                loadSecurityIfNeed(force = true)
            }.launchIn(viewModelScope)
    }

    private fun loadSecurityIfNeed(force: Boolean = false) {
        flow {
            // A null initialArgs gives a null security list, so it loads. For example, args
            // carrying a three-item security list with force = false emit nothing, the loading
            // flag is left alone, and the list stays the one built at init.
            if (initialArgs?.security.isNullOrEmpty() || force) {
                // Loading is emitted first so the onEach below can set isLoading before the
                // network call.
                emit(Result2.Loading)
                val securityResult = when (val result = memberRepository.getMembersInfo()) {
                    is Ok -> {
                        val member = result.value
                        Result2.Content(MyPageMenuArgs(
                            security = member.security?.menuList?.map { it.toSubCategoryArgs() },
                            profile = member.profile?.toProfileArgs()
                        ))
                    }

                    is Err -> Result2.Error(result.error)
                }
                emit(securityResult)
            }
        }.onEach { securityResult ->
            when (securityResult) {
                is Result2.Content -> {
                    // Stored so that observeItemList prefers the fetched args over initialArgs
                    // from now on.
                    loadedMenuArgs = MyPageMenuArgs(security = securityResult.content.security, profile = securityResult.content.profile)
                    stateFlow.update {
                        it.copy(isLoading = false)
                    }
                    // Runs a fresh list build, because observeItemList reads the args only once
                    // per call.
                    observeItemList()
                }

                is Result2.Error -> {
                    // On error the existing item list is kept and only the loading flag is
                    // cleared.
                    stateFlow.update {
                        it.copy(isLoading = false)
                    }
                }

                Result2.Loading -> {
                    stateFlow.update {
                        it.copy(isLoading = true)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun observeItemList() {
        flow {
            // Fetched args take priority, so a forced reload replaces data that came from
            // navigation.
            val menuArgs = loadedMenuArgs ?: initialArgs
            // An empty string counts as unregistered. For example, loginTel "" gives the
            // unregistered status for "menuid_101".
            val isRegisteredPhone: Boolean = !menuArgs?.profile?.loginTel.isNullOrEmpty()
            val isRegisteredEmail: Boolean = !menuArgs?.profile?.email.isNullOrEmpty()
            // Only the two known menu ids get a status and a current value. Every other item is
            // converted as is. A null security list gives a null itemMenu.
            emit(menuArgs?.security?.map { smenu ->
                when (smenu.menuId) {
                    "menuid_102" -> smenu.toSubCategoryItemUI().copy(
                        statusSecurity = if (isRegisteredEmail) R.string.security_item_registered_status else R.string.security_item_unregister_status,
                        currentEmail = menuArgs?.profile?.email
                    )
                    "menuid_101" -> smenu.toSubCategoryItemUI().copy(
                        statusSecurity = if (isRegisteredPhone) R.string.security_item_registered_status else R.string.security_item_unregister_status,
                        currentPhone = menuArgs?.profile?.loginTel
                    )
                    else -> smenu.toSubCategoryItemUI()
                }
            })
        }.onEach { itemMenu ->
            stateFlow.update {
                // Replaces the whole list. A menuSelected set earlier still holds the item object
                // it was taken from.
                it.copy(itemMenu = itemMenu)
            }
        }.launchIn(viewModelScope)
    }
}
