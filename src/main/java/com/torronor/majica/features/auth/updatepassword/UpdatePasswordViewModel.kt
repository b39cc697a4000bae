package com.torronor.majica.features.auth.updatepassword

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.features.auth.navigator.args.UpdatePasswordArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import usecase.AuthActionUseCase
import app.shared.PasswordValidator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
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
import javax.inject.Inject

@HiltViewModel
class UpdatePasswordViewModel
@Inject
constructor(
    private val authRepository: AuthActionUseCase,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    // An unlimited channel means send never suspends the collecting flows.
    private val actionChannel = Channel<UpdatePasswordSideEffect>(capacity = Channel.UNLIMITED).also {
        channelsToClose.add(it)
    }
    private val isLoading = MutableStateFlow(false)
    // There is no replay, so an action dispatched while nothing is collecting is dropped. emit
    // suspends only once 64 undelivered actions are buffered.
    private val actions = MutableSharedFlow<UpdatePasswordEvent>(extraBufferCapacity = 64)
    // A missing or null "args" entry throws here, so the ViewModel cannot be created without it.
    private val args: UpdatePasswordArgs = run {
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

        // A restored state never keeps isLoading true, because an in-flight request is not resumed
        // after the ViewModel is recreated.
        val initialState = savedStateHandle
            .get<UpdatePasswordUIState>("com.torronor.majica.features.auth.updatepassword.UpdatePasswordViewModel")
            ?.copy(isLoading = false)
            ?: UpdatePasswordUIState.Initial

        val newPasswordResult = actions
            .action<UpdatePasswordEvent.PasswordChanged>()
            .map { it.password }
            .onStart { emit(initialState.newPassword) }
            .map { validatePassword(it) }
            .distinctUntilChanged()

        // Combining with the new password text re-checks the confirmation whenever either field
        // changes, not only when the confirmation is edited.
        val newPasswordConfirmResult = combine(
            newPasswordResult.map { it.text },
            actions
                .action<UpdatePasswordEvent.PasswordConfirmChanged>()
                .map { it.passwordConfirm }
                .onStart { emit(initialState.newPasswordConfirm) },
        ) { password, passwordConfirm ->
            val error = when {
                // A matching confirmation is accepted only if the new password also passes the
                // regex. Otherwise the empty, format or mismatch error applies, in that order.
                password == passwordConfirm && PasswordValidator.passwordRegex.matches(password) -> null
                passwordConfirm.isEmpty() -> UpdatePasswordValidationError.EMPTY_NEW_PASSWORD_CONFIRM
                !PasswordValidator.passwordRegex.matches(passwordConfirm) ->
                    UpdatePasswordValidationError.INVALID_FORMAT_NEW_PASSWORD_CONFIRM
                else -> UpdatePasswordValidationError.NOT_MATCH_NEW_PASSWORD_CONFIRM
            }
            PasswordValidationResult(passwordConfirm, error)
        }
            .distinctUntilChanged()

        combine(
            newPasswordResult,
            newPasswordConfirmResult,
            isLoading
        ) { newPassword, newPasswordConfirm, isLoading ->
            UpdatePasswordUIState(
                isLoading = isLoading,
                newPassword = newPassword.text,
                newPasswordConfirm = newPasswordConfirm.text,
                validationErrors = buildSet {
                    newPassword.error?.let { add(it) }
                    newPasswordConfirm.error?.let { add(it) }
                },
            )
        }
            .onEach {
                // Every new state is written under the same key read at construction, so typed
                // text and errors survive recreation.
                savedStateHandle["com.torronor.majica.features.auth.updatepassword.UpdatePasswordViewModel"] = it
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)
    }

    // This block must stay below the uiState declaration, since both setups read uiState.value and
    // property initializers run in declaration order.
    init {
        setupFocusChangedActions()
        setupSubmit()
    }

    private fun setupFocusChangedActions() {
        // This reads the errors current when the focus event arrives, not when the flow was built.
        val validationErrorsAccessor = { uiState.value.validationErrors }

        merge(
            run {
                // This is shared so that merge and skipUntil observe one upstream of focus events.
                val focused = actions
                    .action<UpdatePasswordEvent.NewPasswordFocusChanged>()
                    .filter { it.isFocused }
                    .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
                val unfocused = actions
                    .action<UpdatePasswordEvent.NewPasswordFocusChanged>()
                    .filterNot { it.isFocused }
                // A focus loss only counts once the field has been focused
                merge(focused, unfocused.skipUntil(focused))
                    .map { validationErrorsAccessor() }
            },
            run {
                val focused = actions
                    .action<UpdatePasswordEvent.NewPasswordConfirmFocusChanged>()
                    .filter { it.isFocused }
                    .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
                val unfocused = actions
                    .action<UpdatePasswordEvent.NewPasswordConfirmFocusChanged>()
                    .filterNot { it.isFocused }
                merge(focused, unfocused.skipUntil(focused))
                    .map { validationErrorsAccessor() }
            },
        )
            .onEach { actionChannel.send(UpdatePasswordSideEffect.ShowValidationErrors(it)) }
            .launchIn(viewModelScope)
    }

    private fun setupSubmit() {
        actions
            .action<UpdatePasswordEvent.SubmitClicked>()
            .flatMapFirst {
                val state = uiState.value
                // A submit with any validation error is dropped, and isLoading is left unchanged.
                if (state.validationErrors.isNotEmpty()) {
                    emptyFlow()
                } else {
                    authRepository.submitUpdatePassword(
                        email = args.email,
                        code = args.code,
                        newPassword = state.newPassword
                    )
                        .onStart {
                            // Loading turns on only once the request flow is collected, and it is
                            // reset when a result arrives.
                            isLoading.emit(true)
                        }
                }
            }
            .onEach { result ->
                isLoading.emit(false)
                result
                    .onSuccess {
                        actionChannel.send(UpdatePasswordSideEffect.UpdatePasswordSuccess)
                    }
                    .onFailure {
                        // A failure with no message shows an empty dialog text.
                        actionChannel.send(UpdatePasswordSideEffect.InfoDialog(it.message.orEmpty()))
                    }
            }
            .launchIn(viewModelScope)
    }

    fun dispatch(action: UpdatePasswordEvent) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }
}
