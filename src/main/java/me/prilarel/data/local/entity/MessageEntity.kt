/*
 * Gson model for one message entry, with timestamps as raw strings, an index, an id, a title, and
 * point and thank-you flags.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class MessageEntity(
    @SerializedName("receivedDateTime")
    val receivedDateTime: String? = null,

    @SerializedName("registeredDateTime")
    val registeredDateTime: String? = null,

    @SerializedName("index")
    val index: Int? = null,

    @SerializedName("messageId")
    val messageId: Int? = null,

    @SerializedName("pointFlg")
    val pointFlg: Boolean? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("thankYouFlg")
    val thankYouFlg: Boolean? = null
)
