package com.torronor.majica.features.home.mdcauth.biometric

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.s_2
import androidx.lifecycle.viewModelScope
import app.usecase.MdcAuthUseCase
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.domain.usecase.SaveSecretTokenUseCase
import com.torronor.majica.domain2.model.MdcAuth
import password.state.PasswordEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import usecase.AuthActionUseCase
import usecase.AuthTokenUseCase

/**
 * Both the restore reads below and the persisting collector use this key, so they must stay in
 * step.
 */
private const val KEY_STATE = "com.torronor.majica.features.account.password.state"

class AccountPasswordViewModel(
    private val mdcAuthRepository: AuthTokenUseCase,
    private val passwordRepository: AuthTokenUseCase,
    private val tokenRepository: AuthActionUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val saveSecretTokenUseCase: SaveSecretTokenUseCase,
    private val biometricUseCase: MdcAuthUseCase,
    private val sessionHandler: s_2,
    ) : BaseViewModel() {
    var password: String? = null
    var mdcAuth: MdcAuth? = null

    /**
     * Unlimited capacity, so a send never suspends; it is registered in the base class's channel
     * list.
     */
    val actionChannel: Channel<Any> = Channel(Channel.UNLIMITED)

    init {
        channels.add(actionChannel)
    }

    /**
     * isLoading is cleared on restore because a request running at process death is not resumed,
     * so a restored spinner would never stop.
     */
    private val _uiState = MutableStateFlow<AccountPasswordUIState>(
        savedStateHandle.get<AccountPasswordUIState>(KEY_STATE)?.copy(isLoading = false)
            ?: AccountPasswordUIState.EMPTY
    )

    init {
        // Persist every state so it can be restored after process death
        _uiState.onEach { state ->
            savedStateHandle[KEY_STATE] = state
        }.launchIn(viewModelScope)
    }

    val uiState: StateFlow<AccountPasswordUIState> = _uiState.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing collects is lost; emit suspends only
     * once 64 events are pending.
     */
    val actions = MutableSharedFlow<PasswordEvent>(extraBufferCapacity = 64)

    init {
        actions.onEach { action ->
            val logger = timber.log.Timber
            logger.tag(logTag)
            logger.d("-> Action=$action")
        }.launchIn(viewModelScope)

        // The same restored value seeds _uiState, so this chain starts from what the screen
        // already shows.
        val passwordChangedInitialState = savedStateHandle.get<AccountPasswordUIState>(KEY_STATE)?.copy(isLoading = false)
            ?: AccountPasswordUIState.EMPTY
        val passwordChangedMappedFlow = PasswordChangedMappedFlow(
            PasswordChangedActionFlow(
                actions
            )
        )
        PasswordChangedSecondMappedFlow(
            passwordChangedMappedFlow.onStart(PasswordChangedInitialState(passwordChangedInitialState))
        ).distinctUntilChanged()
            .onEach(PasswordChangedHandler(this))
            .launchIn(viewModelScope)

        val focusChangedValidationErrorsAccessor = FocusValidationAccessor(this)
        // FocusFilterFlow casts every event, so it must stay wrapped around FocusActionFlow, which
        // lets only focus changes through. It is shared because it feeds both the merge and
        // skipUntil.
        val focusChangedSharedFlow = FocusFilterFlow(
            FocusActionFlow(
                action = actions
            )
        ).shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        // The second kind of focus change only passes once the first kind has been emitted
        val secondFocusChangeFlow = FocusFilterNotFlow(FocusActionSecondFlow(
            action = actions
        )).skipUntil(focusChangedSharedFlow)
        val focusChangedMappedFlow = FocusChangedMappedFlow(
            merge(focusChangedSharedFlow, secondFocusChangeFlow),
            focusChangedValidationErrorsAccessor
        )
        focusChangedMappedFlow
            .onEach(FocusChangedHandlerFlow(this))
            .launchIn(viewModelScope)

        val passwordSubmitMappedFlow = SubmitActionFlow(action = actions).flatMapFirst(SubmitHandlerFlow(this))
        passwordSubmitMappedFlow
            .onEach(SubmitResultHandler(this))
            .launchIn(viewModelScope)
    }

    /**
     * Emits from a coroutine so the caller never suspends.
     */
    fun dispatch(action: PasswordEvent) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }
}
