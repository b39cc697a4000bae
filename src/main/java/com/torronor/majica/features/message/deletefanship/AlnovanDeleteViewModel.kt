/*
 * Backs a screen for choosing and deleting messages, loaded from the data source. Callers send
 * actions through dispatch, which puts them on a shared flow. Four collectors started in init each
 * handle one action type: loading, toggling one message, selecting or clearing all, and deleting.
 * They write to three state flows, which combine into one screen state. One-off notices such as an
 * empty list go out on an unbounded event channel.
 */
package com.torronor.majica.features.message.deletefanship

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.shared.Result2
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapLatest
import logging.Logger2
import com.torronor.majica.popinfo.sdk.data.AlnovanMessageInfo
import com.torronor.majica.popinfo.sdk.util.DateTimeFormatter2
import popinfo.ui.PopinfoDataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AlnovanDeleteViewModel(
    context: Context,
    private val alnovanSingleton: PopinfoDataSource,
) : BaseViewModel() {
    /**
     * With no replay, an action emitted while no collector is subscribed is dropped; the extra
     * buffer slot holds one action while collectors are busy.
     */
    private val actionFlow = MutableSharedFlow<AlnovanAction>(extraBufferCapacity = 1)
    /**
     * An unlimited channel means send never suspends, and each event is received once.
     */
    val eventChannel = Channel<AlnovanEvent>(Channel.UNLIMITED)

    private val deleting = MutableStateFlow(false)
    private val selectable = MutableStateFlow(true)
    private val messages = MutableStateFlow<List<AlnovanMessageInfo>>(emptyList())

    /**
     * The selected count is worked out from the list each time, so 3 messages with 2 selected give
     * selected = 2.
     */
    val stateFlow: StateFlow<AlnovanDeleteState> = combine(
        messages, deleting, selectable
    ) { list, isDeleting, isSelectable ->
        AlnovanDeleteState(
            data = list,
            selected = list.count { it.isSelected },
            isEvenDelete = isDeleting,
            isSelectable = isSelectable,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AlnovanDeleteState.Initial)

    init {
        actionFlow
            .filterIsInstance<AlnovanAction.GetMessages>()
            .flatMapLatest {
                // The suspend block becomes a one-item flow, and flatMapLatest cancels a load
                // still running when a newer load request arrives.
                suspend {
                    val list = ArrayList<AlnovanMessageInfo>()
                    for (info in alnovanSingleton.getMessages()) {
                        list.add(
                            info.copy(
                                receivedDateTime = DateTimeFormatter2.format(info.receivedDateTime),
                                fetchDataDateTime = System.currentTimeMillis().toString(),
                            )
                        )
                        // keep at most 100 messages
                        if (list.size >= 100) break
                    }

                    messages.value = list

                    // Only an empty list sends NoMessages; the value this block returns becomes
                    // the flow's one item, and nothing reads it.
                    messages.value.ifEmpty {
                        eventChannel.send(AlnovanEvent.NoMessages)
                        null
                    }
                }.asFlow().onStart { }
            }.launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AlnovanAction.SelectMessage>()
            .onEach { action ->
                messages.update { list ->
                    list.map { item ->
                        if (item.messageId == action.id) {
                            // Flips only the message whose id matches the action and leaves the
                            // rest as they were.
                            item.copy(isSelected = !item.isSelected)
                        } else item
                    }
                }.also { if (messages.value.isEmpty()) eventChannel.send(AlnovanEvent.NoMessages) }
            }
            .launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AlnovanAction.SelectAll>()
            .onEach { action ->
                messages.update { list ->
                    list.map { item ->
                        if (item.isSelected != action.selected) {
                            // Copies only the items whose flag differs from the requested value.
                            item.copy(isSelected = action.selected)
                        } else item
                    }
                }.also { if (messages.value.isEmpty()) eventChannel.send(AlnovanEvent.NoMessages) }
            }
            .launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AlnovanAction.Delete>()
            .flatMapLatest { flow {
                // mapNotNull drops selected messages without an id, and toSet removes duplicates,
                // so selected ids a, a and null give the set {a}.
                val ids = messages.value.filter { it.isSelected }.mapNotNull { it.messageId }.toSet()
                // With nothing selected the flow emits nothing, so the onEach below does not run.
                if (ids.isEmpty()) return@flow
                emit(Result2.Loading)
                alnovanSingleton.markAsRead(ids.toList())
                Logger2.log("Alnovan DeleteAlnovan:: ${ids.toList()} ")
            } }
            .onEach {
                // This runs on the Loading emission, once for each delete that has ids, and
                // removes the selected items from the local list.
                messages.update { list ->
                    list.filterNot { it.isSelected }
                }
                deleting.value = false
                selectable.value = false
            }
            .launchIn(viewModelScope)
    }

    /**
     * Emitting inside a launched coroutine means callers need not be in a suspend context.
     */
    fun dispatch(action: AlnovanAction) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }
}
