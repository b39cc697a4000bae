/*
 * Parses a JSON payload with two optional menu lists into nested data classes; each list and every
 * entry field may be null, so callers must check before use.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class ECResponse(
    @JsonFieldName(name = "global_menu")
    val globalMenu: List<GlobalMenu>? = null,
    @JsonFieldName(name = "menu_list")
    val menuList: List<Menu>? = null
){
    /**
     * Entries of global_menu, which carry a camera_consent_off_link key in addition to the keys
     * that Menu has.
     */
    @Keep
    data class GlobalMenu(
        @JsonFieldName(name = "camera_consent_off_link")
        val cameraConsentOffLink: String? = null,
        @JsonFieldName(name = "menu_id")
        val menuId: String? = null,
        @JsonFieldName(name = "menu_name")
        val menuName: String? = null,
        @JsonFieldName(name = "path_or_link")
        val pathOrLink: String? = null
    )

    /**
     * Entries of menu_list, which is kept as its own type separate from GlobalMenu.
     */
    @Keep
    data class Menu(
        @JsonFieldName(name = "menu_id")
        val menuId: String? = null,
        @JsonFieldName(name = "menu_name")
        val menuName: String? = null,
        @JsonFieldName(name = "path_or_link")
        val pathOrLink: String? = null
    )
}
