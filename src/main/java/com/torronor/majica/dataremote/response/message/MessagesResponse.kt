/*
 * Describes, for Moshi, the JSON body of a message list response: a top-level object with the
 * message entries, paging details, a reference date-time string and an nmarks list, plus one
 * nested data class per entry kind. Each property is matched to its JSON key through Moshi's Json
 * annotation, imported here as JsonFieldName. @Keep stops these classes from being removed when
 * the code is minified.
 */
package com.torronor.majica.dataremote.response.message

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * message and pagination default to null, so readers must handle a response without them;
 * referenceDateTime and nmarks have no default.
 */
@Keep
data class MessagesResponse(
    @JsonFieldName(name = "message")
    val message: List<Message>? = null,
    @JsonFieldName(name = "pagination")
    val pagination: Pagination? = null,
    @JsonFieldName(name = "referenceDateTime")
    val referenceDateTime: String,
    @JsonFieldName(name = "nmarks")
    val nmarks: List<Nmark>
) {
    /**
     * One element of message; dates stay raw strings, and replaceItems is typed Any? so its JSON
     * shape is not fixed here.
     */
    @Keep
    data class Message(
        @JsonFieldName(name = "index")
        val index: Int,
        @JsonFieldName(name = "messageId")
        val messageId: Int,
        @JsonFieldName(name = "thankYouFlg")
        val thankYouFlg: Boolean,
        @JsonFieldName(name = "pointFlg")
        val pointFlg: Boolean,
        @JsonFieldName(name = "favoriteFlg")
        val favoriteFlg: Boolean,
        @JsonFieldName(name = "messagetype")
        val messagetype: Int,
        @JsonFieldName(name = "tagName")
        val tagName: String,
        @JsonFieldName(name = "imageUrl")
        val imageUrl: String,
        @JsonFieldName(name = "title")
        val title: String,
        @JsonFieldName(name = "receivedDateTime")
        val receivedDateTime: String,
        @JsonFieldName(name = "unreadFlg")
        val unreadFlg: Boolean,
        @JsonFieldName(name = "replaceItems")
        val replaceItems: Any?,
        @JsonFieldName(name = "customUrlFlg")
        val customUrlFlg: Boolean
    )

    /**
     * Values are kept as sent; hasNext is its own field, not worked out here from current and
     * last.
     */
    @Keep
    data class Pagination(
        @JsonFieldName(name = "last")
        val last: Int,
        @JsonFieldName(name = "current")
        val current: Int,
        @JsonFieldName(name = "hasNext")
        val hasNext: Boolean,
        @JsonFieldName(name = "totalItemCount")
        val totalItemCount: Int
    )

    /**
     * One element of the nmarks list, pairing string label and type with an integer value.
     */
    @Keep
    data class Nmark(
        @JsonFieldName(name = "label")
        val label: String,
        @JsonFieldName(name = "type")
        val type: String,
        @JsonFieldName(name = "value")
        val value: Int
    )
}
