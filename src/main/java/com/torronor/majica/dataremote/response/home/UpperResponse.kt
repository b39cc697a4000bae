/*
 * Describes one home-screen menu entry decoded from JSON by Moshi, mapping its snake_case keys
 * onto Kotlin properties that are all nullable and default to null.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class UpperResponse(
    @JsonFieldName(name = "icon_path")
    val iconPath: IconPath? = null,
    @JsonFieldName(name = "index")
    val index: Int? = null,
    @JsonFieldName(name = "menu_id")
    val menuId: String? = null,
    @JsonFieldName(name = "menu_name")
    val menuName: String? = null,
    @JsonFieldName(name = "notes_check")
    val notesCheck: Boolean? = null,
    @JsonFieldName(name = "path_or_link")
    val pathOrLink: String? = null
)
