/*
 * Gson-mapped usage description with a title, image and link URLs, ButtonDTO buttons and
 * description lines.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Both the description list and each line in it may be null, so readers check both.
 */
data class UseDescriptionDTO(
    @SerializedName("button")
    val button: List<ButtonDTO>? = null,
    @SerializedName("description")
    val description: List<String?>? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("linkUrl")
    val linkUrl: String? = null,
    @SerializedName("title")
    val title: String? = null
)
