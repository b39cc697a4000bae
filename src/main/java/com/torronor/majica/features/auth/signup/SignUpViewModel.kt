/*
 * Turns sign-up screen events into a saved, validated form state and into submit and
 * focus-validation results. Each event passed to dispatch goes into one shared event stream.
 * Phone, password and confirmation events are each turned into a validation result, and these are
 * combined with the submitting flag into uiState, which is written to the SavedStateHandle on
 * every change and read back on recreation. Submit events use the current uiState to build login
 * parameters for SubmitAuthHandler, whose results go to SetupSubmitActionHandler. Focus events are
 * turned into validation results for FocusChangedValidationForwarder. Construction throws unless
 * the "args" key holds a non-null value.
 */
package com.torronor.majica.features.auth.signup

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.signup.PasswordValidationResult
import app.navigation.signup.PhoneValidationResult
import app.navigation.signup.SignUpEvent
import app.navigation.signup.SignUpResult
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.features.auth.navigator.args.SignUpArgs
import java.io.Serializable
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.LoginPhoneUseCase
import usecase.RegisterPhoneUseCase
import app.shared.PasswordValidator

class SignUpViewModel(
  internal val authRepository: LoginPhoneUseCase,
  internal val validationService: RegisterPhoneUseCase,
  private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

  /**
   * Unlimited capacity, so a send into this channel never suspends, however many results are
   * queued.
   */
  internal val actionChannel = Channel<SignUpResult>(Channel.UNLIMITED).also { channels.add(it) }
  /**
   * There is no replay, so an event emitted while nothing collects this stream is lost. That is
   * why the derived streams below start eagerly. The 64 extra slots let emit return without
   * waiting for slow collectors until the buffer fills.
   */
  private val actionFlow = MutableSharedFlow<SignUpEvent>(extraBufferCapacity = 64)
  /**
   * Feeds isLoading in uiState. While it is true, Submit events are dropped.
   */
  internal val submitting = MutableStateFlow(false)
  internal val args: SignUpArgs

  init {
    // Navigation arguments are read and checked the same way generated nav args do it.
    if (!savedStateHandle.contains("args")) {
      throw IllegalArgumentException(
        "Required argument \"args\" is missing and does not have an android:defaultValue"
      )
    }
    if (!Parcelable::class.java.isAssignableFrom(SignUpArgs::class.java) &&
      !Serializable::class.java.isAssignableFrom(SignUpArgs::class.java)
    ) {
      throw UnsupportedOperationException(
        SignUpArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    // A key that is present but holds null still fails here with its own message.
    args = savedStateHandle.get<SignUpArgs>("args")
      ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
  }

  // A restored state keeps the entered values but never resumes submitting.
  private val initialState: SignUpUiState = savedStateHandle.get<SignUpUiState>(STATE_KEY)
    ?.copy(isLoading = false)
    ?: SignUpUiState.ALL_ERRORS

  /**
   * Replay 1 with eager start keeps the latest password for both the password check and the
   * confirmation check. Whichever subscribes later still gets the current value. Before any typing
   * it holds the restored password, or "" when none was saved.
   */
  private val passwordFlow: Flow<String> = actionFlow.filterIsInstance<SignUpEvent.PasswordChanged>()
    .map { it.value }
    .onStart { emit(initialState.password ?: "") }
    .shareIn(viewModelScope, started = SharingStarted.Eagerly, replay = 1)

  private val passwordValidationResultFlow: Flow<PasswordValidationResult> = passwordFlow
    .map { password ->
      PasswordValidationResult(
        password,
        when {
          // The checks run in order, so "" gives EMPTY_PASSWORD and never reaches the regex.
          password.isEmpty() -> SignUpUiState.SignUpValidationError.EMPTY_PASSWORD
          !PasswordValidator.passwordRegex.matches(password) -> SignUpUiState.SignUpValidationError.INVALID_FORMAT_PASSWORD
          else -> null
        }
      )
    }
    .distinctUntilChanged()

  /**
   * Because this combines with passwordFlow, editing the password re-checks the confirmation as
   * well. Example: password "abc" fails the regex and confirmation "abc" matches it, so the first
   * branch is skipped. The confirmation is not empty and fails the regex, so it gets
   * INVALID_PASSWORD_CONFIRMATION. A valid password with an empty confirmation gives
   * EMPTY_CONFIRM_PASSWORD.
   */
  private val passwordConfirmValidationResultFlow: Flow<PasswordValidationResult> = combine(
    passwordFlow,
    actionFlow.filterIsInstance<SignUpEvent.PasswordConfirmationChanged>()
      .map { it.value }
      .onStart { emit(initialState.passwordConfirm ?: "") }
  ) { password, passwordConfirm ->
    PasswordValidationResult(
      passwordConfirm,
      when {
        password == passwordConfirm && PasswordValidator.passwordRegex.matches(password) -> null
        passwordConfirm.isEmpty() -> SignUpUiState.SignUpValidationError.EMPTY_CONFIRM_PASSWORD
        !PasswordValidator.passwordRegex.matches(passwordConfirm) -> SignUpUiState.SignUpValidationError.INVALID_PASSWORD_CONFIRMATION
        else -> SignUpUiState.SignUpValidationError.NOT_MATCH_PASSWORD_CONFIRMATION
      }
    )
  }
    .distinctUntilChanged()

  /**
   * The phone number is required, has 11 digits and is in the phone number format.
   */
  private val phoneValidationResultFlow: Flow<PhoneValidationResult> = PhoneValidationFlow(
    actionFlow.filterIsInstance<SignUpEvent.PhoneNumberChanged>()
      .map { it.value }
      .onStart { emit(initialState.phone ?: "") }
  )
    .distinctUntilChanged()

  /**
   * With a lazy start, value stays at initialState until something collects. Fresh screens begin
   * with ALL_ERRORS, so Submit does nothing until the fields have been re-validated. The set holds
   * at most one error per field, three in all.
   */
  val uiState: StateFlow<SignUpUiState> = combine(
    phoneValidationResultFlow,
    passwordValidationResultFlow,
    passwordConfirmValidationResultFlow,
    submitting
  ) { phone, password, passwordConfirm, isSubmitting ->
    SignUpUiState(
      isLoading = isSubmitting,
      validationErrors = buildSet(3) {
        phone.error?.let { add(it) }
        password.error?.let { add(it) }
        passwordConfirm.error?.let { add(it) }
      },
      phone = phone.value,
      password = password.password,
      passwordConfirm = passwordConfirm.password
    )
  }
    .onEach { savedStateHandle[STATE_KEY] = it }
    .stateIn(viewModelScope, started = SharingStarted.Lazily, initialValue = initialState)

  /**
   * This must stay below the property initializers, because Kotlin runs them in order. The setup
   * functions read actionFlow and uiState, which would still be null if this block ran first.
   */
  init {
    setupSubmitAction()
    setupFocusChangedActions()
  }

  private fun setupSubmitAction() {
    // Reads a snapshot of uiState.value when the tap arrives. Any validation error, or a submit
    // already loading, drops the tap. Null phone or password become "" through orEmpty.
    actionFlow.filterIsInstance<SignUpEvent.Submit>()
      .mapNotNull { uiState.value.takeIf { state -> state.validationErrors.isEmpty() && !state.isLoading } }
      .map { state -> LoginPhoneUseCase.LoginPhoneParams(state.phone.orEmpty(), state.password.orEmpty()) }
      // The code is requested once per tap; taps while it is being sent are ignored.
      .flatMapFirst { params -> SubmitAuthHandler(this)(params) }
      .onEach { result -> SetupSubmitActionHandler(this).handle(result) }
      .launchIn(viewModelScope)
  }

  private fun setupFocusChangedActions() {
    // A lambda rather than a set, so the errors are read when the result is used, not when the
    // focus event arrives.
    val validationErrorsAccessor: () -> Set<SignUpUiState.SignUpValidationError> = {
      uiState.value.validationErrors
    }

    // A field reports its errors when it gains focus and, once it had focus, when it loses it.
    val phoneFocused = actionFlow.filterIsInstance<SignUpEvent.PhoneFocusChanged>()
      .filter { it.force }
      .shareIn(viewModelScope, started = SharingStarted.Eagerly)
    // Force events for each field are shared eagerly, so both the direct path and the skipUntil
    // gate below see the same emissions.
    val passwordFocused = actionFlow.filterIsInstance<SignUpEvent.PasswordFocusChanged>()
      .filter { it.force }
      .shareIn(viewModelScope, started = SharingStarted.Eagerly)
    val passwordConfirmFocused = actionFlow.filterIsInstance<SignUpEvent.PasswordConfirmFocusChanged>()
      .filter { it.force }
      .shareIn(viewModelScope, started = SharingStarted.Eagerly)
    // For each field, force events emit a validation result at once. Non-force events are gated by
    // skipUntil on that field's force stream, matching the rule above that a field reports on
    // losing focus only after it had focus.
    merge(
      merge(
        phoneFocused,
        actionFlow.filterIsInstance<SignUpEvent.PhoneFocusChanged>().filterNot { it.force }.skipUntil(phoneFocused),
      ).map { SignUpResult.ValidationResult.PhoneValidation(validationErrorsAccessor) },
      merge(
        passwordFocused,
        actionFlow.filterIsInstance<SignUpEvent.PasswordFocusChanged>().filterNot { it.force }.skipUntil(passwordFocused),
      ).map { SignUpResult.ValidationResult.PasswordValidation(validationErrorsAccessor) },
      merge(
        passwordConfirmFocused,
        actionFlow.filterIsInstance<SignUpEvent.PasswordConfirmFocusChanged>().filterNot { it.force }.skipUntil(passwordConfirmFocused),
      ).map { SignUpResult.ValidationResult.PasswordConfirmValidation(validationErrorsAccessor) },
    )
      .onEach { validation -> FocusChangedValidationForwarder(this)(validation) }
      .launchIn(viewModelScope)
  }

  fun dispatch(action: SignUpEvent) {
    // Emitting inside a coroutine keeps dispatch non-suspending for the UI, even when emit must
    // wait for buffer space.
    viewModelScope.launch {
      actionFlow.emit(action)
    }
  }

  internal companion object {
    /**
     * Kept apart from the "args" key, so the saved form state and the navigation arguments never
     * overwrite each other in the same handle.
     */
    const val STATE_KEY =
      "com.torronor.majica.features.auth.signup.SignUpViewModel.state"
  }
}
