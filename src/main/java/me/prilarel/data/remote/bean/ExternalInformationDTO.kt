/*
 * Describes an external reference: a service name, a path or link read from the "path_or_link"
 * key, and notes.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ExternalInformationDTO(
    @SerializedName("service")
    val service: String? = null,
    @SerializedName("path_or_link")
    val pathOrLink: String? = null,
    @SerializedName("notes")
    val notes: NotesDTO? = null
)
