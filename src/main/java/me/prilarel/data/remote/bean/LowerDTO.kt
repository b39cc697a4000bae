/*
 * Gson maps a category with its name, index and SubCategoryDTO list; a missing index reads 0.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class LowerDTO(
    @c_2("catergory_name")
    val catergoryName: String? = null,
    @c_2("index")
    val index: Int? = 0,
    @c_2("sub_catergory")
    val subCategories: List<SubCategoryDTO>? = null
)
