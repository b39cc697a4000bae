/*
 * Outermost dialog level: reg_store_search_gps_guide_popup, then code, then gps_approve.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class DialogEntity (
    @SerializedName("reg_store_search_gps_guide_popup")
    val dialogDataEntity: DialogDataEntity? = null
)
