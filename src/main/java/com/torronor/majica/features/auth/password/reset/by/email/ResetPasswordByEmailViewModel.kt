/*
 * Validates an email address and birthdate, keeps the combined UI state in SavedStateHandle, and
 * submits the pair to registerRepository.authEmail when a NoOp event arrives. dispatch feeds every
 * event into one shared flow. init builds the email and birthdate streams and combines them with
 * isLoading into uiState. It also starts two collectors: one for the submit and one for validation
 * on focus changes. Request results and validation signals both go out through the effects
 * channel.
 */
package com.torronor.majica.features.auth.password.reset.by.email

import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.resetpassword.AuthResult
import app.resetpassword.EmailValidationResult
import app.resetpassword.ResetPasswordEvent
import app.resetpassword.ValidationState
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.domain.model.request.AuthEmailRequest
import com.torronor.majica.features.auth.password.reset.by.email.ResetPasswordByEmailUIState.ResetPasswordByEmailValidationError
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.RegisterRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

/**
 * The first step of a password reset by email: the member's email address and birthdate. A
 * match sends a code to that address.
 */
class ResetPasswordByEmailViewModel(
    private val registerRepository: RegisterRepository,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Unlimited, so sending an effect never suspends the pipelines below.
     */
    val effects = Channel<AuthResult>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * There is no replay, so events emitted while nothing is subscribed are lost. The 64 slots
     * buffer events for slow collectors.
     */
    private val events = MutableSharedFlow<ResetPasswordEvent>(extraBufferCapacity = 64)

    /**
     * Kept apart from the events, so the submit flow can set it directly and combine picks up the
     * change.
     */
    private val isLoading = MutableStateFlow(false)

    /**
     * Assigned in init, because it needs initialState and the flows built there.
     */
    val uiState: StateFlow<ResetPasswordByEmailUIState>

    init {
        // A restored state never resumes loading.
        val initialState = savedStateHandle.get<ResetPasswordByEmailUIState>(STATE_KEY)?.copy(isLoading = false)
            ?: ResetPasswordByEmailUIState.DEFAULT

        // With no saved email the stream starts from an empty string. It therefore starts with
        // EMPTY_EMAIL, and submits are dropped until an address is typed.
        val emailFlow = events
            .filterIsInstance<ResetPasswordEvent.EmailChanged>()
            .map { it.email }
            .onStart { emit(initialState.email.orEmpty()) }
            .map { validateEmail(it) }
            .distinctUntilChanged()

        // Seeded with the restored birthdate, which may be null; a null birthdate blocks the
        // submit.
        val birthdateFlow = events
            .filterIsInstance<ResetPasswordEvent.BirthdateChanged>()
            .map { it.birthdate }
            .onStart { emit(initialState.birthdate) }
            .distinctUntilChanged()

        // combine waits until all three inputs have emitted, and the onStart seeds provide the
        // first values. The raw email text is kept even when invalid. setOfNotNull gives an empty
        // error set when the email passes. Eagerly starts collection at once and makes
        // initialState the value until then.
        uiState = combine(emailFlow, birthdateFlow, isLoading) { email, birthdate, isLoading ->
            ResetPasswordByEmailUIState(
                isLoading = isLoading,
                validationErrors = setOfNotNull(email.error),
                email = email.value,
                birthdate = birthdate,
            )
        }
            .onEach { savedStateHandle[STATE_KEY] = it }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)

        // NoOp is the submit; it is dropped while the email has an error or no birthdate is set.
        events
            .filterIsInstance<ResetPasswordEvent.NoOp>()
            .mapNotNull { uiState.value.takeIf { it.validationErrors.isEmpty() && it.email != null && it.birthdate != null } }
            .flatMapFirst { state ->
                flow {
                    // Set before the request, so the screen shows loading for its whole duration.
                    isLoading.value = true
                    // These !! cannot throw, because mapNotNull only lets through states with a
                    // non-null email and birthdate.
                    val email = state.email!!
                    val birthdate = state.birthdate!!
                    // The request uses the snapshot taken at submit, not edits made while it runs.
                    val result = registerRepository.authEmail(AuthEmailRequest(email, 0, birthday = birthdate))
                    // On success, the email and birthdate travel with the tokens and card number
                    // returned by the repository.
                    emit(
                        when (result) {
                            is Ok -> AuthResult.Success(
                                result.value.authToken,
                                email,
                                birthdate,
                                result.value.accessToken,
                                result.value.cardno,
                            )
                            is Err -> AuthResult.Failure(result.error)
                        }
                    )
                }
            }
            .onEach { result ->
                isLoading.value = false
                // Loading is cleared before either result is queued.
                effects.send(result)
            }
            .launchIn(viewModelScope)

        // The email reports its errors when it gains focus and, once focused, when it loses it.
        val validationErrorsAccessor = { uiState.value.validationErrors }
        // shareIn makes merge and skipUntil share one collection of the focused events rather than
        // each collecting events again.
        val emailFocused = events
            .filterIsInstance<ResetPasswordEvent.EmailFocusChanged>()
            .filter { it.focused }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        val emailUnfocused = events
            .filterIsInstance<ResetPasswordEvent.EmailFocusChanged>()
            .filterNot { it.focused }
        // Each event that passes sends a ValidationState holding the accessor, so the receiver
        // reads the errors when it calls it, not when the state was sent.
        merge(emailFocused, emailUnfocused.skipUntil(emailFocused))
            .onEach { effects.send(ValidationState(validationErrorsAccessor)) }
            .launchIn(viewModelScope)
    }

    /**
     * The email is required, at most 90 characters and an email address.
     */
    private fun validateEmail(email: String) = EmailValidationResult(
        email,
        when {
            // The empty check comes first, so an empty string reports EMPTY_EMAIL rather than a
            // format error.
            email.isEmpty() -> ResetPasswordByEmailValidationError.EMPTY_EMAIL
            // Length is checked before format. A 91-character address fails here, while one of 90
            // goes on to the format check.
            email.length > 90 -> ResetPasswordByEmailValidationError.INVALID_LENGTH_EMAIL
            // The whole string must match Android's EMAIL_ADDRESS pattern.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> ResetPasswordByEmailValidationError.INVALID_FORMAT_EMAIL
            else -> null
        },
    )

    fun dispatch(event: ResetPasswordEvent) {
        // Launching lets callers that cannot suspend dispatch events, and a full buffer never
        // blocks them.
        viewModelScope.launch { events.emit(event) }
    }

    companion object {
        private const val STATE_KEY = "com.torronor.majica.features.auth.password.reset.by.email.ResetPasswordByEmailViewModel.state"
    }
}
