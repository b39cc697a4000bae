/*
 * Gson-bound note with title, description and optional links; JSON keys that are absent stay null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class NoteMessageDTO(
    @SerializedName("title") val title : String? = null,
    @SerializedName("description") val description : String? = null,
    @SerializedName("links") val links : List<LinkMessageDTO>? = null
)
