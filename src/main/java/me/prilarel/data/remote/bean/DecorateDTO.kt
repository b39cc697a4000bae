package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * A decorated text of the registration result's bottom block, with its colour and size.
 */
data class DecorateDTO(
    @SerializedName("description") val description: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("size") val size: String? = null
)
