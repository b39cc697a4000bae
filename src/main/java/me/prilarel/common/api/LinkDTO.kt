/*
 * Holds a title and URL pair parsed from JSON, both defaulting to empty strings.
 */
package me.prilarel.common.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinkDTO(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("url")
    val url: String = ""
)
