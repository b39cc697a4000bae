/*
 * Holds the state of a paged mail list and turns each dispatched action into state changes or
 * one-shot effects. `dispatch` emits actions into `eventFlow`, and every pipeline set up in `init`
 * picks out its own action type from it. The pipelines cover the first page, further pages,
 * refresh, read marks, deletions and message details. Each pipeline writes into the single
 * `stateFlow`, and errors and URL openings go out through `actionChannel`. A refresh reloads the
 * first page in place of the list and cancels any next-page load that is still running.
 */
package com.torronor.majica.features.message.email

import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import android.net.Uri
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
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
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.message.MessagesResult
import email.EmailEffect
import email.EmailItem
import mapper.toMessageItem

class EmailViewModel(
    val messageRepository: MessageUseCase,
    val accountRepository: MessageUseCase,
    val settingsRepository: MessageUseCase
) : BaseViewModel() {

    /**
     * Starts with an empty list, no paging cursor, both loading states `Idle` and the badge
     * invisible; `uiState` exposes the same state read-only.
     */
    val stateFlow = MutableStateFlow(
        EmailUiState(
            items = listOf(),
            pagination = null,
            referenceDateTime = null,
            firstPageLoadingState = PaginationLoadingState.Idle.instance,
            loadingState = PaginationLoadingState.Idle.instance,
            isRefreshing = false,
            isMessageDetailLoading = false,
            badgeVisibility = EmailUiState.BadgeVisibility.INVISIBLE
        )
    )

    /**
     * Errors and URLs to open are one-shot, so they go through a channel rather than the state;
     * with unlimited capacity `send` never waits, and effects queue until received.
     */
    val actionChannel = Channel<EmailEffect>(Channel.UNLIMITED)

    /**
     * With no replay, an action reaches only pipelines already collecting. The extra buffer of one
     * lets an emit return while collectors lag; past that, the emitting coroutine waits.
     */
    private val eventFlow = MutableSharedFlow<EmailAction>(replay = 0, extraBufferCapacity = 1)

    val uiState = stateFlow.asStateFlow()

    init {
        // Refresh runs on ClearSelection and only when the first page is Idle or failed; flatMapFirst
        // ignores triggers while one is in flight. shareIn lets the refresh loader and the
        // page-load cancel share one upstream collection.
        val refreshFlow = eventFlow
            .filterIsInstance<EmailAction.ClearSelection>()
            .flatMapFirst {
                // Reads the state at the moment of the trigger; the filter drops the trigger
                // unless the first page is `Idle` or failed.
                flowFromSuspend { stateFlow.value }
                    .filter { state ->
                        state.firstPageLoadingState == PaginationLoadingState.Idle.instance ||
                            state.firstPageLoadingState is PaginationLoadingState.Failure
                    }
            }
            .map { }
            .onEach { Logger2.tag(logTag) }
            .onEach { Logger2.log(">>> handleRefresh refresh") }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        // `take(1)` means only the first `LoadFirstPage` ever loads anything; later ones are
        // ignored because the pipeline has completed.
        eventFlow
            .filterIsInstance<EmailAction.LoadFirstPage>()
            .take(1)
            .onEach { Logger2.tag(logTag) }
            .flatMapConcat { flowFromSuspend { loadPage(firstPage = true) } }
            .onEach { page -> applyPage(page, firstPage = true) }
            .launchIn(viewModelScope)

        // A retry takes the same path as a normal next-page request.
        merge(
            eventFlow.filterIsInstance<EmailAction.LoadNextPage>().map { },
            eventFlow.filterIsInstance<EmailAction.RetryLoadNextPage>().map { }
        )
            .onEach {
                // Runs for every trigger, including those that `flatMapFirst` then drops because a
                // load is still running.
                stateFlow.update { it.copy(loadingState = PaginationLoadingState.Loading.instance) }
            }
            .flatMapFirst {
                // A refresh arriving first ends the page load without a result
                merge(
                    flowFromSuspend { loadPage(firstPage = false) },
                    refreshFlow.map { null }
                ).take(1)
            }
            .onEach { page ->
                if (page == null) stateFlow.update { it.copy(loadingState = PaginationLoadingState.Idle.instance) }
                else applyPage(page, firstPage = false)
            }.launchIn(viewModelScope)

        // The loader's `launchIn` keeps a subscriber on the shared `refreshFlow` for the view
        // model's life, so the upstream stays collected.
        refreshFlow
            .onEach { stateFlow.update { it.copy(isRefreshing = true) } }
            .flatMapFirst { flowFromSuspend { loadPage(firstPage = true) } }
            .onEach { page ->
                // A refresh replaces the whole list rather than appending; only its own page ends it.
                applyPage(page, firstPage = true, endsRefresh = true)
            }.launchIn(viewModelScope)

        eventFlow
            .filterIsInstance<EmailAction.ReadMessage>()
            .onEach { readEvent -> markRead(readEvent.itemId) }
            .launchIn(viewModelScope)

        eventFlow
            .filterIsInstance<MessageDeleted>()
            .onEach { deleteEvent ->
                stateFlow.update {
                    // Removes every item with that id; an unknown id leaves the list unchanged.
                    it.copy(items = it.items.filter { item ->
                        item.messageId != deleteEvent.itemId
                    })
                }
            }.launchIn(viewModelScope)

        eventFlow
            .filterIsInstance<MessagesDeleted>()
            .onEach { deleteEvent ->
                stateFlow.update {
                    // Same as the single delete, but for a set of ids.
                    it.copy(items = it.items.filter { item ->
                        !deleteEvent.itemIds.contains(item.messageId)
                    })
                }
            }.launchIn(viewModelScope)

        // Opening the mail tab records when it was tapped; the badge counts mail after that time.
        eventFlow
            .filterIsInstance<EmailAction.RefreshMessages>()
            .flatMapConcat { HandleInitialThankYouFlow(this)(it) }
            .onEach { HandleInitialResultLogger(this)(it as com.github.michaelbull.result.Result<*, *>) }
            .launchIn(viewModelScope)

        // Taps that arrive while a detail fetch is running are dropped by `flatMapFirst`.
        eventFlow
            .filterIsInstance<EmailAction.GetMessageDetail>()
            .flatMapFirst { detailEvent -> flowFromSuspend { openMessageDetail(detailEvent.messageId) } }
            .onEach { Logger2.tag(logTag) }
            .launchIn(viewModelScope)
    }

    /** A page of messages: the first (from now) or the one after the last item shown. */
    private suspend fun loadPage(firstPage: Boolean) =
        messageRepository.messageRepository.getMessages(
            PAGE_SIZE,
            if (firstPage) LocalDateTime.now() else stateFlow.value.referenceDateTime ?: LocalDateTime.now(),
            if (firstPage) null else stateFlow.value.items.lastOrNull()?.messageId,
            null,
        )

    /** Shows a loaded page (replacing the list for the first page) or its error; a refresh's page also ends the refresh. */
    private suspend fun applyPage(page: com.github.michaelbull.result.Result<MessagesResult, AppError>, firstPage: Boolean, endsRefresh: Boolean = false) {
        // On success, the first page replaces the list and later pages append. For example, 20
        // items shown plus a page of 20 gives 40. A null message list adds nothing.
        when (page) {
            is Ok -> stateFlow.update {
                // Converts each message in the response to a list item.
                val items = page.value.message.orEmpty().map(::toMessageItem)
                // A success resets both loading states to `Idle`. `isRefreshing` is cleared only
                // by a refresh's own page, so a next page that lands mid-refresh leaves it on. The
                // badge is worked out from the previous state and the response's `nmarks`.
                it.copy(
                    items = if (firstPage) items else it.items + items,
                    pagination = page.value.pagination,
                    referenceDateTime = page.value.referenceDateTime,
                    firstPageLoadingState = PaginationLoadingState.Idle.instance,
                    loadingState = PaginationLoadingState.Idle.instance,
                    isRefreshing = it.isRefreshing && !endsRefresh,
                    badgeVisibility = it.nextBadgeVisibility(page.value.nmarks),
                )
            }
            is Err -> {
                // A failure is stored in the loading state for its kind of load: the first page or
                // a refresh goes to `firstPageLoadingState`, a next page goes to `loadingState`.
                stateFlow.update {
                    it.copy(
                        firstPageLoadingState = if (firstPage) PaginationLoadingState.Failure(page.error) else it.firstPageLoadingState,
                        loadingState = if (firstPage) it.loadingState else PaginationLoadingState.Failure(page.error),
                        isRefreshing = it.isRefreshing && !endsRefresh,
                    )
                }
                // The error is also sent as an effect, so the view can react once besides showing
                // the stored state.
                actionChannel.send(EmailEffect.Failure(page.error))
            }
        }
    }

    /** The message is shown as read at once; the server marks it read when its detail is read. */
    private fun markRead(messageId: Int) {
        // Clears the flag only on unread items with a matching id; other items are left as they
        // are.
        stateFlow.update {
            it.copy(items = it.items.map { item ->
                if (item.messageId == messageId && item.unreadFlag) item.copy(unreadFlag = false) else item
            })
        }
    }

    /** A message with a custom URL opens that URL instead of the detail screen. */
    private suspend fun openMessageDetail(messageId: String) {
        // The flag spans the fetch and the sending of its effect.
        stateFlow.update { it.copy(isMessageDetailLoading = true) }
        // Either result ends in exactly one effect: a URL to open on success, or the error on
        // failure.
        when (val result = settingsRepository.fetchMessages(messageId)) {
            is Ok -> actionChannel.send(EmailEffect.UrlSchemeEffect(Uri.parse(result.value.message.customUrl)))
            is Err -> actionChannel.send(EmailEffect.Failure(result.error))
        }
        // Cleared after either outcome.
        stateFlow.update { it.copy(isMessageDetailLoading = false) }
    }

    /**
     * Wraps one suspend call as a cold single-value flow, so it can run inside the flat-map
     * operators and be cancelled with them.
     */
    private fun <T> flowFromSuspend(block: suspend () -> T): Flow<T> = flow { emit(block()) }

    /**
     * Rebuilds the item with every field kept except `unreadFlag`; the arguments are positional,
     * so their order must match `EmailItem`'s constructor.
     */
    private fun EmailItem.copy(unreadFlag: Boolean) = EmailItem(
        index, messageId, thankYouFlag, pointFlag, favoriteFlag, messageType, tagName, imageUrl, title,
        receivedDateTime, unreadFlag, customUrlFlag,
    )

    private companion object {
        // Number of messages requested for each page, first or next.
        const val PAGE_SIZE = 20
    }

    /**
     * Emits from a new coroutine in `viewModelScope`, so callers never suspend even when the event
     * buffer is full.
     */
    fun dispatch(action: EmailAction) {
        viewModelScope.launch {
            eventFlow.emit(action)
        }
    }
}
