/*
 * Drives the message detail screen by turning each event passed to dispatch into a call to
 * useCase.saveMessage for the message id read from the navigation arguments. The pipeline built in
 * init maps loading, content and error results onto the isLoading flag in uiState. Content and
 * error results also send a MessageDeleteResult on the events channel for one-shot handling. The
 * args value must be present in SavedStateHandle at construction, otherwise the constructor
 * throws.
 */
package com.torronor.majica.features.message.detail

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.message.detail.EmptyArgsHolder
import app.message.detail.MessageDeleteResult
import app.message.detail.MessageDetailUiState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.NonEmptySet
import app.shared.Result2
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.features.message.navigator.args.MessageDetailArgs
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.MessageUseCase

internal class MessageDetailViewModel(
    private val useCase: MessageUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() { 

    /**
     * Holds only the loading flag, starting at false and replaced whole on each result.
     */
    private val mutableUiState = MutableStateFlow(MessageDetailUiState(false))
    val uiState = mutableUiState.asStateFlow()

    /**
     * With unlimited capacity, send in the pipeline never suspends, so results queue up even while
     * nothing collects the channel.
     */
    val events = Channel<MessageDeleteResult>(
        capacity = Channel.UNLIMITED
    )

    // Navigation argument read from the saved state
    private val args: MessageDetailArgs = run {
        // Checking presence first gives a missing key and an explicit null value different error
        // messages.
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(MessageDetailArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(MessageDetailArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                "${MessageDetailArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        savedStateHandle.get<MessageDetailArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
    }
    /**
     * One extra buffer slot lets emit return without waiting on a busy collector; it is declared
     * before init because init subscribes to it during construction.
     */
    val effects = MutableSharedFlow<EmptyArgsHolder>(extraBufferCapacity = 1)

    init {
        effects
            .action<EmptyArgsHolder.Instance>().flatMapLatest { _ ->
                flow<Result2<Unit>> {
                    val tail = emptyArray<Int>()
                    // With an empty tail the set holds just the argument id, so a messageId of 42
                    // gives {42}; LinkedHashSet keeps insertion order and drops duplicates.
                    val ids = LinkedHashSet<Int>(tail.size + 1).apply {
                        add(args.messageId)
                        addAll(tail)
                    }
                    val messages = NonEmptySet(ids)
                    val result = useCase.saveMessage(messages)
                    emit(
                        when (result) {
                            is Ok -> Result2.Content(result.value)
                            is Err -> Result2.Error(result.error)
                        }
                    )
                }.onStart {
                    // Loading is emitted before the flow body runs, so progress shows before
                    // saveMessage is called.
                    emit(Result2.Loading)
                }
            }
            .onEach { contentSnapshot ->
                when (contentSnapshot) {
                    is Result2.Content -> {
                        mutableUiState.update { MessageDetailUiState(false) }
                        events.send(MessageDeleteResult.DeleteSuccess(args.messageId))
                    }

                    is Result2.Error -> {
                        mutableUiState.update { MessageDetailUiState(false) }
                        events.send(MessageDeleteResult.Failure(contentSnapshot.error))
                    }

                    // Only this case sets isLoading to true; both outcomes reset it to false
                    // before sending their event.
                    Result2.Loading -> {
                        mutableUiState.update { MessageDetailUiState(true) }
                    }
                }
            }
            .launchIn(this.viewModelScope)
    }

    fun dispatch(
        event: EmptyArgsHolder
    ) {
        // Emitting inside a coroutine means callers never suspend, and each event reaches the
        // pipeline set up in init.
        viewModelScope.launch {
            effects.emit(event)
        }
    }


}
