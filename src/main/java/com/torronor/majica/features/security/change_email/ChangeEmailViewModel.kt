package com.torronor.majica.features.security.change_email

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.s_2
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.dropUntil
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
import app.usecase.MembersInfoUseCase
import app.usecase.UpdateEmailAuthTokenUseCase

class ChangeEmailViewModel(
    private val membersInfoUseCase: MembersInfoUseCase,
    noteUseCase: s_2,
    private val updateEmailAuthTokenUseCase: UpdateEmailAuthTokenUseCase,
    localNoteUseCase: s_2,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val events = Channel<Any>(Channel.UNLIMITED).also { channels.add(it) }
    /**
     * With no replay, actions emitted before a flow starts collecting are lost. The 64-slot buffer
     * lets emit return without waiting for collectors.
     */
    private val actions = MutableSharedFlow<LoginEvent>(extraBufferCapacity = 64)
    private val isLoading = MutableStateFlow(false)
    private val passwordAuth = MutableStateFlow(PasswordAuth(null, null, null, null))

    // Restores the saved state, dropping the loading flag.
    private val initialState = savedStateHandle
        .get<ChangeEmailUIState>("com.torronor.majica.features.security.change_email.ChangeEmailViewModel.state")
        ?.let {
            // Loading is reset to false so a restored screen does not start with a spinner that
            // nothing will clear.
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
     * The saved email is validated first, so errors show before any typing, and identical results
     * do not rebuild the state.
     */
    private val emailValidationResultFlow = actions.action<LoginEvent.EmailChanged>()
        .map { it.email }
        .onStart { emit(initialState.email ?: "") }
        .map { email -> validateEmail(email) }
        .distinctUntilChanged()

    val state: StateFlow<ChangeEmailUIState>

    init {
        // Each combined state is saved under the key initialState reads. Until all three flows
        // have emitted, state keeps initialState.
        state = combine(
            emailValidationResultFlow,
            passwordAuth,
            isLoading,
            ::buildChangeEmailUIState
        ).onEach {
            savedStateHandle["com.torronor.majica.features.security.change_email.ChangeEmailViewModel.state"] = it
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialState
        )
        // These run after state is assigned because the submit and focus flows read state.value.
        getNotesFromLocal(localNoteUseCase)
        getLoginEmail()
        setupSubmitAction()
        setupFocusChangedActions()
    }

    private fun getNotesFromLocal(localNoteUseCase: s_2) {
        localNoteUseCase.g()
            .map { passwordAuth.value = it }
            .launchIn(viewModelScope)
    }

    private fun getLoginEmail() {
        actions.action<LoginEvent.LoadLoginEmail>()
            .mapNotNull { it.email }
            .switchMap { email -> membersInfoUseCase(email) }
            .onEach { passwordAuth.value = it }
            .launchIn(viewModelScope)
    }

    private fun setupSubmitAction() {
        // Submits are ignored while the email is null.
        actions.action<LoginEvent.Submit>()
            .mapNotNull { state.value.email }
            .switchMap { email -> updateEmailAuthTokenUseCase(email) }
            .onEach { events.send(it) }
            .launchIn(viewModelScope)
    }

    private fun setupFocusChangedActions() {
        // Reads the errors when each focus event arrives, not at setup.
        val validationErrorsAccessor = { state.value.validationErrors }
        val focused = actions.action<LoginEvent.FocusChanged>()
            .filter { it.hasFocus }
        val unfocused = actions.action<LoginEvent.FocusChanged>()
            .filterNot { it.hasFocus }
        // Shared because the focused stream is collected twice, by merge and by dropUntil.
        val sharedFocused = focused.shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        merge(sharedFocused, unfocused.dropUntil(sharedFocused))
            .map { validationErrorsAccessor() }
            .onEach { events.send(it) }
            .launchIn(viewModelScope)
    }

    fun dispatch(action: LoginEvent) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }
}
