/*
 * Turns events from dispatch into a restorable screen state and one-off results for the last step
 * of a password reset. Every event goes into one shared flow. uiState combines the checks on the
 * new password and its confirmation with the loading flag, and saves each state into the
 * SavedStateHandle. Focus events produce validation-failure results on actionChannel. Submit
 * clicks run through SubmitFlowFactory only when the current state has no errors. uiState is
 * declared before the init block because both setup functions read uiState.value.
 */
package com.torronor.majica.features.auth.updatepassword

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.features.auth.navigator.args.UpdatePasswordArgs
import maps.bitmap.PasswordValidationResult
import maps.bitmap.UpdatePasswordEvent
import maps.bitmap.UpdatePasswordResult
import repository.AuthRepository
import app.shared.PasswordValidator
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
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.Serializable

/**
 * The last step of a password reset: a new password for the member whose code was confirmed.
 */
class UpdatePasswordViewModel(
    internal val authRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Unlimited capacity means send never suspends the focus collector, however slowly results are
     * consumed. The channel is also added to the base class's channels collection.
     */
    internal val actionChannel = Channel<UpdatePasswordResult>(capacity = Channel.UNLIMITED).also {
        channels.add(it)
    }
    internal val isLoading = MutableStateFlow(false)
    /**
     * Without replay, an event emitted while nothing collects is dropped. The 64-slot buffer lets
     * emit return without waiting for slow collectors.
     */
    private val actions = MutableSharedFlow<UpdatePasswordEvent>(extraBufferCapacity = 64)
    /**
     * Read once, at construction. A missing key, a null value or a type that is neither Parcelable
     * nor Serializable throws, so the view model cannot be created without arguments.
     */
    internal val args: UpdatePasswordArgs = run {
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(UpdatePasswordArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(UpdatePasswordArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                UpdatePasswordArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        savedStateHandle.get<UpdatePasswordArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
    }

    val uiState: StateFlow<UpdatePasswordUIState> = run {
        actions
            .onEach {
                Timber.tag(logTag)
                // Only the action type is logged, the actions may carry password text
                Timber.d("-> Action=${it::class.java.simpleName}")
            }
            .launchIn(viewModelScope)

        // A state saved before process death is restored with isLoading forced to false, so the
        // screen never starts out showing a request in flight.
        val initialState = savedStateHandle
            .get<UpdatePasswordUIState>("com.torronor.majica.features.auth.updatepassword.UpdatePasswordViewModel")
            ?.copy(isLoading = false)
            ?: UpdatePasswordUIState.Initial

        // onStart seeds the restored text so that the combine steps below get a first value and
        // can emit before the user types.
        val newPasswordResult = PasswordValidationFlow(
            actions
                .filterIsInstance<UpdatePasswordEvent.NewPasswordChanged>()
                .map { it.password }
                .onStart { emit(initialState.password) }
        )
            .distinctUntilChanged()

        val newPasswordConfirmResult = combine(
            newPasswordResult.map { it.password },
            actions
                .filterIsInstance<UpdatePasswordEvent.NewPasswordConfirmChanged>()
                .map { it.newPassword }
                .onStart { emit(initialState.confirmPassword) },
        ) { password, passwordConfirm ->
            val error = when {
                // For example, a valid password with an empty confirmation gives EMPTY, "abc"
                // gives INVALID_FORMAT, and a valid but different confirmation gives NOT_MATCH.
                // Equal strings that fail the pattern fall through to INVALID_FORMAT.
                password == passwordConfirm && PasswordValidator.passwordRegex.matches(password) -> null
                passwordConfirm.isEmpty() -> UpdatePasswordValidationError.EMPTY_NEW_PASSWORD_CONFIRM
                !PasswordValidator.passwordRegex.matches(passwordConfirm) ->
                    UpdatePasswordValidationError.INVALID_FORMAT_NEW_PASSWORD_CONFIRM
                else -> UpdatePasswordValidationError.NOT_MATCH_NEW_PASSWORD_CONFIRM
            }
            PasswordValidationResult(passwordConfirm, error)
        }
            .distinctUntilChanged()

        // isLoading is part of the combine, so toggling it re-emits the state without any text
        // change.
        combine(
            newPasswordResult,
            newPasswordConfirmResult,
            isLoading
        ) { newPassword, newPasswordConfirm, isLoading ->
            UpdatePasswordUIState(
                isLoading = isLoading,
                password = newPassword.password,
                confirmPassword = newPasswordConfirm.password,
                validationErrors = buildSet {
                    // A set holds each error at most once, and an empty set is what lets submit
                    // proceed.
                    newPassword.error?.let { add(it) }
                    newPasswordConfirm.error?.let { add(it) }
                },
            )
        }
            .onEach {
                // Written under the same key that initialState reads, so the latest state survives
                // process death.
                savedStateHandle["com.torronor.majica.features.auth.updatepassword.UpdatePasswordViewModel"] = it
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)
    }

    /**
     * Both setup functions read uiState, so they must run after it is initialised.
     */
    init {
        setupFocusChangedActions()
        setupSubmit()
    }

    private fun setupFocusChangedActions() {
        // A lambda rather than a value, so whoever consumes the result reads the errors at that
        // moment, not at the time of the focus event.
        val validationErrorsAccessor = { uiState.value.validationErrors }

        merge(
            run {
                // shareIn gives merge and skipUntil a single upstream subscription for forced
                // focus events.
                val focused = actions
                    .filterIsInstance<UpdatePasswordEvent.NewPasswordFocusChanged>()
                    .filter { it.force }
                    .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
                val unfocused = actions
                    .filterIsInstance<UpdatePasswordEvent.NewPasswordFocusChanged>()
                    .filterNot { it.force }
                // A focus loss only counts once the field has been focused
                merge(focused, unfocused.skipUntil(focused))
                    .map { UpdatePasswordResult.ValidationFailure.NewPasswordValidationFailure(validationErrorsAccessor) }
            },
            run {
                // The same gating as the block above, applied to the confirmation field, producing
                // PasswordValidationFailure results.
                val focused = actions
                    .filterIsInstance<UpdatePasswordEvent.NewPasswordConfirmFocusChanged>()
                    .filter { it.force }
                    .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
                val unfocused = actions
                    .filterIsInstance<UpdatePasswordEvent.NewPasswordConfirmFocusChanged>()
                    .filterNot { it.force }
                merge(focused, unfocused.skipUntil(focused))
                    .map { UpdatePasswordResult.ValidationFailure.PasswordValidationFailure(validationErrorsAccessor) }
            },
        )
            .onEach { actionChannel.send(it) }
            .launchIn(viewModelScope)
    }

    /**
     * The filter checks uiState.value when each click arrives. Clicks made while any validation
     * error exists are dropped with no result.
     */
    private fun setupSubmit() {
        actions
            .filterIsInstance<UpdatePasswordEvent.SubmitClicked>()
            .filter { uiState.value.validationErrors.isEmpty() }
            .flatMapFirst { SubmitFlowFactory(this)(it) }
            .onEach { state -> handleSubmitState(state) }
            .launchIn(viewModelScope)
    }

    fun dispatch(action: UpdatePasswordEvent) {
        // Returns at once. Because emit runs in a launched coroutine, the event reaches collectors
        // asynchronously.
        viewModelScope.launch {
            actions.emit(action)
        }
    }
}
