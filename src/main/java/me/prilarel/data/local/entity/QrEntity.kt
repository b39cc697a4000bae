/*
 * Holds a QR block from JSON: the data string with a title and description, all nullable.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class QrEntity(
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null
)
