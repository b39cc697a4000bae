/*
 * Drives a message detail screen: it reads navigation args from the SavedStateHandle, loads one
 * message when created, and runs saveMessage on that message's id each time an Instance action is
 * dispatched. Both pipelines write into one MutableStateFlow of UI state, which is copied back
 * into the handle on every change. Both also report results as one-off effects through an
 * unbounded channel. Kotlin runs property initializers and init blocks in declaration order, so
 * the mirroring block starts before the args are checked.
 */
package com.torronor.majica.features.message.detail

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.message.detail.EmptyArgsHolder
import app.message.detail.MessageDeleteResult
import app.shared.NonEmptySet
import app.shared.Result2
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.navigator.args.GlobalMessageDetailArgs
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.MessageUseCase
import com.torronor.majica.domain.model.message.MessageDetailResult

internal class GlobalMessageDetailViewModel(
    private val deleteMessageUseCase: MessageUseCase,
    private val messageUseCase: MessageUseCase,
    private val stateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * A restored state has isLoading cleared; the load pipeline sets it again through onStart. On
     * first launch nothing is stored, so EMPTY is used.
     */
    private val uiStateFlow =
        MutableStateFlow<GlobalMessageDetailUiState>(
            stateHandle.get<GlobalMessageDetailUiState>(CELLULAR_STANDARD_STATE)
                ?.copy(isLoading = false)
                ?: GlobalMessageDetailUiState.EMPTY,
        )

    /**
     * UNLIMITED capacity means send never suspends the pipelines below, and effects queue until
     * the UI collects them.
     */
    val effectChannel = Channel<MessageDeleteResult>(Channel.UNLIMITED)
    /**
     * There is no replay, so actions emitted while nothing collects are dropped. The one-slot
     * buffer lets emit return without waiting on a busy collector.
     */
    private val actionFlow = MutableSharedFlow<EmptyArgsHolder>(extraBufferCapacity = 1)

    /**
     * The emit runs in viewModelScope, so callers need not be in a coroutine.
     */
    fun dispatch(actionHolder: EmptyArgsHolder) {
        viewModelScope.launch {
            actionFlow.emit(actionHolder)
        }
    }

    init {
        // Every state value, including the initial one, is stored under CELLULAR_STANDARD_STATE so
        // it can be read back in the initializer above.
        uiStateFlow
            .onEach { state ->
                stateHandle[CELLULAR_STANDARD_STATE] = state
            }.launchIn(viewModelScope)
    }

    val readOnlyUiState = uiStateFlow.asStateFlow()

    private val messagesArgs: GlobalMessageDetailArgs

    init {
        // Navigation arguments restored from the saved state handle
        if (!stateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        // This tests the class itself, not the stored value, so it passes or fails the same way on
        // every call.
        if (!Parcelable::class.java.isAssignableFrom(GlobalMessageDetailArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(GlobalMessageDetailArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                GlobalMessageDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        messagesArgs = stateHandle.get<GlobalMessageDetailArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")

        // Emits Loading first, then exactly one Content or Error, mapped from the fetch's Ok or
        // Err.
        flow<Result2<MessageDetailResult>> {
            val message = messageUseCase.fetchMessages(messageId = messagesArgs.messageId.toString())
            when (message) {
                is Ok -> emit(Result2.Content(message.value))
                is Err -> emit(Result2.Error(message.error))
            }
        }.onStart {
            emit(Result2.Loading)
        }.onEach { result ->
            when (result) {
                is Result2.Content -> {
                    uiStateFlow.update {
                        // Content builds a fresh state instead of copying, so any other fields of
                        // the previous state are reset to their defaults.
                        GlobalMessageDetailUiState(
                            title = result.content.message.title,
                            time = result.content.message.receivedDateTime,
                            isLoading = false
                        )
                    }
                }

                is Result2.Error -> {
                    uiStateFlow.update {
                        it.copy(isLoading = false)
                    }
                    // A load failure is sent as the same Failure effect a delete failure uses.
                    effectChannel.send(MessageDeleteResult.Failure(result.error))
                }

                is Result2.Loading -> {
                    uiStateFlow.update {
                        it.copy(isLoading = true)
                    }
                }
            }
        }.launchIn(viewModelScope)

        actionFlow.filterIsInstance<EmptyArgsHolder.Instance>()
            .flatMapLatest {
                flow<Result2<Unit>> {
                    // Only the single message from the args is passed, wrapped in a NonEmptySet.
                    val ids = NonEmptySet.of(messagesArgs.messageId)
                    val result = when (val resultIds = deleteMessageUseCase.saveMessage(ids)) {
                        is Ok -> Result2.Content(resultIds.value)
                        is Err -> Result2.Error(resultIds.error)
                    }
                    // Each action yields Loading, then one Content or Error.
                    emit(result)
                }.onStart { emit(Result2.Loading) }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Content -> {
                        uiStateFlow.update {
                            it.copy(isLoading = false)
                        }
                        // The success effect carries the id from the args, not the Ok value.
                        effectChannel.send(
                            MessageDeleteResult.DeleteSuccess(
                                messagesArgs.messageId
                            )
                        )
                    }

                    is Result2.Error -> {
                        uiStateFlow.update {
                            it.copy(isLoading = false)
                        }
                        effectChannel.send(MessageDeleteResult.Failure(result.error))
                    }

                    is Result2.Loading -> {
                        uiStateFlow.update {
                            it.copy(isLoading = true)
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    companion object {
        /**
         * Key for the persisted UI state in the SavedStateHandle.
         */
        private const val CELLULAR_STANDARD_STATE =
            "com.torronor.majica.features.message.detail.global.state"
    }
}
