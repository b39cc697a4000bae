/*
 * Holds the title and description text for a face ID item; both are nullable.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class FaceIdDTO(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null
)
