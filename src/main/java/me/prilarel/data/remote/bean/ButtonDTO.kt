/*
 * Gson-mapped button with a description, caption and url, each null when its JSON key is missing.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ButtonDTO(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("url")
    val url: String? = null
)
