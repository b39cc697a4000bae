/*
 * Force-update payload made of a status string and an optional PopupNoticeDTO notice.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ForceUpdateDTO(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("notice")
    val notice: PopupNoticeDTO? = null
)
