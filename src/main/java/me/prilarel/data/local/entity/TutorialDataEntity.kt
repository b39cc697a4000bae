/*
 * Holds one tutorial step from JSON: a title, a description and an optional list of image
 * entities.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class TutorialDataEntity(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: List<ImageDataEntity>? = null
)
