/*
 * Describes the paged message-list JSON for Moshi. Each property is bound to its JSON key through
 * the Json annotation imported as f_2, and the nested types mirror the nested objects.
 */
package com.torronor.majica.dataremote2.response.message

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * The message and pagination properties default to null, so they may be missing from the JSON. The
 * referenceDateTime and nmarks properties have no defaults, so the payload must supply them.
 */
@Keep
data class MessagesResponse(
    @f_2(name = "message") val message: List<Message>? = null,
    @f_2(name = "pagination") val pagination: Pagination? = null,
    @f_2(name = "referenceDateTime") val referenceDateTime: String,
    @f_2(name = "nmarks") val nmarks: List<Nmark>
) {
    /**
     * The replaceItems property is typed Any?, so Moshi decodes it into generic maps, lists or
     * primitives.
     */
    @Keep
    data class Message(
        @f_2(name = "index") val index: Int,
        @f_2(name = "messageId") val messageId: Int,
        @f_2(name = "thankYouFlg") val thankYouFlg: Boolean,
        @f_2(name = "pointFlg") val pointFlg: Boolean,
        @f_2(name = "favoriteFlg") val favoriteFlg: Boolean,
        @f_2(name = "messagetype") val messagetype: Int,
        @f_2(name = "tagName") val tagName: String,
        @f_2(name = "imageUrl") val imageUrl: String,
        @f_2(name = "title") val title: String,
        @f_2(name = "receivedDateTime") val receivedDateTime: String,
        @f_2(name = "unreadFlg") val unreadFlg: Boolean,
        @f_2(name = "replaceItems") val replaceItems: Any?,
        @f_2(name = "customUrlFlg") val customUrlFlg: Boolean
    )

    /**
     * The server sends hasNext and totalItemCount as they are; they are not worked out from last
     * and current.
     */
    @Keep
    data class Pagination(
        @f_2(name = "last") val last: Int,
        @f_2(name = "current") val current: Int,
        @f_2(name = "hasNext") val hasNext: Boolean,
        @f_2(name = "totalItemCount") val totalItemCount: Int
    )

    /**
     * Each entry pairs a string label and type with an integer value, and all three are required.
     */
    @Keep
    data class Nmark(
        @f_2(name = "label") val label: String,
        @f_2(name = "type") val type: String,
        @f_2(name = "value") val value: Int
    )
}
