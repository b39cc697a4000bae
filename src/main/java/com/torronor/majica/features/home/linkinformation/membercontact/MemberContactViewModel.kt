/*
 * Runs the member contact screen: actions go in through dispatch, and state and one-off effects
 * come out. Each RegisterMemberContact action starts a flow that calls updateMemberContactInfo.
 * That flow first emits Empty, which turns on isLoading. It then emits Content or Error, which
 * clears loading and sends an effect into effectChannel. The caution statement from local storage
 * is mapped into contactLensRegister. Every state change is written to SavedStateHandle so it can
 * be restored later.
 */
package com.torronor.majica.features.home.linkinformation.membercontact

import androidx.lifecycle.SavedStateHandle
import repository.CautionStatementRepository
import repository2.MemberContactInfoRepository
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.core2.base.BaseViewModel
import membercontact.MemberContactFailure
import membercontact.MemberContactLoading
import membercontact.MemberContactResult
import membercontact.RegisterEvent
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
import kotlinx.coroutines.launch
import logging.Logger2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2

class MemberContactViewModel(
    private val registrationRepository: MemberContactInfoRepository,
    localStorage: CautionStatementRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Holds incoming actions. It has no replay, so an action reaches only the collectors already
     * subscribed in init.
     */
    private val actions = MutableSharedFlow<RegisterEvent>(extraBufferCapacity = 64)

    /**
     * Unlimited capacity means send never suspends, so effects queue until the UI reads them. The
     * channel is also appended to channels.
     */
    val effectChannel = Channel<MemberContactResult>(capacity = Channel.UNLIMITED).also {
        channels += it
    }

    // A restored state never starts out loading
    private val uiState = MutableStateFlow(
        savedStateHandle.get<MemberContactUiState>(KEY_STATE)?.copy(isLoading = false)
            ?: MemberContactUiState.EMPTY
    )

    val state = uiState.asStateFlow()

    init {

        uiState.onEach {
            // The current state and every later change are saved under KEY_STATE. The restore step
            // above resets isLoading, so a call that was cut off does not leave the screen stuck
            // loading.
            savedStateHandle[KEY_STATE] = it
        }.launchIn(viewModelScope)

        actions.onEach {
            Logger2.tag(logTag)
            Logger2.log("-> Action=$it")
        }.launchIn(viewModelScope)

        val registerMemberContactAction =
            actions.filterIsInstance<RegisterEvent.RegisterMemberContact>()
                .flatMapLatest { action ->
                    flow {
                        // Empty is emitted before the repository call, which marks the request as
                        // in progress.
                        emit(Result2.Empty)
                        when (val response =
                            registrationRepository.updateMemberContactInfo(action.hospitalName)) {
                            is Ok -> {
                                Logger2.log("registerMemberContactAction Success")
                                emit(Result2.Content(response.value))
                            }
                            is Err -> {
                                Logger2.log("registerMemberContactAction Error")
                                emit(Result2.Error(response.error))
                            }
                        }
                    }
                }

        // isLoading is true only while the result is Empty. For example, the sequence Empty then
        // Error sets it to true and then back to false.
        registerMemberContactAction.onEach { result ->
            uiState.update { it.copy(isLoading = result == Result2.Empty) }
            when (result) {
                Result2.Empty -> {
                }
                is Result2.Content -> {
                    // On success the effect is MemberContactLoading.INSTANCE, and the response
                    // value itself is not passed on.
                    effectChannel.send(MemberContactLoading.INSTANCE)
                }
                is Result2.Error -> {
                    effectChannel.send(MemberContactFailure(result.error))
                }
            }
        }.launchIn(viewModelScope)

        localStorage.getCautionStatementLocal()
            .map { result ->
                when (result) {
                    is Ok -> {
                        // A null value, null notes or null contactLensRegister gives null here,
                        // which clears contactLensRegister in the state. Null links also stay
                        // null.
                        val ui = result.value?.notes?.contactLensRegister?.let {
                            NoteIntroDetailUI(
                                title = it.title,
                                description = it.description,
                                links = it.links?.map { link ->
                                    NoteIntroDetailUI.LinkUI(
                                        replaceKey = link.replaceKey,
                                        caption = link.caption,
                                        url = link.url,
                                    )
                                },
                                intro = it.intro,
                                note = it.note
                            )
                        }
                        uiState.update { it.copy(contactLensRegister = ui) }
                    }
                    is Err -> {
                        // A read failure leaves the state unchanged and only sends a failure
                        // effect.
                        effectChannel.send(MemberContactFailure(result.error))
                    }
                }
            }.launchIn(viewModelScope)
    }

    companion object {
        /**
         * The fully qualified key keeps this entry apart from other entries in the same
         * SavedStateHandle.
         */
        private const val KEY_STATE =
            "com.torronor.majica.features.home.linkinformation.membercontact.MemberContactViewModel.state"
    }

    fun dispatch(action: RegisterEvent) {
        // Emitting inside a coroutine lets callers that are not suspending dispatch actions.
        viewModelScope.launch {
            actions.emit(action)
        }
    }
}
