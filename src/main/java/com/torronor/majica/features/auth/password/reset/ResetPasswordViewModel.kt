package com.torronor.majica.features.auth.password.reset

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.InstagramApi
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.domain.model.AuthTel
import com.torronor.majica.domain.model.request.AuthTelRequest
import app.shared.PasswordValidator
import common.ResetPasswordLoadingState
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
    private val authRepository: InstagramApi
) : BaseViewModel() {
    /**
     * UNLIMITED capacity means send never suspends the flows that produce effects.
     */
    private val effectChannel = Channel<Any>(Channel.UNLIMITED).also { channels.add(it) }

    val uiState: StateFlow<ResetPasswordUIState>

    /**
     * A SharedFlow drops emissions with no subscribers; the buffer lets emit return without
     * waiting for slow collectors.
     */
    private val actionFlow = MutableSharedFlow<ResetPasswordAction>(extraBufferCapacity = 64)
    private val loadingState = MutableStateFlow(false)

    init {
        val restoredState = savedStateHandle.get<ResetPasswordUIState>(STATE_KEY)?.let {
            // isLoading is never restored, so a submit interrupted by process death does not come
            // back as a spinner with nothing running.
            ResetPasswordUIState.DEFAULT.copy(isLoading = false, phone = it.phone, birthdate = it.birthdate, validationErrors = it.validationErrors)
        } ?: ResetPasswordUIState.DEFAULT

        val phone = actionFlow.filterIsInstance<ResetPasswordAction.PhoneChanged>()
            .map { it.phone }
            .onStart { emit(restoredState.phone.orEmpty()) }
            .map { phoneNumber ->
                PhoneValidationResult(
                    phone = phoneNumber,
                    error = when {
                        // Order matters: "" reports EMPTY, a 10-character input reports
                        // INVALID_LENGTH, and only 11-character input reaches the regex.
                        phoneNumber.isEmpty() -> ResetPasswordUIState.ResetPasswordValidationError.EMPTY_PHONE_NUMBER
                        phoneNumber.length != 11 -> ResetPasswordUIState.ResetPasswordValidationError.INVALID_LENGTH_PHONE_NUMBER
                        !PasswordValidator.phoneNumberRegex.matches(phoneNumber) -> ResetPasswordUIState.ResetPasswordValidationError.INVALID_FORMAT_PHONE_NUMBER
                        else -> null
                    })
            }
            .distinctUntilChanged()

        val birthdate = actionFlow.filterIsInstance<ResetPasswordAction.BirthdateChanged>()
            .map { it.date }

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
            // Each combined state is saved so phone, birthdate and errors survive process death.
            savedStateHandle[STATE_KEY] = it
        }.stateIn(viewModelScope, SharingStarted.Eagerly, restoredState)

        actionFlow.filterIsInstance<ResetPasswordAction.Submit>()
            .mapNotNull { buildSubmitRequest() }
            .flatMapFirst { request -> submit(request) }
            .onEach { handleSubmitResult(it) }
            .launchIn(viewModelScope)

        // Validation gets a reader, not a snapshot, so it sees the errors current when it is read.
        val validationErrorsAccessor = { uiState.value.validationErrors }
        val focusGained = actionFlow.filterIsInstance<ResetPasswordAction.FocusChanged>()
            .filter { it.focused }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val focusLost = actionFlow.filterIsInstance<ResetPasswordAction.FocusChanged>()
            .filterNot { it.focused }
        // Focus losses only count once a field has gained focus.
        merge(focusGained, focusLost.skipUntil(focusGained))
            .map { Validation(validationErrorsAccessor) }
            .onEach { effectChannel.send(it) }
            .launchIn(viewModelScope)
    }

    private fun buildSubmitRequest(): AuthTelRequest? {
        val state = uiState.value
        val phone = state.phone
        val birthdate = state.birthdate
        // A Submit with errors or a missing phone or birthdate maps to null and is dropped by
        // mapNotNull.
        return if (state.validationErrors.isEmpty() && phone != null && birthdate != null) {
            AuthTelRequest(phone = phone, flag = 0, birthdate = birthdate)
        } else {
            null
        }
    }

    private fun submit(authTelRequest: AuthTelRequest): Flow<ResetPasswordLoadingState<AuthTel>> = flow {
        emit(ResetPasswordLoadingState.Loading)
        emit(
            when (val result = authRepository.registerRepository.submit(authTelRequest)) {
                is Ok -> ResetPasswordLoadingState.Authorized(result.value)
                is Err -> ResetPasswordLoadingState.Failed(result.error)
            }
        )
    }

    private suspend fun handleSubmitResult(result: ResetPasswordLoadingState<AuthTel>) {
        val effect = when (result) {
            is ResetPasswordLoadingState.Authorized -> ResetPasswordResult.Authorized(
                token = result.authTel.authToken,
                phone = uiState.value.phone.orEmpty(),
                birthdate = uiState.value.birthdate ?: LocalDate.now(),
                accessToken = result.authTel.accessToken,
                cardNo = result.authTel.cardno
            )

            is ResetPasswordLoadingState.Failed -> ResetPasswordResult.Failure(result.error)
            // Loading yields no effect and only toggles loadingState.
            ResetPasswordLoadingState.Loading -> null
        }
        effect?.let { effectChannel.send(it) }
        // Set after the effect is sent, so the result reaches the channel before the loading flag
        // clears. Only Loading sets it to true.
        loadingState.value = result == ResetPasswordLoadingState.Loading
    }

    fun dispatch(action: ResetPasswordAction) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }

    private companion object {
        const val STATE_KEY = "com.torronor.majica.features.auth.password.reset.ResetPasswordViewModel.state"
    }
}
