/*
 * Wraps the detail of a single message in one nested Message value; it has no list index and holds
 * the custom URL string itself.
 */
package com.torronor.majica.domain.model.message

import java.time.LocalDateTime

data class MessageDetailResult(
    val message: Message
) {
    data class Message(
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
        val customUrl: String
    )
}
