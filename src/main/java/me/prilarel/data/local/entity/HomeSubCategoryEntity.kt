/*
 * Gson model for one subcategory entry: index, menu id and name, a notesCheck flag and a path or
 * link string.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class HomeSubCategoryEntity(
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
