/*
 * Request body with paging fields: page and last message id are required strings and the reference
 * time may be null. Each Nmark pairs a label with its own last reference.
 */
package com.torronor.majica.dataremote.request.message

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

@Keep
data class GetMessagesBody(
    @f_2(name = "page")
    val page: String,
    @f_2(name = "lastmessageid")
    val lastMessageId: String,
    @f_2(name = "referencedatetime")
    val referenceDateTime: String?,
    @f_2(name = "nmarks")
    val nmarks: List<Nmark>,
    @f_2(name = "allmessageflg")
    val allMessageFlg: Boolean? = false,
) {

    /**
     * Each instance becomes one object in the nmarks array, and both of its strings are required.
     */
    @Keep
    data class Nmark(
        @f_2(name = "label")
        val label: String,
        @f_2(name = "lastreference")
        val lastReference: String,
    )
}
