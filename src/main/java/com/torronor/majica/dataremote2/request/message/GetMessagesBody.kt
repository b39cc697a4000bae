/*
 * Request body for a page of messages: the page and last message ID as strings, a nullable
 * reference time, a list of label marks, and an optional flag that defaults to false.
 */
package com.torronor.majica.dataremote2.request.message

import androidx.annotation.Keep

import com.squareup.moshi.Json as JsonFieldName

@Keep
data class GetMessagesBody(
    @JsonFieldName(name = "page") val page: String,
    @JsonFieldName(name = "lastmessageid") val lastMessageId: String,
    @JsonFieldName(name = "referencedatetime") val referenceDateTime: String?,
    @JsonFieldName(name = "nmarks") val nmarks: List<Nmark>,
    @JsonFieldName(name = "allmessageflg") val allMessageFlg: Boolean? = false
) {
    /**
     * Element of the nmarks list, pairing a label with its lastreference string.
     */
    @Keep
    data class Nmark(
        @JsonFieldName(name = "label") val label: String,
        @JsonFieldName(name = "lastreference") val lastReference: String,
    )
}
