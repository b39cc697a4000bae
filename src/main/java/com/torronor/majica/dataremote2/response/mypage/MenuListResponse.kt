package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

/**
 * Both spellings of the category and sub-category keys are mapped and nullable, so readers must
 * check each pair.
 */
@Keep
data class MenuListResponse(
    @si.f_2(name = "catergory_name") val catergoryName: String?,
    @si.f_2(name = "category_name") val categoryName: String?,
    @si.f_2(name = "index") val index: Int,
    @si.f_2(name = "sub_catergory") val subCatergory: List<SubCategoryResponse>?,
    @si.f_2(name = "sub_category") val subCategory: List<SubCategoryResponse>?
)
