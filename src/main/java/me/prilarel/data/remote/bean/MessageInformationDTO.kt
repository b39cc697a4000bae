/*
 * Holds a parsed message response, mapped by Gson from JSON keys: a message list, pagination, a
 * raw-text reference date-time and nmarks.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class MessageInformationDTO(
    @SerializedName("message") val message: List<MessageInfoDTO>? = null,
    @SerializedName("pagination") val pagination: PaginationDTO? = null,
    @SerializedName("referenceDateTime") val referenceDateTime: String? = null,
    @SerializedName("nmarks") val nmarks: List<NmarksDTO>? = null
)
