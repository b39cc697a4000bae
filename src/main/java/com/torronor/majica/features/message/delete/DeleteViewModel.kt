/*
 * Backs a screen for picking messages to delete. UI actions go into one shared flow, and four
 * collectors started in init each handle one action type: load a page of messages, toggle one
 * item, set every item, or delete the selected ones. The collectors write three state flows
 * (items, loading, enabled), and these are combined into one UI state. One-off outcomes, failures
 * and completed deletions, go out through an events channel. A load action has to run first,
 * because the select and delete handlers only act on items a load has filled in.
 */
package com.torronor.majica.features.message.delete

import androidx.lifecycle.viewModelScope
import app.message.delete.DeleteEmailUiState
import app.message.delete.DeleteEvent
import app.message.delete.EmailListItem
import app.message.delete.NewsDeleteItem
import app.shared.NonEmptySet
import app.shared.Result2
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.domain.model.message.MessagesResult
import java.time.LocalDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import usecase.MessageUseCase

/**
 * messageUseCase is only used here to fetch messages through its repository, and saveUseCase only
 * to save the set of selected ids.
 */
class DeleteViewModel(
    private val messageUseCase: MessageUseCase,
    private val saveUseCase: MessageUseCase
) : BaseViewModel() {

    private val items = MutableStateFlow<List<NewsDeleteItem>>(emptyList<NewsDeleteItem>())
    private val isLoading = MutableStateFlow(value = false)
    private val isEnabled = MutableStateFlow(value = true)

    /**
     * The selected count is recomputed on every change; for example, three items with two selected
     * give a count of 2. Lazily starts combining at the first subscriber and keeps running for the
     * scope's life, so EMPTY is shown only until then.
     */
    val uiState: StateFlow<DeleteEmailUiState> =
        combine(items, isLoading, isEnabled) { dealsItems, loading, enable ->
            DeleteEmailUiState(
                dealsItems,
                dealsItems.count { it.isSelected },
                loading,
                enable,
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = DeleteEmailUiState.EMPTY
        )

    /**
     * One extra buffer slot lets an emission proceed without waiting for collectors. With no
     * replay, an action emitted while nothing is subscribed is dropped.
     */
    private val actions = MutableSharedFlow<EmailListItem>(extraBufferCapacity = 1)
    /**
     * UNLIMITED means send never suspends, so a slow consumer cannot stall the state handlers, and
     * events stay queued until they are received.
     */
    val events = Channel<DeleteEvent>(Channel.UNLIMITED)

    fun dispatch(action: EmailListItem) {
        // Emitting in a launched coroutine lets dispatch return at once even when the buffer is
        // full.
        viewModelScope.launch { actions.emit(action) }
    }

    init {

        actions
            .filterIsInstance<EmailListItem.Placeholder>()
            .flatMapLatest {
                // Through flatMapLatest, a new Placeholder cancels collection of the previous
                // load, so only the latest load's result reaches items.
                flow<Result2<MessagesResult>> {
                    emit(value = Result2.Loading)
                    val result = messageUseCase.messageRepository.getMessages(
                        PAGE_SIZE,
                        LocalDateTime.now(),
                        null,
                        null
                    )
                    emit(
                        value = when (result) {
                            is Ok -> Result2.Content(result.value)
                            is Err -> Result2.Error(result.error)
                        },
                    )
                }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Content -> {
                        // Every loaded item starts unselected. A null message list gives an empty
                        // list, which clears earlier items and selections.
                        this@DeleteViewModel.items.value = result.content.message?.map {
                            NewsDeleteItem(
                                it.messageId,
                                it.imageUrl,
                                it.receivedDateTime,
                                it.tagName,
                                it.title,
                                it.unreadFlg,
                                false
                            )
                        } ?: emptyList()
                        isLoading.value = false
                        // A finished load leaves enabled false on both success and error; only the
                        // delete Loading branch sets it back to true.
                        isEnabled.value = false

                    }

                    is Result2.Error -> {
                        isLoading.value = false
                        isEnabled.value = false
                        // The failure goes out as an event, not as state, so items from an earlier
                        // load stay on screen.
                        events.send(element = DeleteEvent.Failure(result.error))
                    }

                    is Result2.Loading -> {
                        isLoading.value = true
                    }
                }
            }
            .launchIn(viewModelScope)


        /** Handling ItemSelect user action click */
        actions
            .filterIsInstance<EmailListItem.ItemEmailSelect>()
            .onEach { action ->
                items.update { items ->
                    items.map { item ->
                        if (item.messageId == action.messageId) {
                            // This toggles every item whose id matches, and an unknown id changes
                            // nothing. update reruns the transform if items changed at the same
                            // time.
                            NewsDeleteItem.copy(item, !item.isSelected)
                        } else item
                    }
                }
            }
            .launchIn(viewModelScope)

        actions
            .filterIsInstance<EmailListItem.ItemEmailSelectAll>()
            .onEach { action ->
                items.update { items ->
                    items.map { item ->
                        if (item.isSelected != action.selected) {
                            // Only items whose flag differs are copied; the others keep the same
                            // instance.
                            NewsDeleteItem.copy(item, action.selected)
                        } else item
                    }
                }
            }
            .launchIn(viewModelScope)

        // Deletes the selected messages; nothing is emitted when none are selected
        actions
            .filterIsInstance<EmailListItem.Spacer>()
            .flatMapLatest {
                flow<Result2<Set<Int>>> {
                    // The selection is read once, when the delete starts. Items selected while the
                    // save runs are not part of it, and they stay in the list because removal
                    // filters by the saved ids only.
                    val selectedItems = items.value
                        .filter { it.isSelected }
                        .map { it.messageId }.toSet()
                    // Returning before any emit means Loading is never reached, so the loading and
                    // enabled flags stay as they were.
                    if (selectedItems.isEmpty()) return@flow

                    val ids = NonEmptySet(selectedItems)

                    emit(value = Result2.Loading)
                    // A second Spacer during the save cancels collection of this flow, so this
                    // result is then not applied.
                    val result = saveUseCase.saveMessage(ids)
                    emit(
                        value = when (result) {
                            is Ok -> Result2.Content(selectedItems)
                            is Err -> Result2.Error(result.error)
                        }
                    )
                }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Content -> {
                        // The event carries the saved ids, e.g. {4, 7}. It is queued before items
                        // change, so it can be received while those ids are still listed.
                        events.send(
                            element = DeleteEvent.DeleteMessage(
                                result.content
                            )
                        )
                        // Removes the items whose ids were saved.
                        items.update { items ->
                            items.filter { it.messageId !in result.content }
                        }
                        isLoading.value = false
                        isEnabled.value = false
                    }

                    is Result2.Error -> {
                        isLoading.value = false
                        isEnabled.value = false
                        events.send(
                            element = DeleteEvent.Failure(
                                result.error
                            )
                        )
                    }

                    is Result2.Loading -> {
                        // A delete in progress sets enabled to true, while a load's Loading leaves
                        // enabled untouched.
                        isEnabled.value = true
                        isLoading.value = true
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private companion object {
        /** The messages shown for deletion: one page, as many as the mail list's first page holds. */
        const val PAGE_SIZE = 20
    }
}
