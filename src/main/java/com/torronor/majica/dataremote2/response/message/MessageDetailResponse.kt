/*
 * Maps a message-detail JSON object onto a wrapper around one required nested Message, with Moshi
 * reading each property from the key named in its annotation.
 */
package com.torronor.majica.dataremote2.response.message

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MessageDetailResponse(
    @f_2(name = "message")
    val message: Message
) {
    /**
     * Every field except replaceItems is non-null without a default, so a missing key fails
     * parsing; replaceItems, typed Any?, takes Moshi's generic maps, lists, strings, doubles,
     * booleans or null.
     */
    @Keep
    data class Message(
        @f_2(name = "messageId")
        val messageId: Int,
        @f_2(name = "thankYouFlg")
        val thankYouFlg: Boolean,
        @f_2(name = "pointFlg")
        val pointFlg: Boolean,
        @f_2(name = "favoriteFlg")
        val favoriteFlg: Boolean,
        @f_2(name = "messagetype")
        val messagetype: Int,
        @f_2(name = "tagName")
        val tagName: String,
        @f_2(name = "imageUrl")
        val imageUrl: String,
        @f_2(name = "title")
        val title: String,
        @f_2(name = "receivedDateTime")
        val receivedDateTime: String,
        @f_2(name = "unreadFlg")
        val unreadFlg: Boolean,
        @f_2(name = "replaceItems")
        val replaceItems:Any?,
        @f_2(name = "customUrl")
        val customUrl: String
    )
}
