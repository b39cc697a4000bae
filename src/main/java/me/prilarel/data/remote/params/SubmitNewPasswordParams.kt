/*
 * Packs a new password with a birthday, an auth token and device details into one Gson-mapped
 * request body.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * Only token has no default, so it must always be given; every other field starts null and may be
 * left out of the JSON.
 */
data class  SubmitNewPasswordParams (
    @SerializedName("newpassword")
    val newPassword: String? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("authtoken")
    val token: String,
    @SerializedName("objectid")
    val objectId: String? = null,
    @SerializedName("popinfoid")
    val popinfoId: String? = null,
    @SerializedName("devicetoken")
    val deviceToken: String? = null,
    @SerializedName("devicetype")
    val deviceType: String? = null
)
