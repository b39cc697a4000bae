/*
 * Keeps the lens screen's UI state in a state flow that starts from the SavedStateHandle and
 * writes every change back to it. On creation it loads the caution statement, maps the
 * contact-lens register notes into the state, and sends failures to a channel. Screen events go
 * through dispatch into a shared flow. Separate collectors of that flow toggle agreement and
 * record medical text.
 */
package com.torronor.majica.features.auth.lens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import logging.Logger2
import repository.CautionStatementRepository
import com.torronor.majica.core.base.BaseViewModel
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.ui.lens.LensEvent
import app.ui.lens.LensFailure
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class LensViewModel(
    private val savedStateHandle: SavedStateHandle,
    cautionStatementRepository: CautionStatementRepository,
) : BaseViewModel() {

    /**
     * Unlimited capacity means the send in the Err branch never suspends, so the repository
     * collector keeps running.
     */
    private val actionChannel = Channel<LensFailure>(Channel.UNLIMITED)

    init {
        channels.add(actionChannel)
    }

    /**
     * With no replay, an event emitted while no collector is subscribed is dropped. The 64-slot
     * buffer lets emit return without waiting for slow collectors until that buffer fills.
     */
    private val eventFlow = MutableSharedFlow<LensEvent>(replay = 0, extraBufferCapacity = 64)

    private val stateFlow: MutableStateFlow<LensUIState>

    val state: StateFlow<LensUIState>

    init {
        // A state saved earlier in the handle takes precedence, and EMPTY is used only when
        // nothing was stored under the key.
        val initialState: LensUIState = savedStateHandle[SAVED_STATE_KEY] ?: LensUIState.EMPTY

        Logger2.tag("devlog").debug("uistate: $initialState")

        val mutableState = MutableStateFlow(initialState)
        // Persist every state change so it can be restored from the SavedStateHandle
        mutableState
            .onEach {
                // The initial value is also written here. Because a StateFlow conflates, quick
                // successive updates may be saved only as the latest value.
                savedStateHandle[SAVED_STATE_KEY] = it
            }
            .launchIn(viewModelScope)
        stateFlow = mutableState
        state = mutableState.asStateFlow()

        cautionStatementRepository.getCautionStatementLocal()
            .onEach { response ->
                when(response) {

                    is Ok -> {
                        // A null value or a null contactLensRegister gives a null
                        // contactLensIntroUI, which overwrites any intro already in the state.
                        val notes = response.value?.notes
                        val contactLensIntroUI = notes?.contactLensRegister?.let { notesCl ->
                            ContactLensIntroUI(
                                title = notesCl.title,
                                description = notesCl.description,
                                intro = notesCl.intro,
                                note = notesCl.note,
                                links = notesCl.links?.map {
                                    ContactLensIntroUI.LinkUI(
                                        replaceKey = it.replaceKey,
                                        caption = it.caption,
                                        url = it.url
                                    )
                                }
                            )
                        }
                        stateFlow.update {
                            it.copy(
                                contactLensIntroUI = contactLensIntroUI,
                            )
                        }

                    }

                    is Err -> {
                        // A failure leaves the state unchanged and only hands the error on through
                        // the channel.
                        actionChannel.send(
                            LensFailure(response.error)
                        )
                    }
                }

            }
            .launchIn(viewModelScope)


        eventFlow
            .filter { it is LensEvent.ContinueEvent }
            .onEach {
               // Each ContinueEvent flips isAgreed, so two events in a row bring it back to its
               // earlier value.
               stateFlow.update { it.copy(
                   isAgreed = !it.isAgreed
               ) }
            }
            .launchIn(viewModelScope)



        // Because of distinctUntilChanged, sending "abc" twice in a row updates medicalText only
        // once.
        eventFlow
            .filterIsInstance<LensEvent.MedicalTextChanged>()
            .map { it.content }
            .distinctUntilChanged()
            .onEach {
                stateFlow.update { t ->
                    t.copy(
                        medicalText = it
                    )
                }

            }
            .launchIn(viewModelScope)
    }


    internal fun dispatch(event: LensEvent) {
        // Emitting inside a coroutine lets non-suspending UI code dispatch events even when the
        // buffer is full.
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    companion object {
        /**
         * The state is restored only while this key stays the same between saving and restoring.
         */
        private const val SAVED_STATE_KEY = "com.torronor.majica.features.auth.lens.LensViewModel.state"
    }
}
