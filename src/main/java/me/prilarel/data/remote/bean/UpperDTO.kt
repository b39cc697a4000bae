/*
 * Gson-mapped menu entry with icon, position, id, name, notes flag and path or link; nested icon
 * JSON becomes an IconPathDTO.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * index defaults to 0 and notesCheck to false, but an explicit JSON null still leaves them null.
 */
data class UpperDTO(

    @SerializedName("icon_path")
    val iconPath: IconPathDTO? = null,
    @SerializedName("index")
    val index: Int? = 0,
    @SerializedName("menu_id")
    val menuId: String? = null,
    @SerializedName("menu_name")
    val menuName: String? = null,
    @SerializedName("notes_check")
    val notesCheck: Boolean?  = false,
    @SerializedName("path_or_link")
    val pathOrLink: String? = null,
)
