/*
 * Runs a password screen that can also set up biometric login. UI events go through dispatch into
 * actionFlow, and pipelines built in the init blocks turn them into updates of uiStateFlow. Typed
 * text is validated into the password and its error, focus changes become validation feedback, and
 * each submit runs the chain in submit, whose results SubmitResultHandler applies. uiStateFlow is
 * mirrored into SavedStateHandle and read back when the view model is created.
 */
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
import com.torronor.majica.features.account.password.AccountPasswordUIState
import app.shared.Result2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import password.state.PasswordState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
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
 * Single key under which the UI state is written and later read back, both for uiStateFlow and for
 * seeding the password pipeline.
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
    /**
     * Set from the UI state at the start of every submit, before the check, so it holds the last
     * submitted text even when that submit fails.
     */
    var password: String? = null
    /**
     * Set as soon as the MDC auth succeeds, so it stays set even if the later token fetch, prompt
     * or save fails.
     */
    var mdcAuth: MdcAuth? = null

    val actionChannel: Channel<Any> = Channel(Channel.UNLIMITED)

    init {
        channels.add(actionChannel)
    }

    /**
     * isLoading is cleared on restore, so a screen brought back after process death does not open
     * showing a load that no longer runs.
     */
    internal val uiStateFlow = MutableStateFlow<AccountPasswordUIState>(
        savedStateHandle.get<AccountPasswordUIState>(KEY_STATE)?.copy(isLoading = false)
            ?: AccountPasswordUIState.DEFAULT
    )

    /**
     * Must follow the uiStateFlow initialiser, as Kotlin runs initialisers and init blocks in
     * declaration order. A StateFlow gives its current value first, so the starting state is saved
     * at once; it conflates, so fast updates may skip middle states.
     */
    init {
        // Persist every state so it can be restored after process death
        uiStateFlow.onEach { state ->
            savedStateHandle[KEY_STATE] = state
        }.launchIn(viewModelScope)
    }

    val uiState: StateFlow<AccountPasswordUIState> = uiStateFlow.asStateFlow()

    /**
     * There is no replay, so an action emitted before a pipeline subscribes never reaches it;
     * while its 64 slots have room, emit does not wait for slow collectors.
     */
    val actionFlow = MutableSharedFlow<PasswordEvent>(extraBufferCapacity = 64)

    init {
        actionFlow.onEach { action ->
            val logger = timber.log.Timber
            // Timber's tag applies only to the next log call, so it is set right before d.
            logger.tag(logTag)
            logger.d("-> Action=$action")
        }.launchIn(viewModelScope)

        // The validation pipeline starts from the same restored state that uiStateFlow was created
        // with.
        val passwordChangedInitialState = savedStateHandle.get<AccountPasswordUIState>(KEY_STATE)?.copy(isLoading = false)
            ?: AccountPasswordUIState.DEFAULT
        val passwordChangedMappedFlow = PasswordTextMapper(
            PasswordChangedFilter(
                actionFlow
            )
        )
        // The onStart seed is validated like typed text, and distinctUntilChanged drops a value
        // equal to the one before it.
        PasswordValidationMapper(
            passwordChangedMappedFlow.onStart { PasswordChangedEmitter(passwordChangedInitialState)(this) }
                .distinctUntilChanged()
        )
            .onEach { result ->
                // The typed password is kept with its one error, if any.
                uiStateFlow.update { it.copy(password = result.password, validationErrors = setOfNotNull(result.error)) }
            }
            .launchIn(viewModelScope)

        val focusChangedValidationErrorsAccessor = ValidationErrorsAccessor(this)
        // Keeps only forced focus changes. shareIn lets merge and skipUntil use one upstream
        // collection, which starts with the first subscriber, stops when none is left and replays
        // nothing.
        val focusChangedSharedFlow = FocusFilterFlow(
            FocusActionFlow(
                action = actionFlow
            )
        ).shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        // The second kind of focus change only passes once the first kind has been emitted
        val secondFocusChangeFlow = FocusChangedFilter(FocusActionSecondFlow(
            action = actionFlow
        )).skipUntil(focusChangedSharedFlow)
        // Example: an unforced focus change before any forced one is dropped; once a forced one
        // has come, later focus changes may also pass through the second branch.
        val focusChangedMappedFlow = FocusChangedValidationMapper(
            merge(focusChangedSharedFlow, secondFocusChangeFlow),
            focusChangedValidationErrorsAccessor
        )
        focusChangedMappedFlow
            .onEach { FocusChangedValidationAction(this)(it) }
            .launchIn(viewModelScope)

        // A second submit while one runs is dropped.
        val passwordSubmitMappedFlow = actionFlow.filterIsInstance<PasswordEvent.Submit>().flatMapFirst { submit(it) }
        passwordSubmitMappedFlow
            .onEach { SubmitResultHandler(this).handle(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Checks the password, then the MDC membership with its auth token and the label and pcode of
     * the link that opened this screen, as the main view model kept them (pdl/members/auth). With
     * biometric setup, the device's secret token is fetched and saved once the prompt succeeds; a
     * dismissed prompt ends with null, which only clears the loading state.
     */
    private fun submit(event: PasswordEvent.Submit): Flow<Result2<PasswordState>?> = flow {
        emit(Result2.Loading)
        password = uiState.value.password
        // Each Err ends the flow with a single Error; emit returns Unit, so return@flow sends it
        // and stops in one step.
        val authToken = when (val result = passwordRepository.authRepository.checkPassword(uiState.value.password)) {
            is Ok -> result.value.authToken
            is Err -> return@flow emit(Result2.Error(result.error))
        }
        val mdcLocalData = sessionHandler.b()
        val auth = when (val result = biometricUseCase.authenticate(MdcAuthUseCase.Params(authToken, mdcLocalData.label, mdcLocalData.pCode))) {
            is Ok -> result.value
            is Err -> return@flow emit(Result2.Error(result.error))
        }
        mdcAuth = auth
        val title = auth.screen1?.title
        if (!event.isSetupBiometric) {
            return@flow emit(Result2.Content(PasswordState.MdcAccountPasswordSuccess(authToken, auth, title)))
        }
        // The secret token is fetched before the prompt, so a dismissed prompt drops it unsaved.
        val secretToken = when (val result = tokenRepository.authRepository.remoteSecretToken(authToken)) {
            is Ok -> result.value.value
            is Err -> return@flow emit(Result2.Error(result.error))
        }
        if (!BiometricAwaiter(this@AccountPasswordViewModel, authToken).awaitResult()) {
            return@flow emit(null)
        }
        when (val saved = saveSecretTokenUseCase(secretToken)) {
            is Ok -> emit(Result2.Content(PasswordState.SetupBiometricSuccess(secretToken, authToken, auth, title)))
            is Err -> emit(Result2.Error(saved.error))
        }
    }

    /**
     * Can be called from non-suspending UI code. Each action is emitted in its own coroutine in
     * viewModelScope, so nothing is sent once that scope is cancelled.
     */
    fun dispatch(action: PasswordEvent) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }
}
