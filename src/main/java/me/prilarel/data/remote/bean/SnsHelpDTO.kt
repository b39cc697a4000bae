/*
 * Holds a help link's caption and url from Gson, each null when absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class SnsHelpDTO(
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("url")
    val url: String? = null
)
