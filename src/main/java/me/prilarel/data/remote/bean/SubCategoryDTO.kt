/*
 * Maps one sub-category menu entry from snake_case JSON keys.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, absent index and notes_check read 0 and false, but an explicit
 * JSON null still gives null.
 */
data class SubCategoryDTO(
    @SerializedName("index")
    val index: Int? = 0,
    @SerializedName("menu_id")
    val menuId: String? = null,
    @SerializedName("menu_name")
    val menuName: String? = null,
    @SerializedName("notes_check")
    val notesCheck: Boolean? = false,
    @SerializedName("path_or_link")
    val pathOrLink: String? = null
)
