/*
 * Gson reads a configuration payload into this class, with forceUpdate parsed as its own nested
 * ForceUpdateDTO object.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave the matching fields null.
 */
data class ConfigDTO(
    @SerializedName("underReviewFlg")
    val underReviewFlg: Boolean? = null,
    @SerializedName("updates")
    val updates: String? = null,
    @SerializedName("notificationInterval")
    val notificationInterval: Int? = null,
    @SerializedName("callCenterTel")
    val callCenterTel: String? = null,
    @SerializedName("forceUpdate")
    val forceUpdate: ForceUpdateDTO? = null
)
