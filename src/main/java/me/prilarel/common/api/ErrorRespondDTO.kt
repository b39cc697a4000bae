/*
 * Describes one error entry from a JSON response, filled by Gson through the serialized names;
 * every field has a default, so keys missing from the JSON leave empty strings or null.
 */
package me.prilarel.common.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "button" holds a list and fills buttons, so renaming the property keeps the key.
 */
@Keep
data class ErrorRespondDTO(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("messages")
    val messages: MessagesDTO? = null,
    @SerializedName("notice")
    val notice: ErrorNoticeDTO? = null,
    @SerializedName("link")
    val link: LinkDTO? = null,
    @SerializedName("button")
    val buttons: List<ButtonRespondDTO>? = null,
    @SerializedName("closable")
    val closable: Boolean? = null,
    @SerializedName("path_or_link")
    val pathOrLink: String? = null,
    @SerializedName("none_cache_link")
    val noneCacheLink: String? = null
)
