/*
 * Holds one page of a message list: the messages and the pagination, both nullable, plus a
 * reference time and a list of labelled values.
 */
package com.torronor.majica.domain.model.message

import java.time.LocalDateTime

data class MessagesResult(
    val message: List<Message>?,
    val pagination: Pagination?,
    val referenceDateTime: LocalDateTime,
    val nmarks: List<Nmark>
) {
    /**
     * Each list entry carries an index besides its id, and only a flag saying whether a custom URL
     * exists, not the URL itself.
     */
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
