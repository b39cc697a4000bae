/*
 * Drives an email sign-in form: screen events enter the shared `events` flow, where they are
 * validated, turned into UI state and used to trigger login submission. Email and password
 * validation pipelines are seeded from any state restored from `SavedStateHandle`, then combined
 * with `isSubmitting` into `uiState`, and every new state is saved back under the same key. Submit
 * taps read the current `uiState` and continue only when it has no errors and both fields are set,
 * passing through `SubmitAuthEmailMapper` and `SubmitResultHandler`. Focus events become
 * validation-error results sent into `actions`, which is added to the base class's `channels`
 * collection.
 */
package com.torronor.majica.features.auth.siginemail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.skipUntil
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
import app.auth.signinemail.SignInEmailEvent
import app.auth.signinemail.SignInEmailResult
import app.usecase.EmailLoginParams
import repository.RegisterRepository
import app.auth.signinemail.validateEmail
import app.auth.signinemail.validatePassword

class SignInEmailViewModel(
    internal val authRepository: RegisterRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Unlimited capacity means `send` never suspends, so the focus collector further down cannot
     * be held up by a slow consumer.
     */
    internal val actions = Channel<SignInEmailResult>(Channel.UNLIMITED)

    init {
        channels.add(actions)
    }

    /**
     * There is no replay, so events emitted while nothing is collecting are lost; the 64-slot
     * buffer lets `emit` return without suspending while there is room.
     */
    val events = MutableSharedFlow<SignInEmailEvent>(extraBufferCapacity = 64)
    /**
     * Feeds `isLoading` in `uiState`; nothing in this file writes it.
     */
    internal val isSubmitting = MutableStateFlow(false)

    val uiState: StateFlow<SignInEmailUIState>

    init {
        // A restored state never resumes in the submitting state
        val initialState = savedStateHandle.get<SignInEmailUIState>(SAVED_STATE_KEY)?.let { state ->
            SignInEmailUIState(
                isLoading = false,
                validationErrors = state.validationErrors,
                email = state.email,
                password = state.password
            )
        } ?: SignInEmailUIState.EMPTY

        // `combine` emits only after every source has emitted once, so `onStart` seeds the
        // restored password, or "" if none, to give a first state without user input.
        val passwordValidationResultFlow = events
            .filterIsInstance<SignInEmailEvent.PasswordChanged>()
            .map { it.value }
            .onStart { emit(initialState.password ?: "") }
            .map { validatePassword(it) }
            .distinctUntilChanged()

        val emailValidationResultFlow = events
            .filterIsInstance<SignInEmailEvent.EmailChanged>()
            .map { it.value }
            .onStart { emit(initialState.email ?: "") }
            .map { validateEmail(it) }
            .distinctUntilChanged()

        // `Eagerly` starts collecting in `init`, so the state is saved on every change even when
        // no screen is observing it.
        uiState = combine(
            emailValidationResultFlow,
            passwordValidationResultFlow,
            isSubmitting
        ) { emailErrors,
            passwordErrors,
            isSubmitting ->
            val errors = buildSet<SignInEmailUIState.SignInEmailValidationError>(2) {
                // Each validator contributes at most one error, so the set holds zero, one or two
                // entries.
                emailErrors.error?.let { add(it) }
                passwordErrors.error?.let { add(it) }
            }

            SignInEmailUIState(
                isLoading = isSubmitting,
                validationErrors = errors,
                email = emailErrors.value,
                password = passwordErrors.password
            )
        }
            // Save to the SavedStateHandle
            .onEach { savedStateHandle[SAVED_STATE_KEY] = it }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)
    }

    /**
     * Each tap reads `uiState.value` at that moment, so a tap made while errors are showing is
     * dropped, not queued until the errors clear.
     */
    init {
        // Handle form submission flow
        events
            .filterIsInstance<SignInEmailEvent.SubmitClicked>()
            .mapNotNull { uiState.value.takeIf { it.validationErrors.isEmpty() } }
            .mapNotNull { state ->
                val email = state.email ?: return@mapNotNull null
                val password = state.password ?: return@mapNotNull null
                // If either field is still null, the tap does nothing.
                EmailLoginParams(email, password, null, 4)
            }
            // The request goes out once per tap; taps while it is running are ignored.
            .flatMapFirst { params -> SubmitAuthEmailMapper(this)(params) }
            .onEach { result -> SubmitResultHandler(this)(result) }
            .launchIn(viewModelScope)

        // Errors are read when the result is consumed, not when the focus event arrived.
        val validationErrorsAccessor = { uiState.value.validationErrors }

        // Shared so the same gained stream can feed both `merge` and `skipUntil` below.
        val emailFocusGained = events
            .filterIsInstance<SignInEmailEvent.EmailFocusChanged>()
            .filter { it.force }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        // Events with `force` false are treated as focus loss.
        val emailFocusLost = events
            .filterIsInstance<SignInEmailEvent.EmailFocusChanged>()
            .filterNot { it.force }
        // Focus losses only count once the field has been focused
        val emailFocus = merge(emailFocusGained, emailFocusLost.skipUntil(emailFocusGained))
            .map { SignInEmailResult.ValidationErrors.EmailValidationErrors(validationErrorsAccessor) }

        // Mirrors the email focus handling for the password field.
        val passwordFocusGained = events
            .filterIsInstance<SignInEmailEvent.PasswordFocusChanged>()
            .filter { it.force }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        val passwordFocusLost = events
            .filterIsInstance<SignInEmailEvent.PasswordFocusChanged>()
            .filterNot { it.force }
        val passwordFocus = merge(passwordFocusGained, passwordFocusLost.skipUntil(passwordFocusGained))
            .map { SignInEmailResult.ValidationErrors.PasswordValidationErrors(validationErrorsAccessor) }

        // Handle focus change flow
        val focusChange = merge<SignInEmailResult>(
            emailFocus,
            passwordFocus
        )

        // Each focus result goes into `actions`; with unlimited capacity this send never waits.
        focusChange.onEach {
            actions.send(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Emits in a new coroutine so the caller returns straight away; the event is lost once
     * `viewModelScope` is cancelled.
     */
    fun dispatch(event: SignInEmailEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }


    companion object {
        /**
         * Used both to read the restored state and to save each new one, so changing it drops any
         * previously saved form.
         */
        const val SAVED_STATE_KEY = "com.torronor.majica.features.auth.signin.SignInViewModel.state"
    }
}
