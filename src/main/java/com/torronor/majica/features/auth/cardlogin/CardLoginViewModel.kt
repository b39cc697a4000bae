package com.torronor.majica.features.auth.cardlogin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cardlogin.CardLoginAction
import app.cardlogin.CardLoginResult
import app.cardlogin.CardValidationResult
import com.torronor.majica.domain.model.CardAuth
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Failure
import result.Success
import shared.Result
import usecase.CardRegisterUsecase

@OptIn(ExperimentalCoroutinesApi::class)
class CardLoginViewModel(
    private val cardRegisterUsecase: CardRegisterUsecase
) : ViewModel() {

    /**
     * With no replay and no buffer, emit suspends until every active collector takes the action,
     * and an action emitted while none is collecting is lost.
     */
    private val actions = MutableSharedFlow<CardLoginAction>()

    /**
     * A rendezvous channel: send suspends until the view collects, and each result goes to one
     * collector once rather than being replayed like state.
     */
    private val actionChannel = Channel<CardLoginResult>()

    val viewState = MutableStateFlow(CardLoginUIState())
    val actionResult: Flow<CardLoginResult> = actionChannel.receiveAsFlow()

    val submitLoading = MutableStateFlow(false)

    // every card number change is validated: it must not be empty and must have 16 characters
    private val cardNumberValidation: Flow<CardValidationResult> = actions
        .filterIsInstance<CardLoginAction.CardNumberChanged>()
        .map { it.value }
        .map { cardNumber ->
            CardValidationResult(
                value = cardNumber,
                error = when {
                    cardNumber.isEmpty() -> CardLoginUIState.CardLoginValidationError.EMPTY_CARD_NUMBER
                    cardNumber.length != 16 -> CardLoginUIState.CardLoginValidationError.INVALID_LENGTH_CARD_NUMBER
                    else -> null
                }
            )
        }

    private val pinnoChanges: Flow<String> = actions
        .filterIsInstance<CardLoginAction.PinnoChanged>()
        .map { it.value }

    init {
        cardNumberValidation
            .onEach { validation ->
                viewState.update { it.copy(cardno = validation.value, cardnoError = validation.error) }
            }
            .launchIn(viewModelScope)

        pinnoChanges
            .onEach { pinno -> viewState.update { it.copy(pinno = pinno) } }
            .launchIn(viewModelScope)

        setupSubmitAction()
    }

    private fun setupSubmitAction() {
        // Submission fires automatically from state, not from a button action: any new non-empty
        // card/pin pair starts a registration.
        viewState
            .map {
                CardRegisterUsecase.CardRegisterParams(cardNo = it.cardno, pinNo = it.pinno)
            }
            .distinctUntilChanged()
            .filter { data -> data.cardNo.isNotEmpty() && data.pinNo.isNotEmpty() }
            .flatMapConcat { data ->
                // emits Loading first, then the outcome of the registration
                flow<Result<CardAuth>> {
                    emit(Result.Loading)
                    val result = cardRegisterUsecase.registerRepository.register(
                        cardNo = data.cardNo,
                        pinNo = data.pinNo
                    )
                    emit(
                        when (result) {
                            is Success -> Result.Success(result.value)
                            is Failure -> Result.Error(result.error)
                        }
                    )
                }
            }
            .onEach { result ->
                val loginResult = when (result) {
                    is Result.Success -> CardLoginResult.CardLoginSuccess(result.value)
                    is Result.Error -> CardLoginResult.CardLoginFailure(result.error)
                    // Loading produces no result and only sets submitLoading.
                    Result.Loading -> null
                }
                if (loginResult != null) {
                    // send suspends until the result is received, so the loading flag below stays
                    // true until then.
                    actionChannel.send(loginResult)
                }
                submitLoading.value = result === Result.Loading
            }
            .launchIn(viewModelScope)
    }

    /**
     * this method is called whenever there is a new action from the view to be processed
     */
    fun onAction(action: CardLoginAction) {
        viewModelScope.launch {
            // CardLoginNav goes straight to the result channel and never reaches the actions flow.
            when (action) {
                is CardLoginAction.CardLoginNav -> actionChannel.send(CardLoginResult.PinnoLoginSuccess)
                else -> actions.emit(action)
            }
        }
    }
}
