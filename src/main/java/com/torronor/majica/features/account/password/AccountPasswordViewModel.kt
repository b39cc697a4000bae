package com.torronor.majica.features.account.password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import usecase.AuthActionUseCase
import usecase.AuthTokenUseCase
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flattenFirst
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.domain.usecase.SaveSecretTokenUseCase
import app.ui.password.PasswordEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class AccountPasswordViewModel(
   private val authTokenUseCase: AuthTokenUseCase,
   private val secondAuthTokenUseCase: AuthTokenUseCase,
   private val authActionUseCase: AuthActionUseCase,
   private val savedStateHandle: SavedStateHandle,
   private val saveSecretTokenUseCase: SaveSecretTokenUseCase
) : BaseViewModel() {
   private val channel = Channel<Unit>(Channel.UNLIMITED).also { channels.add(it) }

   /**
    * Every state change is written to the saved state, so restoreState() can bring it back after
    * the process is recreated.
    */
   private val mutableStateFlow = MutableStateFlow(restoreState()).also { flow ->
      flow.onEach { savedStateHandle[STATE_KEY] = it }
         .launchIn(viewModelScope)
   }

   val state: StateFlow<AccountPasswordUIState> = mutableStateFlow.asStateFlow()

   /**
    * There is no replay, so events emitted with no collector are lost. The extra buffer lets emit
    * return without waiting for slow collectors until 64 events are pending.
    */
   private val sharedEvents = MutableSharedFlow<PasswordEvent>(extraBufferCapacity = 64)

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
      sharedEvents
         .filterIsInstance<PasswordEvent.PasswordTextChangedEvent>()
         .map { event -> event.currentValue }
         .onStart { emit(initialState.currentValue) }
         .map { password -> password.orEmpty() }
         .distinctUntilChanged()
         .onEach { password ->
            mutableStateFlow.update { it.copy(currentValue = password) }
         }
         .launchIn(viewModelScope)
   }

   private fun setupFocusChangedActions() {
      // This reads the errors when focus is lost, not when the flow is built.
      val validationErrorsAccessor = { mutableStateFlow.value.validationErrors }
      val focused = sharedEvents
         .filterIsInstance<PasswordEvent.PasswordFocusChangedEvent>()
         .filter { event -> event.isFocused }
      val scope = viewModelScope
      val unfocused = sharedEvents
         .filterIsInstance<PasswordEvent.PasswordFocusChangedEvent>()
         .filterNot { event -> event.isFocused }
      // The focused stream is shared so that merge and skipUntil both use one upstream
      // subscription.
      val sharedFocused = focused.shareIn(scope, SharingStarted.WhileSubscribed(), 0)
      // Losing focus only counts once the field has been focused.
      merge(sharedFocused, unfocused.skipUntil(sharedFocused))
         .map { event -> if (event.isFocused) emptyList() else validationErrorsAccessor() }
         .onEach { errors ->
            mutableStateFlow.update { it.copy(errors = errors) }
         }
         .launchIn(viewModelScope)
   }

   private fun setupSubmit() {
      sharedEvents
         .filterIsInstance<PasswordEvent.PasswordNextClickedEvent>()
         .flattenFirst {
            mutableStateFlow.update { it.copy(isLoading = true) }
            // This reads the password at click time, after loading has been set.
            authActionUseCase(mutableStateFlow.value.currentValue)
         }
         .onEach { token ->
            saveSecretTokenUseCase(token)
            mutableStateFlow.update { it.copy(isLoading = false) }
            // This sends only after the token is saved and loading is cleared, so a receiver sees
            // the finished state. The channel is unlimited, so this send never suspends.
            channel.send(Unit)
         }
         .launchIn(viewModelScope)
   }

   fun dispatch(action: PasswordEvent) {
      viewModelScope.launch {
         sharedEvents.emit(action)
      }
   }

   companion object {
      private const val STATE_KEY = "com.torronor.majica.features.account.password.state"
   }
}
