/*
 * Holds an explanation plus a link's title and URL, mapped from snake_case JSON keys.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class EGiftErrorDTO(
    @SerializedName("explanation")
    val explanation: String? = null,
    @SerializedName("link_title")
    val linkTitle: String? = null,
    @SerializedName("link_url")
    val linkUrl: String? = null
)
