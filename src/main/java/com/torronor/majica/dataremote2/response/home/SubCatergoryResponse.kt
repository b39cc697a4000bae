/*
 * Describes one menu entry decoded from JSON: an index, an id, a name, a notes flag and a path or
 * link, all nullable with null defaults.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SubCatergoryResponse(
    @f_2(name = "index") val index : Int? = null,
    @f_2(name = "menu_id") val menuId: String? = null,
    @f_2(name = "menu_name") val menuName : String? = null,
    @f_2(name = "notes_check") val notesCheck: Boolean? = null,
    @f_2(name = "path_or_link") val pathOrLink : String? = null,
)
