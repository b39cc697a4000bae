/*
 * Top-level menu payload with its categories under menu_list.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

@Keep
data class MenuResponse(
    @com.squareup.moshi.Json(name = "menu_list") val menuList: List<MenuListResponse>
)
