/*
 * Holds a button caption and url read by Gson, both defaulting to empty strings.
 */
package me.prilarel.common.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ButtonRespondDTO(
    @SerializedName("caption")
    val caption: String = "",
    @SerializedName("url")
    val url: String = ""
)
