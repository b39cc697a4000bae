/*
 * Turns the password-reset screen's user actions into UI state and field error results. The screen
 * calls dispatch, which puts each action on one shared stream. The three handlers started in init
 * each filter that stream by action type: submit handling, text validation combined with the
 * loading flag into uiStateFlow, and focus changes mapped to field error states. uiStateFlow is
 * written to the SavedStateHandle on every change and read back on creation, and args reads the
 * navigation argument from the same handle.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.navigator.args.ResetPasswordArgs
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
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
import kotlinx.coroutines.launch
import app.resetpassword2.ResetPasswordAction
import app.resetpassword2.ResetPasswordState
import resetpassword.buildSetPasswordUIState
import app.resetpassword2.ResetPasswordFragmentArgs
import app.usecase.UpdateMemberPasswordUseCase

class ResetPasswordViewModel(
    private val savedStateHandle: SavedStateHandle,
    val resetPasswordRepository: UpdateMemberPasswordUseCase,
) : BaseViewModel() {

    /**
     * Public and mutable; it is one of the combine inputs, so each change of this flag rebuilds
     * the UI state.
     */
    val isLoading = MutableStateFlow(false)
    /**
     * Created with no replay or buffer, so an action emitted while no handler is collecting is
     * dropped rather than queued.
     */
    private val actions = MutableSharedFlow<ResetPasswordAction>()

    /**
     * One-shot results for the screen: the errors to show for a field, and the reset outcome.
     */
    val actionChannel = Channel<ResetPasswordState>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * A restored state always has isLoading reset to false, because no request runs in a newly
     * created view model; with nothing saved, Initial is used.
     */
    val uiStateFlow = MutableStateFlow(
        savedStateHandle.get<ResetPasswordUiState>(STATE_KEY)?.copy(isLoading = false) ?: ResetPasswordUiState.Initial
    ).apply {
        // Every value, including this starting one, is saved under STATE_KEY so the state outlives
        // process recreation.
        onEach { savedStateHandle[STATE_KEY] = it }.launchIn(viewModelScope)
    }

    /**
     * Evaluated on first access only, with three checks in order: the key exists, the type is
     * Parcelable or Serializable, and the stored value is non-null. Any failed check throws from
     * that first access.
     */
    val args: Lazy<ResetPasswordArgs> = lazy {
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

    /**
     * A read-only view over the same flow, so outside code cannot set the state through this
     * property.
     */
    val uiState: StateFlow<ResetPasswordUiState>
        get() = uiStateFlow.asStateFlow()

    /**
     * Order matters: handleTextChangeActions reads uiStateFlow.value when it runs, so that value
     * is the restored or initial state.
     */
    init {
        handleSubmitAction()
        handleTextChangeActions()
        handleFocusChangedActions()
    }

    /**
     * Each action is emitted in its own coroutine, so callers never suspend on emit.
     */
    fun dispatch(action: ResetPasswordAction) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    private fun handleSubmitAction() {
        // NoOpAction is the submit button's action.
        actions.filterIsInstance<ResetPasswordAction.NoOpAction>()
            .flatMapFirst { SubmitActionFlow(this)(it) }
            .onEach { SubmitResultCollector(this)(it) }
            .launchIn(viewModelScope)
    }

    private fun handleTextChangeActions() {
        // Captured once so the restored field text seeds validation; without the onStart
        // emissions, combine would wait until both fields were typed into before emitting any
        // state.
        val initialState = uiStateFlow.value
        val newPasswordValidationResultFlow = NewPasswordValidationFlow(
            NewPasswordTextFlow(actions.filterIsInstance<ResetPasswordAction.NewPasswordChange>()).onStart { emit(initialState.newPassword) },
            this,
        ).distinctUntilChanged()
        val confirmPasswordValidationResultFlow = ConfirmPasswordValidationFlow(
            ConfirmPasswordTextFlow(actions.filterIsInstance<ResetPasswordAction.ConfirmPasswordChange>()).onStart { emit(initialState.confirmPassword) },
            this,
        ).distinctUntilChanged()
        // Emits only after each input has a value; isLoading holds one from the start, so the
        // first state follows the two seeded texts.
        combine(
            newPasswordValidationResultFlow,
            confirmPasswordValidationResultFlow,
            isLoading,
            ::buildSetPasswordUIState,
        )
            .onEach { ResetPasswordUiStateUpdate(this)(it) }
            .launchIn(viewModelScope)
    }

    private fun handleFocusChangedActions() {
        val validationErrorsAccessor = ValidationErrorsAccessor(this)

        // A forced focus change (the field was left) shows the errors at once; an unforced one
        // (typing) shows them only once the field has been left before.
        val newPasswordFocusChanged = actions.filterIsInstance<ResetPasswordAction.NewPasswordFocusChanged>()
        // Shared with no replay so that one upstream collection feeds both the merged output and
        // the skipUntil gate below.
        val newPasswordForced = ForcedNewPasswordFocusFlow(newPasswordFocusChanged)
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val newPasswordFocusEvents = merge(
            newPasswordForced,
            UnforcedNewPasswordFocusFlow(newPasswordFocusChanged).skipUntil(newPasswordForced),
        )

        // The confirm field gets the same forced and unforced handling, but takes its focus events
        // from the raw action stream through ConfirmPasswordFocusFlow.
        val confirmPasswordFocusChanged = ConfirmPasswordFocusFlow(actions)
        val confirmPasswordForced = ForcedConfirmPasswordFocusFlow(confirmPasswordFocusChanged)
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val confirmPasswordFocusEvents = merge(
            confirmPasswordForced,
            UnforcedConfirmPasswordFocusFlow(confirmPasswordFocusChanged).skipUntil(confirmPasswordForced),
        )

        // Each new-password focus event becomes a NewPasswordErrors state built on the shared
        // accessor; confirm-field events are mapped by FocusChangedMapFlow.
        merge(
            newPasswordFocusEvents.map { ResetPasswordState.ValidationErrorsState.NewPasswordErrors(validationErrorsAccessor) },
            FocusChangedMapFlow(confirmPasswordFocusEvents, validationErrorsAccessor),
        )
            .onEach { FocusChangedCollector(this)(it) }
            .launchIn(viewModelScope)
    }

    private companion object {
        /**
         * The key under which uiStateFlow values are saved in the SavedStateHandle.
         */
        const val STATE_KEY = "com.torronor.majica.features.home.resetPassword.ResetPasswordViewModel"
    }
}
