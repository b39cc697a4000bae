/*
 * Plain data holders for one page of messages: an optional message list and pagination, the time
 * the result refers to, and label, type and value entries.
 */
package com.torronor.majica.domain2.model.message

import java.time.LocalDateTime

data class MessagesResult(
    val message: List<Message>?,
    val pagination: Pagination?,
    val referenceDateTime: LocalDateTime,
    val nmarks: List<Nmark>
){
    data class Message(
        val index: Int,
        val messageId: Int,
        val thankYouFlg: Boolean,
        val pointFlg: Boolean,
        val favoriteFlg: Boolean,
        val messagetype: Int,
        val tagName: String,
        val imageUrl: String,
        val title: String,
        val receivedDateTime: LocalDateTime,
        val unreadFlg: Boolean,
        val customUrlFlg: Boolean
    )

    /**
     * Nothing here ties hasNext to current and last.
     */
    data class Pagination(
        val last: Int,
        val current: Int,
        val hasNext: Boolean,
        val totalItemCount: Int
    )

    data class Nmark(
        val label: String,
        val type: String,
        val value: Int
    )
}
