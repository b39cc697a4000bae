package com.torronor.majica.features.auth.cardlogin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.s_2
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.exhaustMap
import com.torronor.majica.core.extensions.skipUntil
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
import result.Failure
import result.Success
import usecase.CardRegisterUseCase

class CardLoginViewModel(
    private val authRepository: CardRegisterUseCase,
    private val localStorage: s_2,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    companion object {
        const val SAVED_STATE_KEY: String = "com.torronor.majica.features.auth.cardauthlogin.CardLoginViewModel.state"
    }

    // one-shot events for the screen; registered with the base view model
    val actionChannel: Channel<CardLoginEvent> = Channel<CardLoginEvent>(Channel.UNLIMITED).also { channels.add(it) }
    /**
     * The extra buffer lets emits from dispatch proceed without waiting on slow collectors; with
     * no replay, actions emitted before collection starts are lost.
     */
    private val actions: MutableSharedFlow<CardLoginAction> = MutableSharedFlow(extraBufferCapacity = 64)
    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val loginCautionNote: MutableStateFlow<CardLoginNoteUI?> = MutableStateFlow(null)

    val uiState: StateFlow<CardLoginUIState> = run {

        val initState: CardLoginUIState = savedStateHandle.get<CardLoginUIState?>(SAVED_STATE_KEY)?.let {
            CardLoginUIState(
                isLoading = false, // Loading should be set back to false on creation,
                validationErrors = it.validationErrors,
                card = it.card,
                pinno = it.pinno,
                cautionNote = it.cautionNote
            )
        } ?: CardLoginUIState.INITIAL_STATE

        // Seeding with the restored value gives combine a first value at once, so uiState has
        // validated fields before the user types anything.
        val cardFlow = actions
            .action<CardLoginAction.CardChanged>()
            .map { it.card }
            .onStart { emit(initState.card.orEmpty()) }
            .map { validateCard(it) }
            .distinctUntilChanged()

        val pinnoFlow = actions
            .action<CardLoginAction.PinnoChanged>()
            .map { it.pinno }
            .onStart { emit(initState.pinno.orEmpty()) }
            .map { validatePinno(it) }
            .distinctUntilChanged()

        // combine emits only after all four sources have a value; the seeded fields and the two
        // state flows make sure it starts at once.
        combine(cardFlow, pinnoFlow, isLoading, loginCautionNote) { card, pinno, isLoading, provideCautionNote ->

            val errors: Set<CardLoginUIState.CardLoginValidationError> =
                buildSet {
                    card.error?.let { add(it) }
                    pinno.error?.let { add(it) }
                }

            CardLoginUIState(
                isLoading = isLoading,
                validationErrors = errors,
                card = card.value,
                pinno = pinno.value,
                cautionNote = provideCautionNote
            )
        }.onEach {
            // Every combined state is saved, so a recreated view model resumes from the last
            // fields and note.
            savedStateHandle[SAVED_STATE_KEY] = it
        }.stateIn(viewModelScope, SharingStarted.Eagerly, initState)
    }

    init {

        // current screen caution note
        LoginCautionInfoFlow(localStorage.g(), this)
            .launchIn(viewModelScope)

        val clickFlow = actions
            .action<CardLoginAction.Submit>()
            .mapNotNull { uiState.value.takeIf { it.validationErrors.isEmpty() } }
            .exhaustMap { state ->
                isLoading.value = true
                authRepository(state.card.orEmpty(), state.pinno.orEmpty())
            }
            .onEach {
                // Loading is cleared before either event is sent, so success and failure both
                // re-enable the form.
                isLoading.value = false
                when (it) {
                    is Success -> actionChannel.send(CardLoginEvent.LoggedIn)
                    is Failure -> actionChannel.send(CardLoginEvent.Error(it.error))
                }
            }

        clickFlow.launchIn(viewModelScope)

        // Errors are read when the focus event arrives, not when the flow is built.
        val validationErrorsAccessor = { uiState.value.validationErrors }

        // focus gained, and focus lost only after the field was focused once
        val cardFocused = actions
            .action<CardLoginAction.CardFocusChanged>()
            .filter { it.isFocused }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val cardUnfocused = actions
            .action<CardLoginAction.CardFocusChanged>()
            .filterNot { it.isFocused }

        val pinnoFocused = actions
            .action<CardLoginAction.PinnoFocusChanged>()
            .filter { it.isFocused }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val pinnoUnfocused = actions
            .action<CardLoginAction.PinnoFocusChanged>()
            .filterNot { it.isFocused }

        val focusFlow = merge(
            merge(cardFocused, cardUnfocused.skipUntil(cardFocused))
                .map { validationErrorsAccessor() },
            merge(pinnoFocused, pinnoUnfocused.skipUntil(pinnoFocused))
                .map { validationErrorsAccessor() }
        ).onEach {
            actionChannel.send(CardLoginEvent.ShowValidationErrors(it))
        }

        focusFlow.launchIn(viewModelScope)
    }

    fun dispatch(action: CardLoginAction) {
        // dispatch is not suspending, so the emit runs in a new coroutine; several dispatches may
        // reach the flow in any order.
        viewModelScope.launch { actions.emit(action) }
    }
}
