/*
 * Mutable Gson request body; loginStatus is sent as mode and registeredFlg as sendFlg, which is
 * optional.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class MailAuthParams(
    @SerializedName("email")
    var email: String,
    @SerializedName("mode")
    var loginStatus: String,
    @SerializedName("sendFlg")
    var registeredFlg: String? = null
)
