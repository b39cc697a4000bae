package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * A note of a member answer: a title and its text.
 */
data class NoteDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
)
