package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * A button of the unavailable screen: its text and the URL it opens.
 */
data class UnavailableScreenButtonDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("url") val url: String? = null
)
