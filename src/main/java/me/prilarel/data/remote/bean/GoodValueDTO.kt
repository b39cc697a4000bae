/*
 * Describes one content item: its id, title, message, thumbnail and link URLs, and its update and
 * registration timestamps kept as raw strings.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle missing keys.
 */
data class GoodValueDTO(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("updateDateTime")
    val updateDateTime: String? = null,
    @SerializedName("registeredDateTime")
    val registeredDateTime: String? = null,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @SerializedName("linkUrl")
    val linkUrl: String? = null
)
