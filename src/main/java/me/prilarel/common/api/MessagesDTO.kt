/*
 * Carries a title, a description and an integer popup value from JSON; absent keys keep their
 * defaults.
 */
package me.prilarel.common.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MessagesDTO (
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("popup")
    val popup: Int = 0
)
