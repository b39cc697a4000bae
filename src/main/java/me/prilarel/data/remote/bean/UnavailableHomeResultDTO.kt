package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Functions the home information marks unavailable, and how the app behaves for them.
 */
data class UnavailableHomeResultDTO(
    @SerializedName("behavior") val behavior: String? = null,
    @SerializedName("functionId") val functionId: List<String>? = null
)
