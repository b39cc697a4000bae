/*
 * Pairs the old and new password, both required, under the Gson keys oldpassword and newpassword.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class ChangePassParam(
    @SerializedName("oldpassword")
    val oldPassword: String,
    @SerializedName("newpassword")
    val newPassword: String,
)
