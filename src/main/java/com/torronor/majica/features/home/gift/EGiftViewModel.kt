/*
 * Loads an e-gift confirmation for the card number in the navigation arguments as soon as the view
 * model is built, and lets the screen request card integration by dispatching an Integrate action.
 * Confirmation results are folded into uiState, and a server error carrying popup code 1 also
 * sends a ConfirmError event. Integration results only toggle the loading flag in the state and
 * are reported as Success or Error events on eventChannel. Both requests read giftArgs, which is
 * resolved from SavedStateHandle during construction.
 */
package com.torronor.majica.features.home.gift

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.torronor.majica.core.extensions.flatMapAction
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.gift.EGift
import com.torronor.majica.domain2.model.gift.EGiftIntegration
import com.torronor.majica.domain2.model.gift.convertMajicaCardNo
import com.torronor.majica.navigator.args.GiftArgs
import gift.EGiftAction
import app.gift.EGiftIntegrationState
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import logging.Logger2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import androidx.lifecycle.viewModelScope
import ui.Result2
import app.usecase.CardInfoUseCase
import app.usecase.CardListUseCase

class EGiftViewModel(
    private val integrateGateway: CardListUseCase,
    private val confirmGateway: CardInfoUseCase,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * With no replay or buffer, an action emitted while no collector is subscribed is dropped.
     */
    private val actionFlow = MutableSharedFlow<EGiftAction>()
    /**
     * A capacity of Int.MAX_VALUE makes the channel unlimited, so send never suspends and events
     * queue until the screen receives them.
     */
    val eventChannel = Channel<EGiftIntegrationState>(Int.MAX_VALUE).also { channels.add(it) }
    private val mutableStateFlow = MutableStateFlow(EGiftUIState.EMPTY).also { stateFlow ->
        // Cold flow; it is never collected here.
        stateFlow.onEach { state ->
            savedStateHandle["com.torronor.majica.features.home.gift.EGiftViewModel"] = state
        }
    }

    /**
     * Property initializers run in declaration order before init, so giftArgs is ready when the
     * flows below read it, and any exception here makes construction fail.
     */
    private val giftArgs: GiftArgs = run {
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        // This check depends only on the GiftArgs type, so it gives the same result on every call.
        if (!Parcelable::class.java.isAssignableFrom(GiftArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(GiftArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                GiftArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A key that is present but holds null still throws, so giftArgs is never null.
        savedStateHandle.get<GiftArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
    }
    val uiState = mutableStateFlow.asStateFlow()

    init {
        // The flow is cold, and launchIn below starts it once. Emitting Empty first puts the
        // screen into loading before the repository call.
        val confirmFlow = flow<Result2<EGift>> {
            emit(Result2.Empty)
            val cardNo = giftArgs.cardNo
            // An empty card number skips the request and reports an UnknownException error
            // instead.
            if (cardNo.isEmpty()) {
                Logger2.logMessage("Empty card number")
                emit(Result2.Error(AppError.UnknownException(Throwable("Empty card number"))))
                return@flow
            }
            val result = confirmGateway.cardInfoRepository.getEGiftConfirm(cardNo)
            emit(
                when (result) {
                    is Ok -> Result2.Content(result.value)
                    is Err -> Result2.Error(result.error)
                }
            )
        }.map { action ->
            when (action) {
                is Result2.Content -> mutableStateFlow.updateAndGet { state ->
                    val g = action.content
                    // copy keeps every field not named here from the previous state. notes and
                    // alertNotes become null when the matching source object is absent.
                    state.copy(
                        isLoading = false, isError = false, screenStatus = g.memberStatus,
                        screenTitle = g.title,
                        screenDescription = g.description,
                        notes = g.eGiftNotes?.let { n -> EGiftNoteUiState(
                                n.explanation,
                                n.majicaTitle,
                                n.remainTitle,
                                n.giftMoney,
                                n.cancelUrl,
                                n.majicaCardno.convertMajicaCardNo()
                            ) },
                        alertNotes = g.eGiftErrorNotes?.let { n -> EGiftErrorUIState(n.explanation, n.linkTitle, n.linkUrl) }
                    )
                }

                is Result2.Error -> {
                    // Any error that is not a ServerException makes this cast throw, for example
                    // the UnknownException for an empty card number. runCatching captures it, the
                    // throwable is logged, and messages stays null, so errorPopupCode becomes -1
                    // and the title and description become null.
                    val messagesResult = runCatching {
                        (action.error as AppError.ApiException.ServerException?)
                            ?.errors?.firstOrNull()?.messages
                    }
                    messagesResult.exceptionOrNull()?.let { Logger2.logThrowable(it) }
                    val messages = messagesResult.getOrNull()
                    mutableStateFlow.updateAndGet { state ->
                        state.copy(isLoading = false, isError = true,
                            errorPopupCode = messages?.popup ?: -1,
                            screenStatus = -1,
                            screenTitle = messages?.title,
                            screenErrorDescription = messages?.description
                        )
                    }
                }

                // Clearing isError here means a fresh load never shows a stale error.
                Result2.Empty -> mutableStateFlow.updateAndGet { it.copy(isLoading = true, isError = false) }
            }
        }
        // updateAndGet returns the new full state, so this step checks what was just stored. Only
        // popup code 1 sends an event, with empty strings standing in for a null title or
        // description. A code of -1 sends nothing.
        confirmFlow.onEach { action ->
            if (action.isError && action.errorPopupCode == 1) {
                eventChannel.send(
                    EGiftIntegrationState.ConfirmError(action.screenTitle ?: "", action.screenErrorDescription ?: "")
                )
            }
        }.launchIn(viewModelScope)

        actionFlow.filterIsInstance<EGiftAction.Integrate>()
            .flatMapAction {
                // Each Integrate action builds its own request flow, using the same empty-card
                // guard as the confirmation flow.
                flow<Result2<EGiftIntegration>> {
                    emit(Result2.Empty)
                    val cardNo = giftArgs.cardNo
                    if (cardNo.isEmpty()) {
                        Logger2.logMessage("Empty card number")
                        emit(Result2.Error(AppError.UnknownException(Throwable("Empty card number"))))
                        return@flow
                    }
                    val result = integrateGateway.cardInfoRepository.integrateEGift(cardNo)
                    emit(
                        when (result) {
                            is Ok -> Result2.Content(result.value)
                            is Err -> Result2.Error(result.error)
                        }
                    )
                }
            }.onEach { action ->
                when (action) {
                    is Result2.Content -> mutableStateFlow.update { it.copy(isLoading = false) }
                    is Result2.Error -> mutableStateFlow.update { it.copy(isLoading = false) }
                    Result2.Empty -> mutableStateFlow.update { it.copy(isLoading = true) }
                }
            }.onEach {
                // Empty emissions send no event.
                if (it is Result2.Error) {
                    eventChannel.send(EGiftIntegrationState.Error(it.error))
                }
                if (it is Result2.Content) {
                    eventChannel.send(EGiftIntegrationState.Success(it.content))
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Launching a coroutine lets callers dispatch without suspending, because emit suspends until
     * every subscriber has taken the action.
     */
    fun dispatch(action: EGiftAction) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }
}
