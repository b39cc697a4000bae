/*
 * Holds a store's flyer url and its openinglabel value, each null when absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class StoreFlyerDTO(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("openinglabel")
    val openingLabel: Int? = null
)
