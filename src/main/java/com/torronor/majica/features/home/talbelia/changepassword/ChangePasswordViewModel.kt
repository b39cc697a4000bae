/*
 * A view model for a change-password screen that turns dispatched events into validated screen
 * state, per-field error signals and a submit request. Every event goes through dispatch into one
 * shared flow. Three pipelines read from that flow: the text-change events feed two validation
 * flows, which are combined with the loading flag into uiState and saved to SavedStateHandle; the
 * focus and text events produce error results on actionChannel; and submit events start a request
 * built from uiState.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.skipUntil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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
import app.usecase.AuthCheckUseCase
import app.usecase.AuthLoginUseCase
import app.util.checks.ChangePasswordEvent
import app.util.checks.ChangePasswordResult

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    internal val changePasswordUseCase: AuthCheckUseCase,
    internal val loginUseCase: AuthLoginUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Unlimited capacity means the send in setupFocusChangedActions never suspends the pipeline.
     * It is also added to the base class's channels list.
     */
    val actionChannel = Channel<ChangePasswordResult>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * Combined into uiState, so setting this flag publishes a new state with the same text and
     * errors.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * The flow has no replay, so a collector does not receive events emitted before it subscribed.
     * The extra buffer lets emit in dispatch go on without waiting for slow collectors.
     */
    private val actionFlow = MutableSharedFlow<ChangePasswordEvent>(extraBufferCapacity = 64)

    val uiState: StateFlow<ChangePasswordUIState>

    init {
        // Logs every dispatched event under the base class's logTag.
        actionFlow.onEach { action ->
            Timber.tag(logTag).d("-> Action=$action")
        }.launchIn(viewModelScope)

        // A restored state never starts in the loading state
        val initialState = savedStateHandle.get<ChangePasswordUIState>(STATE_KEY)
            ?.copy(isLoading = false)
            ?: ChangePasswordUIState.Initial

        // onStart seeds the restored text, so this flow has a value before any typing. combine
        // below needs that, because it waits for each source to emit once. distinctUntilChanged
        // drops a result equal to the previous one.
        val passwordValidationResultFlow = CurrentPasswordValidationFlow(
            actionFlow
                .filterIsInstance<ChangePasswordEvent.PasswordChanged>()
                .map { action -> action.password }
                .onStart { emit(initialState.currentPassword) }
        ).distinctUntilChanged()

        val newPasswordValidationResultFlow = NewPasswordValidationFlow(
            actionFlow
                .filterIsInstance<ChangePasswordEvent.NewPasswordChanged>()
                .map { action -> action.newPassword }
                .onStart { emit(initialState.newPassword) }
        ).distinctUntilChanged()

        // stateIn with Lazily runs this chain, including the save step, only once something
        // collects uiState. Until then uiState.value stays initialState.
        uiState = combine(
            passwordValidationResultFlow,
            newPasswordValidationResultFlow,
            isLoading
        ) { passwordResult, newPasswordResult, isLoading ->
            val errors = buildSet(2) {
                // A set, so if both results carry an equal error it is kept only once.
                passwordResult.error?.let(::add)
                newPasswordResult.error?.let(::add)
            }

            ChangePasswordUIState(
                isLoading,
                currentPassword = passwordResult.password,
                newPassword = newPasswordResult.password,
                validationErrors = errors
            )
        }.onEach { state ->
            // Store values from the UI into SavedStateHandle on each change
            savedStateHandle[STATE_KEY] = state
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = initialState
        )

        // These calls come after uiState is assigned, because both pipelines read uiState.
        setupFocusChangedActions()
        setupSubmit()
    }

    private fun setupFocusChangedActions() {
        // A lambda, so the errors are read when a failure result is consumed rather than when it
        // is created.
        val validationErrorsAccessor = { uiState.value.validationErrors }

        // Only focus events with force set count. shareIn lets the same stream both emit a failure
        // and act as the trigger for skipUntil.
        val passwordFocusLostFlow = actionFlow
            .filterIsInstance<ChangePasswordEvent.PasswordFocusChanged>()
            .filter { action -> action.force }
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed()
            )
        // Changes to empty text never raise an error signal, even after the field has lost focus.
        val passwordChangedFlow = actionFlow
            .filterIsInstance<ChangePasswordEvent.PasswordChanged>()
            .filterNot { action -> action.password.isEmpty() }

        val newPasswordFocusLostFlow = actionFlow
            .filterIsInstance<ChangePasswordEvent.NewPasswordFocusChanged>()
            .filter { action -> action.force }
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed()
            )
        val newPasswordChangedFlow = actionFlow
            .filterIsInstance<ChangePasswordEvent.NewPasswordChanged>()
            .filterNot { action -> action.newPassword.isEmpty() }

        // Errors of a field are shown once it lost focus, and on every later change
        merge(
            merge(passwordFocusLostFlow, passwordChangedFlow.skipUntil(passwordFocusLostFlow))
                .map { ChangePasswordResult.ValidationFailure.PasswordValidationFailure(validationErrorsAccessor) },
            merge(newPasswordFocusLostFlow, newPasswordChangedFlow.skipUntil(newPasswordFocusLostFlow))
                .map { ChangePasswordResult.ValidationFailure.NewPasswordValidationFailure(validationErrorsAccessor) }
        ).onEach { failure ->
            actionChannel.send(failure)
        }.launchIn(viewModelScope)
    }

    private fun setupSubmit() {
        actionFlow
            .filterIsInstance<ChangePasswordEvent.Submit>()
            .flatMapFirst {
                // Both values are read from uiState when the request runs rather than carried by
                // the action, so whatever the state shows then is what gets sent.
                ChangePasswordSubmitAction(this).submit()
            }
            // Loading is on while the request runs (Empty) and off with its result.
            .onEach { result -> SetupSubmitLambda(this)(result) }
            .launchIn(viewModelScope)
    }

    /**
     * Launches a coroutine, so callers from non-suspending UI code can dispatch.
     */
    fun dispatch(action: ChangePasswordEvent) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }

    companion object {
        /**
         * Key under which uiState is saved and restored. The stored state must be a type that
         * SavedStateHandle can put in a Bundle.
         */
        private const val STATE_KEY = "com.torronor.majica.features.home.talbelia.changepassword.STATE_KEY"
    }
}
