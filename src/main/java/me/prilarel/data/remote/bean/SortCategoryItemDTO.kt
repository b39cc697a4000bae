/*
 * One sort option from JSON: a title paired with its code.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class SortCategoryItemDTO (
	@SerializedName("title") val title : String? = null,
	@SerializedName("code") val code : String? = null
)
