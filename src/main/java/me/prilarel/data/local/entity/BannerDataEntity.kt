/*
 * Describes one parsed banner: a nullable title and description, plus an optional list of image
 * entries.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class BannerDataEntity(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: List<ImageDataEntity>? = null
)
