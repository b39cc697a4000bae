package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The dialogs of the warning message answer; only the store search GPS guide is read.
 */
data class DialogDTO(
    @SerializedName("reg_store_search_gps_guide_popup") val dialogDataDTO: DialogDataDTO? = null
)
