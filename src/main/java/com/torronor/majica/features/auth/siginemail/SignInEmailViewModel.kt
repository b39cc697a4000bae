package com.torronor.majica.features.auth.siginemail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.s_2
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.exhaustMap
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
import app.auth.signinemail.validateEmail
import app.auth.signinemail.validatePassword

class SignInEmailViewModel(
    private val authRepository: s_2,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Unlimited capacity means send never suspends the collectors that feed it.
     */
    private val actions = Channel<Any>(Channel.UNLIMITED)

    init {
        getChannels().add(actions)
    }

    /**
     * The extra buffer lets emit return without waiting while collectors catch up on up to 64
     * events.
     */
    val events = MutableSharedFlow<SignInEmailEvent>(extraBufferCapacity = 64)
    private val isSubmitting = MutableStateFlow(false)

    val uiState: StateFlow<SignInEmailUIState>

    init {
        // A restored state never resumes in the submitting state
        val initialState = savedStateHandle.get<SignInEmailUIState>(SAVED_STATE_KEY)?.let { state ->
            SignInEmailUIState(
                isSubmitting = false,
                validationErrors = state.validationErrors,
                email = state.email,
                password = state.password
            )
        } ?: SignInEmailUIState.Initial

        // The onStart seed makes this flow emit once at once, because combine waits for every
        // source before producing any state.
        val passwordValidationResultFlow = events
            .filterIsInstance<SignInEmailEvent.PasswordChanged>()
            .map { it.password }
            .onStart { emit(initialState.password ?: "") }
            .map { validatePassword(it) }
            .distinctUntilChanged()

        val emailValidationResultFlow = events
            .filterIsInstance<SignInEmailEvent.EmailChanged>()
            .map { it.email }
            .onStart { emit(initialState.email ?: "") }
            .map { validateEmail(it) }
            .distinctUntilChanged()

        uiState = combine(
            emailValidationResultFlow,
            passwordValidationResultFlow,
            isSubmitting
        ) { emailErrors,
            passwordErrors,
            isSubmitting ->
            val errors = buildSet<SignInEmailUIState.SignInEmailValidationError>(2) {
                // One error per field at most, hence the capacity of 2.
                emailErrors.error?.let { add(it) }
                passwordErrors.error?.let { add(it) }
            }

            SignInEmailUIState(
                isSubmitting = isSubmitting,
                validationErrors = errors,
                email = emailErrors.value,
                password = passwordErrors.password
            )
        }
            // Save to the SavedStateHandle
            .onEach { savedStateHandle[SAVED_STATE_KEY] = it }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)
    }

    init {
        // Handle form submission flow
        events
            .filterIsInstance<SignInEmailEvent.Submit>()
            .mapNotNull { uiState.value.takeIf { it.validationErrors.isEmpty() } }
            .exhaustMap { state ->
                isSubmitting.value = true
                state
            }
            .onEach {
                // Cleared before sending, so the state handed to actions was captured before
                // isSubmitting became true.
                isSubmitting.value = false
                actions.send(it)
            }
            .launchIn(viewModelScope)

        // Reads uiState at the time of each focus event, not when the flows are built.
        val validationErrorsAccessor = { uiState.value.validationErrors }

        // Shared so the merge and skipUntil use one upstream collection of the focus-gained
        // events.
        val emailFocusGained = events
            .filterIsInstance<SignInEmailEvent.EmailFocusChanged>()
            .filter { it.hasFocus }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        val emailFocusLost = events
            .filterIsInstance<SignInEmailEvent.EmailFocusChanged>()
            .filterNot { it.hasFocus }
        // Focus losses only count once the field has been focused
        val emailFocus = merge(emailFocusGained, emailFocusLost.skipUntil(emailFocusGained))
            .map { validationErrorsAccessor() }

        val passwordFocusGained = events
            .filterIsInstance<SignInEmailEvent.PasswordFocusChanged>()
            .filter { it.hasFocus }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        val passwordFocusLost = events
            .filterIsInstance<SignInEmailEvent.PasswordFocusChanged>()
            .filterNot { it.hasFocus }
        val passwordFocus = merge(passwordFocusGained, passwordFocusLost.skipUntil(passwordFocusGained))
            .map { validationErrorsAccessor() }

        // Handle focus change flow
        val focusChange = merge(
            emailFocus,
            passwordFocus
        )

        focusChange.onEach {
            actions.send(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Launched so callers need not suspend on emit.
     */
    fun dispatch(event: SignInEmailEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }


    companion object {
        /**
         * Changing this key makes state saved before a process restart unreadable, so the form
         * starts from Initial.
         */
        const val SAVED_STATE_KEY = "com.torronor.majica.features.auth.signin.SignInViewModel.state"
    }
}
