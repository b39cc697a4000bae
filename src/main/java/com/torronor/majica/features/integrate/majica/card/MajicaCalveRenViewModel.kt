/*
 * Drives a card number and PIN entry screen: each input the screen sends through dispatch goes
 * into one shared input stream, and separate pipelines read from it. Two validation pipelines and
 * the submitting flag combine into uiState, which is also written to SavedStateHandle so the
 * fields and errors come back after restoration. A submit input sends the current valid state to
 * the registration call and turns each result into a one-shot effect on actionChannel. Focus
 * inputs become effects that carry a lambda for reading the current validation errors.
 */
package com.torronor.majica.features.integrate.majica.card

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.calveren.CardAuthEffect
import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.flow
import ui.Result2
import cardauth.validateCardNo
import cardauth.validateCardPin
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.core2.base.BaseViewModel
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
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.usecase.CardRegistrationUseCase
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaCalveRenConfirm

class MajicaCalveRenViewModel(
    val repository: CardRegistrationUseCase,
    private val savedState: SavedStateHandle
) : BaseViewModel() {

    // One-shot events for the screen; the base view model keeps track of the channel.
    val actionChannel = Channel<CardAuthEffect>(Channel.UNLIMITED).also { channels.add(it) }
    /**
     * With no collectors, emitted inputs are dropped; the buffer of 64 lets dispatch's emit return
     * without waiting on slow collectors.
     */
    private val actionFlow = MutableSharedFlow<CardAuthInput>(extraBufferCapacity = 64)
    /**
     * Set true while a submit runs and false when it ends; combine turns it into isLoading.
     */
    val submitting = MutableStateFlow(false)

    val uiState: StateFlow<CardAuthenticationUIState>

    init {
        // A restored state keeps its fields and errors, but isLoading is always reset to false,
        // because submitting starts out false.
        val initialState =
            savedState.get<CardAuthenticationUIState>(UI_STATE_KEY)?.let { authUIState ->
                CardAuthenticationUIState(
                    isLoading = false,
                    validationErrors = authUIState.validationErrors,
                    cardNo = authUIState.cardNo,
                    cardPin = authUIState.cardPin
                )
            } ?: CardAuthenticationUIState.Empty

        // combine emits only after every source has emitted once, so onStart seeds this pipeline
        // with the saved card number, or an empty string when it is null. distinctUntilChanged
        // then skips repeated identical results.
        val cardNoValidationResultFlow = actionFlow.filterIsInstance<CardAuthInput.CardNoChanged>()
            .map { it.value }
            .onStart { emit(initialState.cardNo ?: "") }
            .map { validateCardNo(it) }
            .distinctUntilChanged()

        val cardPinValidationResultFlow = actionFlow.filterIsInstance<CardAuthInput.CardPinChanged>()
            .map { it.value }
            .onStart { emit(initialState.cardPin ?: "") }
            .map { validateCardPin(it) }
            .distinctUntilChanged()

        // For example, an invalid card number with a valid PIN gives a set holding only the card
        // number error.
        uiState =
            combine(cardNoValidationResultFlow, cardPinValidationResultFlow, submitting) { cnl, cp, s ->
                CardAuthenticationUIState(
                    isLoading = s,
                    validationErrors = buildSet(2) {
                        cnl.error?.let { add(it) }
                        cp.error?.let { add(it) }
                    },
                    cardNo = cnl.value,
                    cardPin = cp.value
                )
            }
                .onEach {
                    // Writing every emitted state here is what lets the init block restore the
                    // fields later.
                    savedState[UI_STATE_KEY] = it
                }
                .stateIn(viewModelScope, SharingStarted.Lazily, initialState)

        setupSubmitAction()
        setupFocusChangedActions()
    }

    private fun setupSubmitAction() {
        // A submit is dropped when the current state has any validation error. Because the stateIn
        // sharing is Lazily, uiState.value stays initialState until uiState is first collected.
        actionFlow.filterIsInstance<CardAuthInput.CardNoArgInput>()
            .mapNotNull { uiState.value.takeIf { it.validationErrors.isEmpty() } }
            // Ignores further submits while one is still running.
            .flatMapFirst { state ->
                submitting.value = true
                // The finally block clears submitting even when the call throws or is cancelled.
                flow<Result2<MajicaCalveRenConfirm>> {
                    try {
                        // The results it emits into this flow become the Confirmed and Failure
                        // effects below.
                        SubmitActionFlowLambda(
                            this@MajicaCalveRenViewModel,
                            CardRegistrationUseCase.CardPinParams(state.cardNo.orEmpty(), state.cardPin.orEmpty())
                        ).invoke(this)
                    } finally {
                        submitting.value = false
                    }
                }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Content -> actionChannel.send(CardAuthEffect.Confirmed(result.content))
                    is Result2.Error -> actionChannel.send(CardAuthEffect.Failure(result.error))
                    // An empty result sends no effect to the screen.
                    Result2.Empty -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    private fun setupFocusChangedActions() {
        // Effects carry this lambda rather than a copy of the errors, so the receiver reads
        // uiState when it calls it, not when the effect was sent.
        val validationErrorsAccessor = { uiState.value.validationErrors }

        // A focus event with force true counts as gaining focus. shareIn gives one hot upstream
        // that both merge and skipUntil below subscribe to.
        val cardNoFocusGained = actionFlow.filterIsInstance<CardAuthInput.CardNoFocusChanged>()
            .filter { it.force }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 0)
        // A lost focus only counts once the field has had focus.
        val cardNoFocusLost = actionFlow.filterIsInstance<CardAuthInput.CardNoFocusChanged>()
            .filterNot { it.force }
            .skipUntil(cardNoFocusGained)

        val cardPinFocusGained = actionFlow.filterIsInstance<CardAuthInput.CardPinFocusChanged>()
            .filter { it.force }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 0)
        val cardPinFocusLost = actionFlow.filterIsInstance<CardAuthInput.CardPinFocusChanged>()
            .filterNot { it.force }
            .skipUntil(cardPinFocusGained)

        // Gaining focus, and every later loss of focus, each send that field's validation-errors
        // effect.
        merge(
            merge(cardNoFocusGained, cardNoFocusLost).map { CardAuthEffect.ValidationErrorsEffect.CardNoValidationErrors(validationErrorsAccessor) },
            merge(cardPinFocusGained, cardPinFocusLost).map { CardAuthEffect.ValidationErrorsEffect.CardPinValidationErrors(validationErrorsAccessor) }
        ).onEach {
            actionChannel.send(it)
        }.launchIn(
            scope = viewModelScope
        )
    }

    fun dispatch(input: CardAuthInput) {
        // Launching lets callers stay non-suspending; each input is emitted in its own coroutine.
        viewModelScope.launch {
            actionFlow.emit(input)
        }
    }

    private companion object {
        /**
         * The full class path keeps this key distinct within the SavedStateHandle.
         */
        const val UI_STATE_KEY = "com.torronor.majica.features.integrate.majica.card.MajicaCalveRenViewModel.state"
    }

}
