/*
 * Gson model for one usage description: a title, a list of description lines, image and link URLs,
 * and buttons, each read from its annotated JSON key.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class UseDescriptionDataDTO(
    @SerializedName(value = "title")
    val title: String? = null,

    @SerializedName(value = "description")
    val description: List<String>? = null,

    @SerializedName(value = "imageUrl")
    val imageUrl: String? = null,

    @SerializedName(value = "linkUrl")
    val linkUrl: String? = null,

    @SerializedName(value = "button")
    val listButtonDataDTO: List<DescriptionButtonDataDTO>? = null,
)
