/*
 * Drives the sign-in screen: every event from dispatch goes into one shared flow, and field
 * validation, submission and focus prompts are each derived from it. Phone and password text are
 * validated on each change and combined with the submitting flag into uiState. Each new uiState is
 * written back to the SavedStateHandle so it can be restored. A Submit event reaches the login
 * call only when the current uiState has no errors, and it raises submitting first. One-off
 * effects such as validation prompts go through actionChannel, which the fragment reads via
 * actions.
 */
package com.torronor.majica.features.auth.signin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.core.extensions.flatMapFirst
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.LoginUseCase
import app.shared.PasswordValidator
import app.signin.PasswordValidationResult
import app.signin.PhoneValidationResult
import app.signin.SignInEvent
import app.signin.SignInState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class SignInViewModel(
    internal val authRepository: LoginUseCase,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * With unlimited capacity, send never suspends, so effects queue until the fragment collects
     * them instead of being dropped.
     */
    internal val actionChannel = Channel<SignInState>(Channel.UNLIMITED)

    /**
     * Effects for the fragment: validation errors to show, the login result or a failure.
     */
    val actions: Flow<SignInState> = actionChannel.receiveAsFlow()

    init {
        channels.add(actionChannel)
    }

    /**
     * There is no replay, so an event emitted while nothing collects is lost. The 64 extra slots
     * let emit return at once when collectors lag behind.
     */
    private val eventFlow = MutableSharedFlow<SignInEvent>(extraBufferCapacity = 64)

    /**
     * Raised when a login starts and fed into uiState as isLoading.
     */
    internal val submitting = MutableStateFlow(false)

    val uiState: StateFlow<SignInUIState>

    init {
        // Null on first creation, when nothing has been saved under STATE_KEY yet.
        val restoredState = savedStateHandle.get<SignInUIState>(STATE_KEY)
        // A restored state never starts out loading
        val initialState = if (restoredState != null) {
            SignInUIState(
                isLoading = false,
                validationErrors = restoredState.validationErrors,
                phoneNumber = restoredState.phoneNumber,
                password = restoredState.password,
            )
        } else {
            SignInUIState.allErrors
        }

        // onStart seeds the flow with the initial password, so validation runs before any typing;
        // with no stored password, "" is validated and yields EMPTY_PASSWORD.
        val passwordValidationResultFlow = eventFlow
            .filterIsInstance<SignInEvent.PasswordChanged>()
            .map { it.value }
            .onStart { emit(initialState.password ?: "") }
            .map { validatePassword(it) }
            .distinctUntilChanged()

        // Seeded the same way as the password flow, so a fresh screen starts with a phone error as
        // well.
        val phoneValidationResultFlow = eventFlow
            .filterIsInstance<SignInEvent.PhoneNumberChanged>()
            .map { it.value }
            .onStart { emit(initialState.phoneNumber ?: "") }
            .map { validatePhone(it) }
            .distinctUntilChanged()

        // combine waits until all three sources have emitted. Both validation flows are seeded and
        // submitting is a StateFlow, so the first combined state arrives with no user input and
        // replaces initialState.
        uiState = combine(
            phoneValidationResultFlow,
            passwordValidationResultFlow,
            submitting,
        ) { phoneState, passwordState, submitting ->
            SignInUIState(
                isLoading = submitting,
                validationErrors = buildSet<SignInUIState.SignInValidationError>(2) {
                    // Phone errors are added before password errors, so the set keeps that order.
                    phoneState.error?.let { add(it) }
                    passwordState.error?.let { add(it) }
                },
                phoneNumber = phoneState.value,
                password = passwordState.password,
            )
        }
            // Save state whenever it changes
            .onEach { state -> savedStateHandle[STATE_KEY] = state }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)

        setupSubmitAction()
        setupFocusChangedActions()
    }

    private fun setupSubmitAction() {
        // mapNotNull drops a Submit while the current state still has errors, so an invalid form
        // never reaches the login call. The credentials are read from uiState at that moment.
        eventFlow
            .filterIsInstance<SignInEvent.Submit>()
            .mapNotNull { uiState.value.takeIf { it.validationErrors.isEmpty() } }
            .flatMapFirst { state ->
                submitting.value = true
                SignInViewModelLoginFlowFactory(this)(
                    LoginUseCase.LoginParams(state.phoneNumber.orEmpty(), state.password.orEmpty())
                )
            }
            // Sends the result to the fragment and lowers submitting once the request is done.
            .onEach { result -> SignInViewModelResultHandler(this)(result) }
            .launchIn(viewModelScope)
    }

    private fun setupFocusChangedActions() {
        // Kept as a lambda, so each validation effect reads the errors current when it is invoked,
        // not those present when the focus event arrived.
        val validationErrorsAccessor = { uiState.value.validationErrors }

        // force set to true is treated as focus gained and false as focus lost.
        val phoneFocusGained = eventFlow
            .filterIsInstance<SignInEvent.PhoneFocusChanged>()
            .filter { it.force }
        val phoneFocusLost = eventFlow
            .filterIsInstance<SignInEvent.PhoneFocusChanged>()
            .filterNot { it.force }
        // Shared so that one upstream collection feeds both the merge and skipUntil below.
        val sharedPhoneFocusGained = phoneFocusGained
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 0)

        val passwordFocusGained = eventFlow
            .filterIsInstance<SignInEvent.PasswordFocusChanged>()
            .filter { it.force }
        val passwordFocusLost = eventFlow
            .filterIsInstance<SignInEvent.PasswordFocusChanged>()
            .filterNot { it.force }
        val sharedPasswordFocusGained = passwordFocusGained
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 0)

        // Focus loss only counts once the field has been focused
        merge(
            merge(sharedPhoneFocusGained, phoneFocusLost.skipUntil(sharedPhoneFocusGained))
                .map { SignInState.SignInValidation.PhoneValidation(validationErrorsAccessor) },
            merge(sharedPasswordFocusGained, passwordFocusLost.skipUntil(sharedPasswordFocusGained))
                .map { SignInState.SignInValidation.PasswordValidation(validationErrorsAccessor) },
        )
            .onEach { validation -> actionChannel.send(validation) }
            .launchIn(viewModelScope)
    }

    /**
     * The first failing check wins: "" is EMPTY, "123" is INVALID_LENGTH.
     */
    private fun validatePhone(phoneNumber: String) = PhoneValidationResult(
        phoneNumber,
        when {
            // Checks run in order; "12345678901" passes the length check and is then judged by the
            // regex alone.
            phoneNumber.isEmpty() -> SignInUIState.SignInValidationError.EMPTY_PHONE_NUMBER
            phoneNumber.length != 11 -> SignInUIState.SignInValidationError.INVALID_LENGTH_PHONE_NUMBER
            !PasswordValidator.phoneNumberRegex.matches(phoneNumber) ->
                SignInUIState.SignInValidationError.INVALID_FORMAT_PHONE_NUMBER
            else -> null
        },
    )

    private fun validatePassword(password: String) = PasswordValidationResult(
        password,
        when {
            // An empty password reports EMPTY_PASSWORD and never reaches the regex, so only one
            // error is reported per field.
            password.isEmpty() -> SignInUIState.SignInValidationError.EMPTY_PASSWORD
            !PasswordValidator.passwordRegex.matches(password) ->
                SignInUIState.SignInValidationError.INVALID_FORMAT_PASSWORD
            else -> null
        },
    )

    fun dispatch(event: SignInEvent) {
        // Each event is emitted from its own coroutine in viewModelScope, so callers don't need to
        // suspend.
        viewModelScope.launch { eventFlow.emit(event) }
    }

    companion object {
        /**
         * The key includes the class's full name, so it won't clash with other entries in the same
         * SavedStateHandle.
         */
        private const val STATE_KEY = "com.torronor.majica.features.auth.signin.SignInViewModel.state"
    }
}
