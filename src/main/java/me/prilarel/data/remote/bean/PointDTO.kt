/*
 * Holds a point balance parsed from JSON by Gson, with expiry details and an optional nested
 * notice.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a JSON object without a balance key leaves balance at 0 rather
 * than null.
 */
data class PointDTO(
    @SerializedName("balance")
    val balance: Int? = 0,
    @SerializedName("expireType")
    val expireType: String? = null,
    @SerializedName("expireDate")
    val expireDate: String? = null,
    @SerializedName("notice")
    val notice: NoticeHomeResultDTO? = null,
)
