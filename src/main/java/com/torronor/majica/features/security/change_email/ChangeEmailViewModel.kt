/*
 * Drives the change-email screen: callers pass UI events to dispatch, which puts them on one
 * shared event flow, and pipelines set up in init each pick out one event type. Email-changed
 * events are validated and combined with the password-auth and loading flows into uiState. Each
 * uiState value is also written to SavedStateHandle, so a recreated instance can restore it.
 * Login-email and submit events feed their own pipelines, and focus changes push EmailValidation
 * values onto actionChannel.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.EmailValidation
import androidx.lifecycle.SavedStateHandle
import repository.CautionStatementRepository
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.core.extensions.switchMap
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain2.model.auth.PasswordAuth
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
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
import app.changeemail.LoginEvent
import app.usecase.MembersInfoUseCase
import app.usecase.UpdateEmailAuthTokenUseCase

class ChangeEmailViewModel(
    val authRepository: MembersInfoUseCase,
    noteUseCase: CautionStatementRepository,
    val authService: UpdateEmailAuthTokenUseCase,
    localNoteUseCase: CautionStatementRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * With unlimited capacity, send never suspends, so the focus pipeline is never held up by a
     * slow reader.
     */
    val actionChannel = Channel<Any>(Channel.UNLIMITED).also { channels.add(it) }
    /**
     * With no replay, an event emitted while no pipeline is collecting is dropped. Emit suspends
     * only when a collector lags by more than 64 events.
     */
    private val actions = MutableSharedFlow<LoginEvent>(extraBufferCapacity = 64)
    val loadingState = MutableStateFlow(false)
    /**
     * All four fields start as null until something updates this flow.
     */
    val passwordAuthState = MutableStateFlow(PasswordAuth(null, null, null, null))

    // Restores the saved state, dropping the loading flag.
    private val initialState = savedStateHandle
        .get<ChangeEmailUIState>("com.torronor.majica.features.security.change_email.ChangeEmailViewModel.state")
        ?.let {
            // The first argument is the loading flag, forced to false.
            ChangeEmailUIState(
                false,
                it.validationErrors,
                it.email,
                it.loginEmail,
                it.notes,
                it.notesSms
            )
        } ?: ChangeEmailUIState.EMPTY

    /**
     * onStart validates the restored email, or an empty string, once before any event arrives.
     * Without it, combine would emit nothing until the user typed. distinctUntilChanged stops a
     * repeated identical result from rebuilding the state.
     */
    private val emailValidationResultFlow = actions.action<LoginEvent.EmailChangedEvent>()
        .map { it.value }
        .onStart { emit(initialState.email ?: "") }
        .map { email -> validateEmail(email) }
        .distinctUntilChanged()

    val uiState: StateFlow<ChangeEmailUIState>

    init {
        // combine emits only after each source has emitted once. The two state flows emit at once,
        // and the validation flow emits through onStart. Eagerly starts collection now, and
        // initialState is the value until the first combined state arrives.
        uiState = combine(
            emailValidationResultFlow,
            passwordAuthState,
            loadingState,
            ::buildChangeEmailUIState
        ).onEach {
            // This is the same key initialState reads, so each saved state is what the next
            // instance restores.
            savedStateHandle["com.torronor.majica.features.security.change_email.ChangeEmailViewModel.state"] = it
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialState
        )
        // These run after uiState is assigned because the submit and focus flows read uiState.value.
        getNotesFromLocal(localNoteUseCase)
        getLoginEmail()
        setupSubmitAction()
        setupFocusChangedActions()
    }

    private fun getNotesFromLocal(localNoteUseCase: CautionStatementRepository) {
        NotesFromLocalFlow(localNoteUseCase.getCautionStatementLocal(), this)
            .launchIn(viewModelScope)
    }

    private fun getLoginEmail() {
        // Events with a null auth token are discarded here.
        actions.action<LoginEvent.GetLoginEmailEvent>()
            .mapNotNull { it.authToken }
            // The member's login email, read with the auth token of the password check
            .switchMap { authToken -> LoginEmailTransform(this).transform(authToken) }
            .onEach { LoginEmailCollector(this).handle(it) }
            .launchIn(viewModelScope)
    }

    private fun setupSubmitAction() {
        // Submits are ignored while the email is empty or has validation errors.
        UpdateEmailParamsFlow(SubmitActionFlow(actions), this)
            // The code is sent to the new email (pdl/auth/email)
            .switchMap { params -> SubmitEmailInputMapper(this)(params) }
            .onEach { ResultToEventCollector(this)(it) }
            .launchIn(viewModelScope)
    }

    private fun setupFocusChangedActions() {
        // The lambda reads uiState.value each time it is called, not when the EmailValidation is
        // built, so it sees the errors current at that moment.
        val validationErrorsAccessor = { uiState.value.validationErrors }
        val focused = actions.action<LoginEvent.EmailFocusChangedEvent>()
            .filter { it.focus }
        val unfocused = actions.action<LoginEvent.EmailFocusChangedEvent>()
            .filterNot { it.focus }
        // Focus-gain events are shared, so the merged stream and the skipUntil gate use one
        // upstream subscription.
        val sharedFocused = focused.shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        // Each event that passes, gained or lost, is mapped to an EmailValidation and sent to
        // actionChannel.
        merge(sharedFocused, unfocused.skipUntil(sharedFocused))
            .map { EmailValidation(validationErrorsAccessor) }
            .onEach { actionChannel.send(it) }
            .launchIn(viewModelScope)
    }

    fun dispatch(action: LoginEvent) {
        // Each event is emitted in its own coroutine, so callers never suspend, even when the
        // buffer is full.
        viewModelScope.launch {
            actions.emit(action)
        }
    }
}
