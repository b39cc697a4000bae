/*
 * Gson-mapped result of a registration-info update, holding one nullable isAuthTokenExpired flag.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class UpdateRegisterInfoResultDTO (
    @SerializedName("isAuthTokenExpired")
    var isAuthTokenExpired: Boolean? = null
)
