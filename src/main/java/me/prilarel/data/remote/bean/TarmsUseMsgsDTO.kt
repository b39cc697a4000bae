package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Carries up to three text lines, line1 to line3, each null when missing from the JSON.
 */
data class TarmsUseMsgsDTO(
    @SerializedName("line1")
    val line1: String? = null,
    @SerializedName("line2")
    val line2: String? = null,
    @SerializedName("line3")
    val line3: String? = null
)
