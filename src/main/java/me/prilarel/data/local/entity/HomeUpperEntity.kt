/*
 * Gson model for one upper home-menu entry: the subcategory keys plus an iconPath object holding
 * blue, pink and red path strings.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class HomeUpperEntity(
    @SerializedName("iconPath")
    val iconPath: HomeIconPathEntity? = null,
    @SerializedName("index")
    val index: Int? = 0,
    @SerializedName("menuId")
    val menuId: String? = null,
    @SerializedName("menuName")
    val menuName: String? = null,
    @SerializedName("notesCheck")
    val notesCheck: Boolean? = false,
    @SerializedName("pathOrLink")
    val pathOrLink: String? = null
)
