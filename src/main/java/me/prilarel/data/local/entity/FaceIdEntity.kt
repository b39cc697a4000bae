/*
 * Gson model mapping JSON keys description and title to nullable strings.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class FaceIdEntity(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null
)
