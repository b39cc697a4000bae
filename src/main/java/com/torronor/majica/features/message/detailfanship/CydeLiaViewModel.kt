/*
 * Shows one message and deletes it when the user goes back. On creation, the message named by the
 * navigation argument is loaded from the data source into a state flow, and that state is mirrored
 * into the saved state. Screen events go through a shared flow. A back-click event deletes the
 * message and then posts a DeleteSuccess effect with its id on the effect channel.
 */
package com.torronor.majica.features.message.detailfanship

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.navigator.args.CydeLiaArgs
import cydelia.CydeLiaEffect
import cydelia.CydeLiaEvent
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import popinfo.ui.PopinfoDataSource
import app.util2.formatDateTime

class CydeLiaViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val alnovanSingleton: PopinfoDataSource,
) : BaseViewModel() {

    /**
     * A restored state has isLoading forced to false, so a restored screen never shows loading.
     * With nothing saved, the state starts as EMPTY.
     */
    private val uiState =
        MutableStateFlow(
            savedStateHandle.get<CydeLiaUiState>("com.torronor.majica.features.message.detail.global.state")
                ?.copy(isLoading = false)
                ?: CydeLiaUiState.EMPTY
        ).also { mutableStateFlow ->
            // Persist every state change so it survives process death.
            mutableStateFlow
                .onEach {
                    // A StateFlow emits its current value first, so even the initial or restored
                    // state is written back at once.
                    savedStateHandle["com.torronor.majica.features.message.detail.global.state"] =
                        it
                }
                .launchIn(viewModelScope)
        }

    /**
     * The channel's capacity is unlimited, so send never suspends the deletion flow.
     */
    val actionChannel = Channel<CydeLiaEffect>(Channel.UNLIMITED)

    val eventFlow =
        MutableSharedFlow<CydeLiaEvent>(extraBufferCapacity = 1)

    val state =
        uiState.asStateFlow()

    /**
     * Initializers run in declaration order, so this must stay above the init block that reads it.
     * A missing or null argument throws during construction.
     */
    private val navArgs: CydeLiaArgs = run {
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        // The check depends only on the class, so it passes or fails the same way for every
        // instance.
        if (!Parcelable::class.java.isAssignableFrom(CydeLiaArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(CydeLiaArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                CydeLiaArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        savedStateHandle.get<CydeLiaArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
    }

    init {
        getMessageDetail()
        eventFlow.filterIsInstance<CydeLiaEvent.BackClicked>()
            .flatMapFirst {
                suspend {
                    alnovanSingleton.delete(navArgs.messageId)
                }.asFlow()
                    .onStart { }
            }.onEach {
                // This runs only after delete has returned. Loading is cleared before the effect
                // is sent.
                uiState.update {
                    it.copy(isLoading = false)
                }
                actionChannel.send(CydeLiaEffect.DeleteSuccess(navArgs.messageId))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Emitting inside a coroutine lets callers outside coroutines dispatch events.
     */
    fun dispatch(action: CydeLiaEvent) {
        viewModelScope.launch {
            eventFlow.emit(action)
        }
    }

    private fun getMessageDetail() {
        suspend {
            Logger2.logBug("Alnovan detail ID: " + navArgs.messageId)

            // If getMessage returns null, the state is left unchanged.
            alnovanSingleton.getMessage(navArgs.messageId)?.let { message ->
                Logger2.logVerbose("Alnovan getMessageDetailById:: actionId=" + navArgs.messageId)

                // A null title or content becomes an empty string, and a missing received time
                // leaves time null.
                uiState.update { uiState ->
                    uiState.copy(
                        title = message.title ?: "",
                        time = message.receivedDateTime?.let(::formatDateTime),
                        content = message.content ?: "",
                        id = navArgs.messageId.toString(),
                        messageType = message.contentType,
                        isLoading = false
                    )
                }
            }
        }.asFlow()
            .onStart { }
            .onEach { }
            .launchIn(viewModelScope)
    }
}
