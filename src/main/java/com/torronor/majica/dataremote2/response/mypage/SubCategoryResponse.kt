/*
 * Describes one menu entry with a visibility flag and an index, with Moshi mapping snake_case JSON
 * keys such as menu_id onto camelCase properties.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SubCategoryResponse(
    @f_2(name = "menu_id") val menuId: String,
    @f_2(name = "menu_name") val menuName: String,
    @f_2(name = "icon_path") val iconPath: String,
    @f_2(name = "path_or_link") val pathOrLink: String,
    @f_2(name = "is_visible") val isVisible: Boolean,
    @f_2(name = "index") val index: Int
)
