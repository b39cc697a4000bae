package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The note shown after the UCS linkage.
 */
data class NordeVexNoteDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
)
