/*
 * Holds one Gson-read message whose title, description and link list are each null when absent.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class NoteMessageEntity(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("links")
    val links: List<LinkMessageEntity>? = null
) {
}
