/*
 * Gson parses the same path and linkUrl keys as ImageDataDTO, without a description.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ImageGPSDTO(
    @SerializedName("path") val path: String? = null,
    @SerializedName("linkUrl") val linkUrl: String? = null
)
