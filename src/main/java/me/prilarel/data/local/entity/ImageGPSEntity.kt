/*
 * Gson model for an image's path and link, where absent keys stay null.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class ImageGPSEntity(
    @SerializedName("path")
    val path: String? = null,

    @SerializedName("linkUrl")
    val linkUrl: String? = null
)
