/*
 * Gson parses a result popup into a numeric code, title and message, each null if absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class HomeResultPopupDTO(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null
)
