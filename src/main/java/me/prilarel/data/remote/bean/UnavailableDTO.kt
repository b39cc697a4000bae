package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Functions the registration result marks unavailable, how the app behaves for them and the
 * screen it shows instead.
 */
data class UnavailableDTO(
    @SerializedName("functionId") val functionId: List<String>? = null,
    @SerializedName("behavior") val behavior: String? = null,
    @SerializedName("screen") val screen: UnavailableScreenDTO? = null
)
