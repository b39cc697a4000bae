/*
 * Gson parses an image path, link URL and description, and each stays null when its JSON key is
 * missing.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ImageDataDTO(
    @SerializedName("path") val path: String? = null,
    @SerializedName("linkUrl") val linkUrl: String? = null,
    @SerializedName("description") val description: String? = null
)
