/*
 * Turns dispatched agreement actions into a repository update and reports the outcome as one-shot
 * events. dispatch pushes actions into a buffered shared flow, which one collector logs and
 * another filters for UpdateAgreement. That second collector runs the update request and maps Ok
 * or Err into a Result2. Content sends AgreementResult.Idle and Error sends a Failure on the
 * unlimited event channel. Both collectors run in viewModelScope, so they stop when the view model
 * is cleared.
 */
package com.torronor.majica.features.homepopup.changepolicy

import app.popup.AgreementResult
import app.popup.AgreementUpdateAction
import app.domain.repository.ChangePolicyRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.domain2.model.request.AgreementUpdateRequest
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.core2.base.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger2
import app.shared.Result2

class PopupChangePolicyContentViewModel(
    private val agreementRepository: ChangePolicyRepository
) : BaseViewModel() {
    /**
     * With no replay, actions emitted while no collector is subscribed are lost, and the extra
     * buffer of 64 lets tryEmit return at once while collectors lag.
     */
    internal val _actionSharedFlow: MutableSharedFlow<AgreementUpdateAction> = MutableSharedFlow(extraBufferCapacity = 64)

    val eventChannel: Channel<AgreementResult>

    private val _uiStateFlow: MutableStateFlow<PopupChangePolicyContentUiState>
    val uiStateFlow: StateFlow<PopupChangePolicyContentUiState>

    init {
        // Unlimited capacity means send never suspends, so the result pipeline keeps running even
        // when nothing is reading events yet.
        eventChannel = Channel<AgreementResult>(Channel.UNLIMITED)
        channels.add(eventChannel)
    }

    init {
        this._actionSharedFlow
            .onEach { action ->
                Logger2.setTag(logTag)
                Logger2.log("actionSharedFlow $action")
            }.launchIn(viewModelScope)
    }

    init {
        val mutableUiStateFlow = MutableStateFlow(
            PopupChangePolicyContentUiState(
                isLoading = false,
            )
        )
        // Both properties are declared without initializers, so this block must assign them, and
        // uiStateFlow is a read-only view of the same state.
        this._uiStateFlow = mutableUiStateFlow
        this.uiStateFlow = mutableUiStateFlow.asStateFlow()
    }

    init {
        this._actionSharedFlow
            .action<AgreementUpdateAction.UpdateAgreement>()
            .flatMapLatest {
                flow {
                    emit(Result2.Loading)

                    // The request carries a single-entry map from the action's type to its
                    // agreement code.
                    val result = agreementRepository.agreementUpdate(
                        AgreementUpdateRequest(mapOf(it.type to it.agreementCode))
                    )

                    val uiState: Result2<Unit> = when (result) {
                        is Ok -> {
                            Result2.Content(
                                content = Unit
                            )
                        }
                        is Err -> {
                            Result2.Error(
                                error = result.error
                            )
                        }
                    }

                    emit(uiState)
                }
            }
            .onEach {
                // Loading, emitted first by the flow above, falls into the empty else branch and
                // sends no event.
                when (it) {
                    is Result2.Content -> {
                        eventChannel.send(AgreementResult.Idle.INSTANCE)
                    }
                    is Result2.Error -> {
                        eventChannel.send(AgreementResult.Failure(it.error))
                    }
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    fun dispatch(action: AgreementUpdateAction) {
        // tryEmit does not suspend, so this can be called outside a coroutine; it returns false
        // and the action is dropped if the buffer is full.
        _actionSharedFlow.tryEmit(action)
    }
}
