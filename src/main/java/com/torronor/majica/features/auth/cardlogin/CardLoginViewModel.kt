/*
 * Runs a card-number and PIN sign-in form from a single stream of actions. dispatch pushes each
 * CardLoginAction into a shared flow. Card and PIN edits are validated and combined with the
 * loading flag and the caution note into uiState, and every new state is written to
 * SavedStateHandle. The login action calls cardLogin with the current form only when uiState has
 * no validation errors. Login results and focus-driven validation prompts go to the screen through
 * actionChannel.
 */
package com.torronor.majica.features.auth.cardlogin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cardlogin.CardLoginAction
import app.cardlogin.CardLoginResult
import app.cardlogin.CardValidationResult
import app.cardlogin.PinnoValidationResult
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.skipUntil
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
import kotlinx.coroutines.launch
import repository.CautionStatementRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import usecase.CardRegisterUseCase

/**
 * Sign-in with the card number and PIN; a card that is found goes on to the birthdate check.
 */
class CardLoginViewModel(
    private val authRepository: CardRegisterUseCase,
    private val cautionStatementRepository: CautionStatementRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    companion object {
        /**
         * This key is used both to read the restored state when uiState starts and to write every
         * new state.
         */
        const val SAVED_STATE_KEY: String = "com.torronor.majica.features.auth.cardauthlogin.CardLoginViewModel.state"
    }

    // one-shot results for the screen; registered with the base view model
    val actionChannel: Channel<CardLoginResult> = Channel<CardLoginResult>(Channel.UNLIMITED).also { channels.add(it) }
    /**
     * With no replay, an action emitted while nothing collects is dropped. The buffer of 64 lets
     * emit return without waiting on slow collectors until it fills.
     */
    private val actions: MutableSharedFlow<CardLoginAction> = MutableSharedFlow(extraBufferCapacity = 64)
    /**
     * This is set to true when a submit starts and back to false when its result arrives. It is
     * one of the four inputs of the uiState combine.
     */
    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * This is the fourth input of the uiState combine, so every new value produces a new state. It
     * starts as null.
     */
    internal val loginCautionNote: MutableStateFlow<CardLoginNoteUI?> = MutableStateFlow(null)

    /**
     * With SharingStarted.Eagerly, collection starts at construction, so the card and PIN
     * pipelines subscribe to actions before any dispatch can be handled.
     */
    val uiState: StateFlow<CardLoginUIState> = run {

        // A restored state keeps its fields except isLoading. Otherwise a screen recreated
        // mid-request would stay disabled with no request left to clear it.
        val initState: CardLoginUIState = savedStateHandle.get<CardLoginUIState?>(SAVED_STATE_KEY)?.let {
            CardLoginUIState(
                isLoading = false, // Loading should be set back to false on creation,
                validationErrors = it.validationErrors,
                card = it.card,
                pinno = it.pinno,
                cardLoginNoteUI = it.cardLoginNoteUI
            )
        } ?: CardLoginUIState.INITIAL_STATE

        // onStart seeds the restored card number, because combine emits nothing until every source
        // has a value. For example, a restored "1234" starts with INVALID_LENGTH_CARD_NUMBER.
        val cardFlow = actions
            .filterIsInstance<CardLoginAction.CardNumberChanged>()
            .map { it.value }
            .onStart { emit(initState.card.orEmpty()) }
            .map { validateCard(it) }
            .distinctUntilChanged()

        // The same seeding applies here. An empty restored PIN starts with EMPTY_PINNO.
        val pinnoFlow = actions
            .filterIsInstance<CardLoginAction.PinnoChanged>()
            .map { it.value }
            .onStart { emit(initState.pinno.orEmpty()) }
            .map { validatePinno(it) }
            .distinctUntilChanged()

        combine(cardFlow, pinnoFlow, isLoading, loginCautionNote) { card, pinno, isLoading, provideCautionNote ->

            val errors: Set<CardLoginUIState.CardLoginValidationError> =
                buildSet {
                    // Each validator returns at most one error, so the set holds zero to two
                    // entries.
                    card.error?.let { add(it) }
                    pinno.error?.let { add(it) }
                }

            CardLoginUIState(
                isLoading = isLoading,
                validationErrors = errors,
                card = card.value,
                pinno = pinno.value,
                cardLoginNoteUI = provideCautionNote
            )
        }.onEach {
            // Each emitted state is stored, so a recreated view model rebuilds the same form.
            savedStateHandle[SAVED_STATE_KEY] = it
        }.stateIn(viewModelScope, SharingStarted.Eagerly, initState)
    }

    /**
     * init runs after the uiState initializer above, so the lambdas here can read uiState.value.
     */
    init {

        // current screen caution note
        LoginCautionInfoFlow(cautionStatementRepository.getCautionStatementLocal(), this)
            .launchIn(viewModelScope)

        // The login button sends Empty; submits with validation errors are dropped.
        val clickFlow = actions
            .filterIsInstance<CardLoginAction.Empty>()
            .mapNotNull { uiState.value.takeIf { it.validationErrors.isEmpty() } }
            .flatMapFirst { state ->
                isLoading.value = true
                // These are the values of the error-free state taken at click time.
                flow { emit(authRepository.registerRepository.cardLogin(state.card.orEmpty(), state.pinno.orEmpty())) }
            }
            .onEach {
                // Loading is cleared before either result is sent, so success and failure both
                // re-enable the form.
                isLoading.value = false
                when (it) {
                    is Ok -> actionChannel.send(CardLoginResult.CardLoginSuccess(it.value))
                    is Err -> actionChannel.send(CardLoginResult.CardLoginFailure(it.error))
                }
            }

        clickFlow.launchIn(viewModelScope)

        // The lambda reads the errors when it is invoked, not when the focus event happened, so
        // the receiver sees the latest validation.
        val validationErrorsAccessor = { uiState.value.validationErrors }

        // focus gained, and focus lost only after the field was focused once
        val cardFocused = actions
            .filterIsInstance<CardLoginAction.CardFocusChanged>()
            .filter { it.force }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val cardUnfocused = actions
            .filterIsInstance<CardLoginAction.CardFocusChanged>()
            .filterNot { it.force }

        // The focused stream is shared because it is collected twice: once in the merge and once
        // as the trigger for skipUntil.
        val pinnoFocused = actions
            .filterIsInstance<CardLoginAction.PinnoFocusChanged>()
            .filter { it.force }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val pinnoUnfocused = actions
            .filterIsInstance<CardLoginAction.PinnoFocusChanged>()
            .filterNot { it.force }

        // Every qualifying focus event maps to a failure result, even when there are no errors.
        // The receiver decides from the accessor's current set.
        val focusFlow = merge(
            merge(cardFocused, cardUnfocused.skipUntil(cardFocused))
                .map { CardLoginResult.CardLoginValidation.CardValidationFailure(validationErrorsAccessor) },
            merge(pinnoFocused, pinnoUnfocused.skipUntil(pinnoFocused))
                .map { CardLoginResult.CardLoginValidation.PinnoValidationFailure(validationErrorsAccessor) }
        ).onEach {
            // actionChannel is unlimited, so send does not suspend here.
            actionChannel.send(it)
        }

        focusFlow.launchIn(viewModelScope)
    }

    /**
     * The card number is required and has 16 digits.
     */
    private fun validateCard(cardNumber: String) = CardValidationResult(
        cardNumber,
        when {
            // For example, "" gives EMPTY_CARD_NUMBER and a 15-character value gives
            // INVALID_LENGTH_CARD_NUMBER. Only the length is compared.
            cardNumber.isEmpty() -> CardLoginUIState.CardLoginValidationError.EMPTY_CARD_NUMBER
            cardNumber.length != 16 -> CardLoginUIState.CardLoginValidationError.INVALID_LENGTH_CARD_NUMBER
            else -> null
        },
    )

    /**
     * The PIN is required and has 4 digits.
     */
    private fun validatePinno(pinno: String) = PinnoValidationResult(
        pinno,
        when {
            // For example, "" gives EMPTY_PINNO, "123" gives INVALID_LENGTH_PINNO, and "1234"
            // gives no error.
            pinno.isEmpty() -> CardLoginUIState.CardLoginValidationError.EMPTY_PINNO
            pinno.length != 4 -> CardLoginUIState.CardLoginValidationError.INVALID_LENGTH_PINNO
            else -> null
        },
    )

    /**
     * The emit runs in a new coroutine, so callers on the main thread never suspend.
     */
    fun dispatch(action: CardLoginAction) {
        viewModelScope.launch { actions.emit(action) }
    }
}
