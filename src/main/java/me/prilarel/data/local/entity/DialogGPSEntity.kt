/*
 * Gson model for a dialog: JSON keys title, description and image map onto nullable properties.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class DialogGPSEntity(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: List<ImageGPSEntity>? = null
)
