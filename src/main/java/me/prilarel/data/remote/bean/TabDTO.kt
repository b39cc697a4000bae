package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * A tab of the store information page: its place, name and the page it shows.
 */
data class TabDTO(
    @SerializedName("index") val index: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("linkUrl") val linkUrl: String? = null
)
