/*
 * Turns screen events into a validated card-login state and into one-off results for the screen.
 * Events from dispatch go into one shared flow. Card and PIN changes are validated and combined
 * with the submitting flag into state, and each new state is written to the SavedStateHandle.
 * Register taps use the current state to call the login use case, and focus taps report
 * validation; both send their results through actionChannel. Every collector is started in init on
 * viewModelScope.
 */
package com.torronor.majica.features.auth.cardauth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.cardauth.AuthEvent
import app.auth.cardauth.CardAuthResult
import app.auth.cardauth.CardValidationResult
import app.auth.cardauth.PinnoValidationResult
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import usecase.CardLoginUseCase

/**
 * Registration with an existing card: the card number and PIN are checked with the server before
 * the birthdate step.
 */
class CardAuthViewModel(
    internal val useCase: CardLoginUseCase,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Results for the screen: the card check and the field errors to show.
     */
    val actionChannel = Channel<CardAuthResult>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * There is no replay, so only collectors already subscribed see an event. The buffer lets emit
     * return without waiting for slow collectors until 64 events are pending.
     */
    private val _eventFlow = MutableSharedFlow<AuthEvent>(
        extraBufferCapacity = 64,
    )
    /**
     * Set to true when a register request starts and to false when its result arrives; it feeds
     * isLoading.
     */
    internal val _submittingState = MutableStateFlow(false)

    val state: StateFlow<CardAuthUIState>

    init {
        // isLoading is cleared on restore, so a request that was cut off does not leave the screen
        // loading.
        val cardState = savedStateHandle.get<CardAuthUIState>("com.torronor.majica.features.auth.cardauth.CardAuthViewModel.state")
            ?.copy(isLoading = false)
            ?: CardAuthUIState.EMPTY

        // onStart seeds the flow with the restored text, because combine emits nothing until every
        // source has emitted once.
        val cardValidationResultFlow = _eventFlow.filterIsInstance<AuthEvent.CardNumberChanged>()
            .map { it.value }
            .onStart { emit(cardState.card ?: "") }
            .map { validateCard(it) }
            .distinctUntilChanged()
        // Seeding with "" when nothing was saved starts the PIN with EMPTY_PINNO, so Idle is
        // dropped until a valid PIN is entered.
        val pinnoValidationResultFlow = _eventFlow.filterIsInstance<AuthEvent.PinChanged>()
            .map { it.value }
            .onStart { emit(cardState.pinno ?: "") }
            .map { validatePinno(it) }
            .distinctUntilChanged()

        // The initial value of stateIn is the restored state. Eagerly starts collecting at once,
        // so state.value is up to date before any Idle event reads it.
        state =
            combine(
                cardValidationResultFlow,
                pinnoValidationResultFlow,
                _submittingState,
            ) { card, pinno, isSubmit ->
                CardAuthUIState(
                    isLoading = isSubmit,
                    validationErrors = setOfNotNull(card.error, pinno.error),
                    card = card.value,
                    pinno = pinno.value,
                )
            }
                .onEach {
                    // This key must match the key read in init, or a restored screen starts empty.
                    savedStateHandle["com.torronor.majica.features.auth.cardauth.CardAuthViewModel.state"] = it
                }
                .stateIn(viewModelScope, SharingStarted.Eagerly, cardState)

        // Idle is the register button; a tap with field errors is dropped, and taps while the check
        // runs are ignored.
        _eventFlow
            .filterIsInstance<AuthEvent.Idle>()
            .mapNotNull { state.value.takeIf { it.validationErrors.isEmpty() } }
            .flatMapFirst { value ->
                flow {
                    _submittingState.value = true
                    // card and pinno are nullable in the state, so null becomes "" before the
                    // request.
                    val cardNo = value.card.orEmpty()
                    val pinno = value.pinno.orEmpty()
                    // Ok carries the server value together with the entered card and PIN, and Err
                    // carries the error.
                    val result = useCase.registerRepository.registerCardAuth(cardNo, pinno)
                    emit(
                        when (result) {
                            is Ok -> CardAuthResult.CardAuthSuccess(result.value, cardNo, pinno)
                            is Err -> CardAuthResult.CardAuthFailure(result.error)
                        }
                    )
                }
            }
            .onEach {
                // The flag is reset before sending so that isLoading is already false when the
                // screen handles the result. The channel is unlimited, so send does not suspend.
                _submittingState.value = false
                actionChannel.send(it)
            }
            .launchIn(viewModelScope)

        // Each focus event reports the errors current when it arrives.
        val validationErrorsAccessor = { state.value.validationErrors }
        // Both results hold the accessor, not a copied set, so the errors are read from state when
        // the receiver calls it.
        merge(
            _eventFlow.filterIsInstance<AuthEvent.CardFocusChanged>()
                .map { CardAuthResult.CardAuthValidation.CardAuthCardValidation(validationErrorsAccessor) },
            _eventFlow.filterIsInstance<AuthEvent.PinFocusChanged>()
                .map { CardAuthResult.CardAuthValidation.CardAuthPinValidation(validationErrorsAccessor) },
        )
            .onEach { actionChannel.send(it) }
            .launchIn(viewModelScope)
    }

    /**
     * The card number is required and has 16 digits.
     */
    private fun validateCard(cardNumber: String) = CardValidationResult(
        cardNumber,
        when {
            // The empty check comes first, so "" gives EMPTY_CARD_NUMBER, while "1234" gives
            // INVALID_LENGTH_CARD_NUMBER.
            cardNumber.isEmpty() -> CardAuthUIState.CardAuthValidationError.EMPTY_CARD_NUMBER
            // Only length is checked: any 16 characters pass, digits or not.
            cardNumber.length != 16 -> CardAuthUIState.CardAuthValidationError.INVALID_LENGTH_CARD_NUMBER
            else -> null
        },
    )

    /**
     * The PIN is required and has 4 digits.
     */
    private fun validatePinno(pinno: String) = PinnoValidationResult(
        pinno,
        when {
            pinno.isEmpty() -> CardAuthUIState.CardAuthValidationError.EMPTY_PINNO
            // For example, "123" and "12345" both give INVALID_LENGTH_PINNO.
            pinno.length != 4 -> CardAuthUIState.CardAuthValidationError.INVALID_LENGTH_PINNO
            else -> null
        },
    )

    /**
     * Emitting happens in a launched coroutine, so callers do not need a coroutine of their own.
     */
    fun dispatch(event: AuthEvent) {
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }
}
