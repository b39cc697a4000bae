/*
 * Title and description pair read from JSON, and both are nullable.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class MessageDataEntity(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
)
