/*
 * Request body for fetching a page of messages, with Gson keys in lowercase; the nmarks list nests
 * NmarkParams entries.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * Every field is a mutable var that defaults to null, so callers can build an empty instance and
 * set only the filters they need.
 */
data class MessageParams(
    @SerializedName("page")
    var page: Int? = null,

    @SerializedName("referencedatetime")
    var referenceDateTime: String? = null,

    @SerializedName("filter")
    var filter: String? = null,

    @SerializedName("lastmessageid")
    var lastMessageId: Int? = null,

    @SerializedName("allmessageflg")
    var allMessageFlg: Boolean? = null,

    @SerializedName("nmarks")
    var nmarks: List<NmarkParams>? = null
)
