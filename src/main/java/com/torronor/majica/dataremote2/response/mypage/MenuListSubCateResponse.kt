/*
 * Wraps a sub-category list sent under the menu_list key.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

@Keep
data class MenuListSubCateResponse(
    @com.squareup.moshi.Json(name = "menu_list") val menuList: List<SubCategoryResponse>
)
