/*
 * Gson model holding a title and description read from a JSON note object.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class NordeVexCompletionNoteDTO(
    @c_2("title")
    val title: String? = null,
    @c_2("description")
    val description: String? = null,
)
