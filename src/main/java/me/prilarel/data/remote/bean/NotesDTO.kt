/*
 * Gson fills this holder from a note object, with its checkbox and button entries read into nested
 * DTO types.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class NotesDTO (
    @SerializedName("title")
    val title : String? = null,
    @SerializedName("description")
    val description : String? = null,
    @SerializedName("checkbox")
    val checkBox : CheckBoxDTO? = null,
    @SerializedName("button")
    val button : ButtonDTO? = null
)
