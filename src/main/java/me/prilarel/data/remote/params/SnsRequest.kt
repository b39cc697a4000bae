/*
 * Holds the fields of an Sns account request as a Gson-mapped data class whose JSON keys match the
 * property names.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * Int fields default to 0 and strings to null, so an unset number is still sent as 0, while an
 * unset string is dropped by default Gson.
 */
data class SnsRequest(
    @SerializedName("snsId")
    var snsId: Int? = 0,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("authToken")
    var authToken: String? = null,
    @SerializedName("authTokenExpired")
    var authTokenExpired: String? = null,
    @SerializedName("authTokenSecret")
    var authTokenSecret: String? = null,
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("actionNumber")
    var actionNumber: Int? = 0
)
