package com.torronor.majica.features.message

import app.message.MessageEvents
import com.torronor.majica.core2.base.BaseViewModel
import kotlinx.coroutines.channels.Channel

/**
 * Shared by the screens of the message graph: deletions made on the detail and delete screens are
 * handed to the mailbox list, which drops the deleted messages.
 */
class MessageContainerViewModel : BaseViewModel() {

    /** Each event is delivered once; events sent while the list is stopped wait here. */
    val messageEvents = Channel<MessageEvents>(Channel.UNLIMITED).also { channels.add(it) }

    fun onMessageDeleted(messageId: Int) {
        messageEvents.trySend(MessageEvents.MessageDeleted(messageId))
    }

    fun deleteMessages(ids: Set<Int>) {
        messageEvents.trySend(MessageEvents.MessagesDeleted(ids))
    }
}
