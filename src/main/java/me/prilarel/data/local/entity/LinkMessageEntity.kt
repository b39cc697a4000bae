/*
 * Link message read from JSON, where the snake_case key replace_key maps onto replaceKey.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class LinkMessageEntity(
    @SerializedName("replace_key") val replaceKey: String?,
    @SerializedName("caption") val caption: String?,
    @SerializedName("url") val url: String?
)
