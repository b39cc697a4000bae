/*
 * Holds a title and description pair read from JSON, both nullable.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class TouchIdEntity(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null
)
