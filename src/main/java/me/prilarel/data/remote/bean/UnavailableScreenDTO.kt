package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The screen shown for an unavailable function, with its buttons.
 */
data class UnavailableScreenDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("buttons") val buttons: List<UnavailableScreenButtonDTO>? = null
)
