/*
 * Drives the reset-password screen from user actions that are dispatched into one shared flow and
 * split by type into phone, birthdate, send-code and focus streams. The validated phone, the
 * birthdate and a loading flag are combined into a StateFlow, and each new state is written to
 * SavedStateHandle so that a recreated instance can restore it. Sending a code reads the current
 * state, calls the repository and posts the outcome to an unbounded effect channel. Focus changes
 * post phone validation results to the same channel.
 */
package com.torronor.majica.features.auth.password.reset

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.domain.model.AuthTel
import com.torronor.majica.domain.model.request.AuthTelRequest
import app.shared.PasswordValidator
import app.shared.Result2
import app.ui.PhoneResult
import app.ui.ResetPasswordResult
import repository.RegisterRepository
import resetpassword.ResetPasswordUserAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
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
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import java.time.LocalDate

class ResetPasswordViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val registerRepository: RegisterRepository
) : BaseViewModel() {
    /**
     * The buffer is UNLIMITED, so send never suspends the flows that feed it.
     */
    val effectChannel = Channel<ResetPasswordResult>(Channel.UNLIMITED).also { channels.add(it) }

    val uiState: StateFlow<ResetPasswordUIState>

    /**
     * There is no replay, so an action emitted while nothing collects this flow is lost. The extra
     * buffer lets emit return without suspending until 64 actions are pending.
     */
    private val actionFlow = MutableSharedFlow<ResetPasswordUserAction>(extraBufferCapacity = 64)
    private val loadingState = MutableStateFlow(false)

    init {
        // isLoading is reset to false, so a restored screen never starts with the loading flag
        // set.
        val restoredState = savedStateHandle.get<ResetPasswordUIState>(STATE_KEY)?.let {
            ResetPasswordUIState.DEFAULT.copy(isLoading = false, phone = it.phone, birthdate = it.birthdate, validationErrors = it.validationErrors)
        } ?: ResetPasswordUIState.DEFAULT

        // onStart gives combine a first phone value. A fresh screen starts with "", which yields
        // EMPTY_PHONE_NUMBER.
        val phone = actionFlow.filterIsInstance<ResetPasswordUserAction.PhoneChanged>()
            .map { it.phone }
            .onStart { emit(restoredState.phone.orEmpty()) }
            .map { phoneNumber ->
                PhoneValidationResult(
                    phone = phoneNumber,
                    error = when {
                        // The checks run in order and only the first failure is kept: a
                        // 10-character input reports INVALID_LENGTH_PHONE_NUMBER and never reaches
                        // the regex.
                        phoneNumber.isEmpty() -> ResetPasswordUIState.ResetPasswordValidationError.EMPTY_PHONE_NUMBER
                        phoneNumber.length != 11 -> ResetPasswordUIState.ResetPasswordValidationError.INVALID_LENGTH_PHONE_NUMBER
                        !PasswordValidator.phoneNumberRegex.matches(phoneNumber) -> ResetPasswordUIState.ResetPasswordValidationError.INVALID_FORMAT_PHONE_NUMBER
                        else -> null
                    })
            }
            .distinctUntilChanged()

        // This stream has no starting value of its own; the stateIn below supplies the restored
        // birthdate, which can be null.
        val birthdate = actionFlow.filterIsInstance<ResetPasswordUserAction.BirthdateChanged>()
            .map { it.date }

        // combine emits only once all three inputs have a value, which the onStart, the stateIn
        // and the MutableStateFlow each provide at once.
        uiState = combine(
            phone,
            birthdate.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), restoredState.birthdate),
            loadingState
        ) { phoneResult, dateValue, isLoading ->
            ResetPasswordUIState(
                isLoading = isLoading,
                validationErrors = buildSet {
                    phoneResult.error?.let { add(it) }
                },
                phone = phoneResult.phone,
                birthdate = dateValue
            )
        }.onEach {
            // Persisting every state lets the restore above see the latest phone, birthdate and
            // errors.
            savedStateHandle[STATE_KEY] = it
        }.stateIn(viewModelScope, SharingStarted.Eagerly, restoredState)

        // mapNotNull drops a SendCode whose state fails buildSubmitRequest, so invalid input
        // triggers no request.
        actionFlow.filterIsInstance<ResetPasswordUserAction.SendCode>()
            .mapNotNull { buildSubmitRequest() }
            .flatMapFirst { request -> submit(request) }
            .onEach { handleSubmitResult(it) }
            .launchIn(viewModelScope)

        // The lambda reads uiState each time it is invoked, so PhoneResult sees the errors current
        // at that moment, not those at emission.
        val validationErrorsAccessor = { uiState.value.validationErrors }
        // shareIn lets both merge and skipUntil observe focus gains through a single upstream
        // collection.
        val focusGained = actionFlow.filterIsInstance<ResetPasswordUserAction.PhoneDone>()
            .filter { it.focused }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val focusLost = actionFlow.filterIsInstance<ResetPasswordUserAction.PhoneDone>()
            .filterNot { it.focused }
        // Focus losses only count once a field has gained focus.
        merge(focusGained, focusLost.skipUntil(focusGained))
            .map { PhoneResult(validationErrorsAccessor) }
            .onEach { effectChannel.send(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Returns null unless there are no validation errors and both phone and birthdate are set.
     * updatedFlg is always 0.
     */
    private fun buildSubmitRequest(): AuthTelRequest? {
        val state = uiState.value
        val phone = state.phone
        val birthdate = state.birthdate
        return if (state.validationErrors.isEmpty() && phone != null && birthdate != null) {
            AuthTelRequest(tel = phone, updatedFlg = 0, birthday = birthdate)
        } else {
            null
        }
    }

    private fun submit(authTelRequest: AuthTelRequest): Flow<Result2<*>> = flow {
        // Loading is emitted before the repository call suspends, so the loading flag turns on
        // first.
        emit(Result2.Loading)
        emit(
            when (val result = registerRepository.authTel(authTelRequest)) {
                is Ok -> Result2.Content(result.value)
                is Err -> Result2.Error(result.error)
            }
        )
    }

    /**
     * A sent code carries the phone number and birthdate on to the SMS step, in the refreshToken and
     * expiryDate slots of Authorized.
     */
    private suspend fun handleSubmitResult(result: Result2<*>) {
        // Loading maps to no effect, so only Content and Error reach the channel.
        val effect = when (result) {
            is Result2.Content<*> -> {
                // The content must be an AuthTel, or this cast throws.
                val authTel = result.content as AuthTel
                ResetPasswordResult.Authorized(
                    authTel.authToken,
                    uiState.value.phone.orEmpty(),
                    uiState.value.birthdate ?: LocalDate.now(),
                    authTel.accessToken,
                    authTel.cardno,
                )
            }

            is Result2.Error -> ResetPasswordResult.Failure(result.error)
            else -> null
        }
        effect?.let { effectChannel.send(it) }
        // Loading sets the flag to true; a following Content or Error sets it back to false.
        loadingState.value = result === Result2.Loading
    }

    fun dispatch(action: ResetPasswordUserAction) {
        // Launching lets callers dispatch without suspending.
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }

    private companion object {
        const val STATE_KEY = "com.torronor.majica.features.auth.password.reset.ResetPasswordViewModel.state"
    }
}
