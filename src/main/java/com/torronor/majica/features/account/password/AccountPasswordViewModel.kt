package com.torronor.majica.features.account.password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import usecase.AuthActionUseCase
import usecase.AuthTokenUseCase
import usecase.SecretTokenUseCase
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.domain.usecase.SaveSecretTokenUseCase
import app.ui.password.PasswordEvent
import app.ui.password.PasswordState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch
import timber.log.Timber

class AccountPasswordViewModel(
   internal val authTokenUseCase: AuthTokenUseCase,
   internal val secretTokenUseCase: SecretTokenUseCase,
   internal val authActionUseCase: AuthActionUseCase,
   private val savedStateHandle: SavedStateHandle,
   internal val saveSecretTokenUseCase: SaveSecretTokenUseCase
) : BaseViewModel() {
   /**
    * The outcomes the screen acts on once: success, biometric prompt, failure and validation
    * errors. Unlimited, so a send never suspends.
    */
   val passwordStateFlow = Channel<PasswordState>(Channel.UNLIMITED).also { channels.add(it) }

   /**
    * Every state change is written to the saved state, so restoreState() can bring it back after
    * the process is recreated.
    */
   internal val mutableUiState = MutableStateFlow(restoreState()).also { flow ->
      flow.onEach { savedStateHandle[STATE_KEY] = it }
         .launchIn(viewModelScope)
   }

   val uiState: StateFlow<AccountPasswordUIState> = mutableUiState.asStateFlow()

   /**
    * There is no replay, so events emitted with no collector are lost. The extra buffer lets emit
    * return without waiting for slow collectors until 64 events are pending.
    */
   private val sharedEvents = MutableSharedFlow<PasswordEvent>(extraBufferCapacity = 64)

   /** The biometric prompt's outcomes, which a biometric setup waits for. */
   internal val biometricEvents = BiometricEventFilterFlow(sharedEvents)

   init {
      sharedEvents
         .onEach { Timber.tag(logTag).d("-> Action=$it") }
         .launchIn(viewModelScope)
      setupPasswordChanged()
      setupFocusChangedActions()
      setupSubmit()
   }

   // A restored state never starts out loading.
   private fun restoreState(): AccountPasswordUIState =
      savedStateHandle.get<AccountPasswordUIState>(STATE_KEY)?.copy(isLoading = false)
         ?: AccountPasswordUIState.DEFAULT

   private fun setupPasswordChanged() {
      // The restored value is emitted first, so distinctUntilChanged drops an incoming text event
      // that repeats it.
      val initialState = restoreState()
      PasswordValidationResultFlow(
         PasswordChangedPasswordFlow(PasswordChangedActionFlow(sharedEvents))
            .onStart { emit(initialState.password) }
            .distinctUntilChanged()
      )
         .onEach(PasswordValidationResultHandler(this))
         .launchIn(viewModelScope)
   }

   private fun setupFocusChangedActions() {
      // This reads the errors when focus changes, not when the flow is built.
      val validationErrorsAccessor = FocusChangedValidationErrorsAccessor(this)
      val focusChanges = sharedEvents.filterIsInstance<PasswordEvent.PasswordFocusChangedEvent>()
      val scope = viewModelScope
      // The forced changes (editor action) are shared so that merge and skipUntil both use one
      // upstream subscription.
      val sharedForced = focusChanges.filter { it.force }
         .shareIn(scope, SharingStarted.WhileSubscribed(), 0)
      // Leaving the field only counts once the field has been used.
      val unforced = focusChanges.filterNot { it.force }.skipUntil(sharedForced)
      FocusChangedValidationErrorsFlow(merge(sharedForced, unforced), validationErrorsAccessor)
         .onEach(FocusChangedHandler(this))
         .launchIn(viewModelScope)
   }

   private fun setupSubmit() {
      // A second submit while one runs is dropped.
      sharedEvents
         .filterIsInstance<PasswordEvent.SubmitEvent>()
         .flatMapFirst { SetupSubmitLambda(this)(it) }
         .onEach(SetupSubmitEventHandler(this))
         .launchIn(viewModelScope)
   }

   fun onEvent(action: PasswordEvent) {
      viewModelScope.launch {
         sharedEvents.emit(action)
      }
   }

   fun dispatch(action: PasswordEvent) = onEvent(action)

   companion object {
      private const val STATE_KEY = "com.torronor.majica.features.account.password.state"
   }
}
