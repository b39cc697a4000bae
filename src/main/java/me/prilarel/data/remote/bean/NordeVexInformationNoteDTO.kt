package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as NordeVexCompletionNoteDTO; both fields default to null.
 */
data class NordeVexInformationNoteDTO(
    @c_2("title")
    val title: String? = null,
    @c_2("description")
    val description: String? = null,
)
