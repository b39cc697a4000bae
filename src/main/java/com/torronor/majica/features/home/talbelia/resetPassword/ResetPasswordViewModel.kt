package com.torronor.majica.features.home.talbelia.resetPassword

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.extensions.mapAction
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.navigator.args.ResetPasswordArgs
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.resetpassword2.ResetPasswordAction
import app.resetpassword2.ResetPasswordFragmentArgs
import app.usecase.UpdateMemberPasswordUseCase

class ResetPasswordViewModel(
    private val savedStateHandle: SavedStateHandle,
    val resetPasswordRepository: UpdateMemberPasswordUseCase,
) : BaseViewModel() {

    private val _showLoading = MutableStateFlow(false)
    private val actions = MutableSharedFlow<ResetPasswordAction>()
    private val producers = Channel<ReceiveChannel<ResetPasswordAction>>(Channel.UNLIMITED).apply {
        channels().add(this)
    }
    private val _uiState = MutableStateFlow(ResetPasswordUiState.Initial).apply {
        onEach { savedStateHandle["com.torronor.majica.features.home.resetPassword.ResetPasswordViewModel"] = it }
    }

    /**
     * Lazy, so the arguments are read only on the first submit; a missing or null "args" entry
     * throws IllegalArgumentException there.
     */
    private val fragmentArgs: ResetPasswordArgs by lazy {
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(ResetPasswordArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(ResetPasswordArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                ResetPasswordArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val args = savedStateHandle.get<ResetPasswordArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
        ResetPasswordFragmentArgs(args).args
    }

    val uiState: StateFlow<ResetPasswordUiState>
        get() = _uiState.asStateFlow()

    /**
     * Collectors start here so they are subscribed before any action is dispatched.
     */
    init {
        handleSubmitAction()
        handleTextChangeActions()
        handleFocusChangedActions()
    }

    fun dispatch(action: ResetPasswordAction) {
        // With no buffer, emit suspends until every subscriber takes the action; launching keeps
        // dispatch from suspending the caller.
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    private fun handleSubmitAction() {
        actions.action<ResetPasswordAction.Submit>()
            .mapAction {
                // Loading is shown before the use case call and cleared after each result.
                _showLoading.value = true
                resetPasswordRepository(fragmentArgs, _uiState.value)
            }
            .onEach { _showLoading.value = false }
            .launchIn(viewModelScope)
    }

    private fun handleTextChangeActions() {
        // Captured once; onStart seeds each validation flow with it because combine emits nothing
        // until every source has emitted.
        val initialState = _uiState.value
        val passwordValidationResultFlow = actions.action<ResetPasswordAction.PasswordChanged>()
            .map { it.text }
            .onStart { emit(initialState.password) }
            .map { resetPasswordRepository.validatePassword(it) }
            .distinctUntilChanged()
        val newPasswordValidationResultFlow = actions.action<ResetPasswordAction.NewPasswordChanged>()
            .map { it.text }
            .onStart { emit(initialState.newPassword) }
            .map { resetPasswordRepository.validatePassword(it) }
            .distinctUntilChanged()
        // The three values go to the ResetPasswordUiState constructor in this order, so reordering
        // the sources changes which field gets which value.
        combine(
            passwordValidationResultFlow,
            newPasswordValidationResultFlow,
            _showLoading,
            ::ResetPasswordUiState,
        )
            .onEach { _uiState.value = it }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)
    }

    private fun handleFocusChangedActions() {
        // Reads the state at each focus event, not at setup, so the errors come from the latest
        // validation.
        val validationErrorsAccessor = { _uiState.value.validationErrors }

        // Shared with no replay so one upstream collection serves both the focus events and the
        // skipUntil gate below; WhileSubscribed stops it when nothing collects.
        val newPasswordFocused = actions.action<ResetPasswordAction.NewPasswordFocusChanged>()
            .filter { it.hasFocus }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val newPasswordFocusEvents = merge(
            newPasswordFocused,
            actions.action<ResetPasswordAction.NewPasswordFocusChanged>()
                .filterNot { it.hasFocus }
                .skipUntil(newPasswordFocused),
        )

        val confirmPasswordFocused = actions.action<ResetPasswordAction.ConfirmPasswordFocusChanged>()
            .filter { it.hasFocus }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val confirmPasswordFocusEvents = merge(
            confirmPasswordFocused,
            actions.action<ResetPasswordAction.ConfirmPasswordFocusChanged>()
                .filterNot { it.hasFocus }
                .skipUntil(confirmPasswordFocused),
        )

        // Both fields write the same shownValidationErrors, so the field whose focus changed most
        // recently decides what is shown.
        merge(
            newPasswordFocusEvents.map { validationErrorsAccessor().newPassword },
            confirmPasswordFocusEvents.map { validationErrorsAccessor().confirmPassword },
        )
            .onEach { _uiState.value = _uiState.value.copy(shownValidationErrors = it) }
            .launchIn(viewModelScope)
    }
}

// Keeps only the actions of type T.
private inline fun <reified T> Flow<*>.action(): Flow<T> = filterIsInstance()
