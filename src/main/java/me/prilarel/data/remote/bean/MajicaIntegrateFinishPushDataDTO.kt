package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * A notification announced by a finished card integration.
 */
data class MajicaIntegrateFinishPushDataDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null
)
