package com.torronor.majica.features.auth.cardauth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.collectWithAction
import com.torronor.majica.core.extensions.dropUntil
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.CardLoginUseCase

class CardAuthViewModel(
    private val useCase: CardLoginUseCase,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    // Registered with the base view model so it is closed together with it
    private val effectChannel = Channel<Any>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * With no replay, an event emitted while nothing collects is dropped; while collectors lag, up
     * to 64 events are buffered before emit suspends.
     */
    private val _eventFlow = MutableSharedFlow<AuthEvent>(
        extraBufferCapacity = 64,
    )
    private val _submittingState = MutableStateFlow(false)

    val state: StateFlow<CardAuthUIState>

    init {
        // A restored state never starts out submitting
        val cardState = savedStateHandle.get<CardAuthUIState>("com.torronor.majica.features.auth.cardauth.CardAuthViewModel.state")
            ?.let {
                CardAuthUIState(
                    card = it.card,
                    pinno = it.pinno,
                    validationErrors = it.validationErrors,
                    isSubmit = false
                )
            } ?: CardAuthUIState.EMPTY

        // Seeding with the restored card gives combine a first value before any CardChanged event
        // arrives, so state is built without waiting for typing.
        val cardValidationResultFlow = _eventFlow.filterIsInstance<AuthEvent.CardChanged>()
            .map { it.number }
            .onStart { emit(cardState.card ?: "") }
            .map { validateCard(it) }
            .distinctUntilChanged()
        // Seeded with the restored PIN for the same reason as the card flow.
        val pinnoValidationResultFlow = _eventFlow.filterIsInstance<AuthEvent.PinChanged>()
            .map { it.no }
            .onStart { emit(cardState.pinno ?: "") }
            .map { validatePinno(it) }
            .distinctUntilChanged()

        // Until the first collector starts this chain, state.value stays the restored cardState;
        // Lazily keeps it running after that.
        state =
            combine(
                cardValidationResultFlow,
                pinnoValidationResultFlow,
                _submittingState,
            ) {
                card,pinno,isSubmit->
                CardAuthUIState(
                    card = card.value,
                    pinno = pinno.value,
                    validationErrors = setOfNotNull(card.error,pinno.error),
                    isSubmit = isSubmit
                )
            }
                .onEach {
                    // Every combined state is saved, so a recreated view model starts from the
                    // last input.
                    savedStateHandle["com.torronor.majica.features.auth.cardauth.CardAuthViewModel.state"] = it
                }
                .stateIn(viewModelScope, SharingStarted.Lazily, cardState)

        _eventFlow
            .filterIsInstance<AuthEvent.SubmitButtonClicked>()
            .mapNotNull {
                // Reads the state at click time, so the values sent are whatever was last
                // validated.
                val value = state.value
                CardAuthModel(cardNo = value.card, pinno = value.pinno)
            }
            .collectWithAction(
                action = {
                    val authModel = it
                    flow {
                        // The flag is raised for the whole call and lowered in finally, even when
                        // the call throws; a throwing call emits nothing, so no effect is sent for
                        // it.
                        _submittingState.update { true }
                        try {
                            emit(useCase(authModel.cardNo,authModel.pinno))
                        } catch (exception:Throwable){

                        }finally {
                            _submittingState.update { false }
                        }

                    }
                }
            ).onEach {
                // The channel is unlimited, so send never suspends here.
                effectChannel.send(it)
            }
            .launchIn(viewModelScope)

        // Evaluated per focus event, so it yields the errors current at that moment.
        val validationErrorsAccessor = { state.value.validationErrors }

        // Shared so that both the merge and dropUntil use one upstream collection.
        val cardFocusGained = _eventFlow
            .filterIsInstance<AuthEvent.CardFocusChanged>()
            .filter { it.isGainedFocus }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val cardFocusLost = _eventFlow
            .filterIsInstance<AuthEvent.CardFocusChanged>()
            .filterNot { it.isGainedFocus }

        val pinFocusGained = _eventFlow
            .filterIsInstance<AuthEvent.PinFocusChanged>()
            .filter { it.isGainedFocus }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val pinFocusLost = _eventFlow
            .filterIsInstance<AuthEvent.PinFocusChanged>()
            .filterNot { it.isGainedFocus }

        // A lost focus only counts once the field had gained focus before
        merge(
            merge(cardFocusGained, cardFocusLost.dropUntil(cardFocusGained))
                .map { validationErrorsAccessor() },
            merge(pinFocusGained, pinFocusLost.dropUntil(pinFocusGained))
                .map { validationErrorsAccessor() },
        )
            .onEach {
                effectChannel.send(it)
            }
            .launchIn(viewModelScope)
    }



    fun dispatch(event: AuthEvent):Unit {
        // Launching lets callers dispatch without suspending.
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }
}
