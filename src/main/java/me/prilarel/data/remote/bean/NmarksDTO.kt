package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The unread mark of one message tab: its label, the mark type and the count.
 */
data class NmarksDTO(
    @SerializedName("label") val label: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: Int? = null
)
