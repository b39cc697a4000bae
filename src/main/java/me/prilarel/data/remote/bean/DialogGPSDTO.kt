/*
 * Holds a dialog's title, description and image list as parsed from JSON by Gson.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class DialogGPSDTO(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: List<ImageGPSDTO>? = null
)
