/*
 * Drives a paged message list: callers push pagination events through dispatch, and the init block
 * splits them by type into retry, load-more and refresh pipelines that each end in loadMessages.
 * loadMessages reads messages from the data source, replaces the items in the shared state and
 * saves the source count through the repository. Retry and refresh also post one-off screen events
 * on effectChannel. lastMessageId carries the paging position between calls.
 */
package com.torronor.majica.features.message.alnovan

import androidx.lifecycle.viewModelScope
import app.domain.repository.AlnovanRepository
import app.alnovan.AlnovanScreenEvent
import app.alnovan.AlnovanPaginationEvent
import app.alnovan.AlnovanUiState
import app.alnovan.PaginationLoadingState
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.takeUntil
import com.torronor.majica.popinfo.sdk.data.AlnovanMessageInfo
import com.torronor.majica.popinfo.sdk.util.DateTimeFormatter2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import popinfo.ui.PopinfoDataSource
import timber.log.Timber

class AlnovanViewModel(
    val store: AlnovanRepository,
    val alnovanSingleton: PopinfoDataSource) : BaseViewModel() {
    /**
     * Replay is zero, so an event emitted while nothing is subscribed is dropped; the buffer of
     * one absorbs a briefly busy collector.
     */
    private val eventFlow = MutableSharedFlow<AlnovanPaginationEvent>(extraBufferCapacity = 1)
    /**
     * Unlimited capacity means send never suspends, so the pipelines can post screen events even
     * before anyone reads them.
     */
    val effectChannel = Channel<AlnovanScreenEvent>(Channel.UNLIMITED)

    private val mutableState =
        MutableStateFlow(AlnovanUiState(emptyList(), PaginationLoadingState.Idle.INSTANCE, PaginationLoadingState.Idle.INSTANCE, false))
    val state : StateFlow<AlnovanUiState> = mutableState.asStateFlow()

    init {

        // Emits once per refresh request while a refresh is allowed
        val handleRefresh: SharedFlow<Unit> = eventFlow
            .filterIsInstance<AlnovanPaginationEvent.Refresh>()
            .flatMapFirst {
                // State is sampled when the refresh arrives; it passes if either loading state is
                // Idle, so one busy state alone does not block it.
                flowOf(mutableState.value)
                    .filter { currentState ->
                        val canRefresh = currentState.firstPageLoadingState == PaginationLoadingState.Idle.INSTANCE ||
                            currentState.loadingState == PaginationLoadingState.Idle.INSTANCE
                        // Timber.tag applies only to the next log call, so it is repeated before
                        // each one.
                        Timber.tag(logTag)
                        Timber.d("### refresh canRefresh=" + canRefresh)
                        canRefresh
                    }
            }
            .map { Unit }
            .onEach {
                Timber.tag(logTag)
                Timber.d(">>> handleRefresh refresh")
            }
            .shareIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                0
            )

        eventFlow
            .filterIsInstance<AlnovanPaginationEvent.Retry>()
            .flatMapConcat {
                suspend {
                    // Retries run one after another; items are cleared, reloading starts from
                    // position 0, then Stopped is sent if nothing loaded and Started otherwise.
                    mutableState.update { AlnovanUiState.copy(it, ArrayList<AlnovanMessageInfo>(), true) }
                    loadMessages(0L)
                    if (mutableState.value.items.isEmpty()) {
                        effectChannel.send(AlnovanScreenEvent.Stopped.INSTANCE)
                    }
                    if (mutableState.value.items.isNotEmpty()) {
                        effectChannel.send(AlnovanScreenEvent.Started.INSTANCE)
                    }
                }.asFlow()
            }
            .launchIn(viewModelScope)

        // Handle manual "Load Next Page" triggers
        merge(
            eventFlow.filterIsInstance<AlnovanPaginationEvent.LoadMore>().map { true },
            eventFlow.filterIsInstance<AlnovanPaginationEvent.Refresh>().map { false }
        ).onEach { loadNextPage ->
            Timber.tag(logTag)
            Timber.d("Alnovan >>> handleLoadNextPage loadNextPage=" + loadNextPage)
        }.flatMapFirst {
            // Paging continues from the last shown item's messageId; with no items the id is null
            // and the previous lastMessageId is kept. A Refresh reaches both this pipeline, logged
            // as false, and handleRefresh.
            flowOf(mutableState.value)
                .flatMapConcat { currentState ->
                    val messageId = currentState.items.lastOrNull()?.messageId
                    Timber.d("Alnovan >>> lastMessageId:::" + messageId)
                    suspend { loadMessages(messageId) }.asFlow().onStart { }
                }
                .takeUntil(handleRefresh)
        }.launchIn(viewModelScope)

        handleRefresh
            .flatMapFirst {
                suspend {
                    // Same reset and reload as Retry, but only the empty case is reported, as
                    // Stopped.
                    mutableState.update { AlnovanUiState.copy(it, ArrayList<AlnovanMessageInfo>(), true) }
                    loadMessages(0L)
                    val items = mutableState.value.items
                    if (items.isNotEmpty()) {
                        items
                    } else {
                        effectChannel.send(AlnovanScreenEvent.Stopped.INSTANCE)
                        null
                    }
                }.asFlow().onStart { }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Rebuilds the whole list from the source rather than appending to the current items.
     */
    fun loadMessages(messageId: Long?) {
        // Null keeps the previous position; 0 resets it so no message counts as in range.
        if (messageId != null) {
            lastMessageId = messageId
        }
        val messages = ArrayList<AlnovanMessageInfo>()
        var count = 0
        for (info in alnovanSingleton.getMessages()) {
            val id = info.messageId ?: 0L
            // In range means lastMessageId is at least 1 and at most this id; a null id counts as
            // 0. Example: lastMessageId 50 with ids 60, 55, 40 gives counts 0, 0, 1; with
            // lastMessageId 0 every message is out of range, so the loop ends after 30.
            if (lastMessageId in 1L..id) {
                count = 0
            } else {
                count++
            }
            // Added before the stop check, so the message that reaches 30 or 100 is kept.
            messages.add(
                info.copy(
                    receivedDateTime = DateTimeFormatter2.format(info.receivedDateTime),
                    fetchDataDateTime = System.currentTimeMillis().toString(),
                )
            )
            Timber.d("Alnovan >>> DATA:::" + info.index + "  ---> " + count)
            // Stop after 30 messages in a row outside the requested range or 100 messages in total
            if (count >= 30 || messages.size >= 100) {
                break
            }
        }

        mutableState.update {
            AlnovanUiState.copy(
                it,
                messages,
                false
            )
        }

        // Saves the source's total count, not the number of messages kept.
        val index = alnovanSingleton.count()
        store.saveIndex(index)
    }

    var lastMessageId: Long = 0

    /**
     * Emits from a new coroutine so callers never suspend on the event buffer.
     */
    fun dispatch(event: AlnovanPaginationEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }
}
