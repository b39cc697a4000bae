package com.torronor.majica.features.message.email

import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.flowFromSuspend
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import email.EmailAction
import email.EmailAction.MessageDeleted
import email.EmailAction.MessagesDeleted
import email.PaginationLoadingState
import usecase.MessageUseCase

class EmailViewModel(
    val messageRepository: MessageUseCase,
    val accountRepository: MessageUseCase,
    val settingsRepository: MessageUseCase
) : BaseViewModel() {

    val stateFlow = MutableStateFlow(
        EmailUiState(
            items = listOf(),
            filterMode = null,
            requestTime = null,
            refreshLoadingState = PaginationLoadingState.Idle,
            appendLoadingState = PaginationLoadingState.Idle,
            moveMode = false,
            reverseOrder = false,
            badgeVisibility = EmailUiState.BadgeVisibility.INVISIBLE
        )
    )

    val actionChannel = Channel<EmailAction>(Channel.UNLIMITED)

    /**
     * With replay 0, actions emitted before a collector subscribes are lost; one extra slot lets
     * emit return without waiting for a collector.
     */
    private val eventFlow = MutableSharedFlow<EmailAction>(replay = 0, extraBufferCapacity = 1)

    val uiState = stateFlow.asStateFlow()

    init {
        // Refresh runs on ClearSelection and only when refreshLoadingState is Idle; flatMapFirst
        // ignores triggers while one is in flight. shareIn lets the refresh loader and the
        // page-load cancel share one upstream collection.
        val refreshFlow = eventFlow
            .filterIsInstance<EmailAction.ClearSelection>()
            .flatMapFirst {
                flowFromSuspend { stateFlow.value }
                    .filter { state -> state.refreshLoadingState == PaginationLoadingState.Idle }
            }
            .map { }
            .onEach { Logger2.tag(getLogTag()) }
            .onEach { Logger2.log(">>> handleRefresh refresh") }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        // Only the first Initial loads; later ones are ignored.
        eventFlow
            .filterIsInstance<EmailAction.Initial>()
            .take(1)
            .onEach { Logger2.tag(getLogTag()) }
            .flatMapConcat { flowFromSuspend { messageRepository(0) } }
            .onEach { items ->
                stateFlow.update { it.copy(items = items) }
            }.launchIn(viewModelScope)

        merge(
            eventFlow.filterIsInstance<EmailAction.LoadNextPage>().map { },
            eventFlow.filterIsInstance<EmailAction.RetryLoadNextPage>().map { }
        )
            .onEach {
                // Loading is set before flatMapFirst, so a repeated request during a load keeps
                // Loading until that load finishes.
                stateFlow.update { it.copy(appendLoadingState = PaginationLoadingState.Loading) }
            }
            .flatMapFirst {
                // A refresh arriving first ends the page load without a result
                merge(
                    flowFromSuspend { messageRepository(stateFlow.value.items.size) },
                    refreshFlow.map { null }
                ).take(1)
            }
            .onEach { items ->
                stateFlow.update {
                    // A null result, from a refresh winning the race, keeps the current items but
                    // still returns to Idle.
                    it.copy(
                        items = if (items == null) it.items else it.items + items,
                        appendLoadingState = PaginationLoadingState.Idle
                    )
                }
            }.launchIn(viewModelScope)

        refreshFlow
            .flatMapFirst { flowFromSuspend { messageRepository(0) } }
            .onEach { items ->
                stateFlow.update {
                    // A refresh replaces the whole list rather than appending.
                    it.copy(items = items, refreshLoadingState = PaginationLoadingState.Idle)
                }
            }.launchIn(viewModelScope)

        eventFlow
            .filterIsInstance<EmailAction.ReadMessage>()
            .onEach { readEvent -> accountRepository(readEvent.messageId) }
            .launchIn(viewModelScope)

        eventFlow
            .filterIsInstance<MessageDeleted>()
            .onEach { deleteEvent ->
                stateFlow.update {
                    // An id not in the list leaves it unchanged.
                    it.copy(items = it.items.filter { item ->
                        item.messageId != deleteEvent.itemId
                    })
                }
            }.launchIn(viewModelScope)

        eventFlow
            .filterIsInstance<MessagesDeleted>()
            .onEach { deleteEvent ->
                stateFlow.update {
                    it.copy(items = it.items.filter { item ->
                        !deleteEvent.itemIds.contains(item.messageId)
                    })
                }
            }.launchIn(viewModelScope)

        // Detail requests arriving while one is running are dropped.
        eventFlow
            .filterIsInstance<EmailAction.GetMessageDetail>()
            .flatMapFirst { detailEvent -> flowFromSuspend { settingsRepository(detailEvent.messageId) } }
            .onEach { Logger2.tag(getLogTag()) }
            .launchIn(viewModelScope)
    }

    fun dispatch(action: EmailAction) {
        // Emitting in a coroutine keeps dispatch non-suspending for callers.
        viewModelScope.launch {
            eventFlow.emit(action)
        }
    }
}
