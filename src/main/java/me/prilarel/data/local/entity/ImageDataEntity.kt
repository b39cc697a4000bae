/*
 * Holds an image's path, link and description, all nullable and read by Gson.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class ImageDataEntity(
    @SerializedName("path") val path: String?,
    @SerializedName("linkUrl") val linkUrl: String?,
    val description: String?
)
