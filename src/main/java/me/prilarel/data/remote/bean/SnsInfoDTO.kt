/*
 * Holds one SNS account entry parsed by Gson: ids, status, user name and auth token fields, with
 * the expiry left as a raw string.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Nullable defaults let callers tell a missing key from an explicit zero.
 */
data class SnsInfoDTO(
    @SerializedName("snsId")
    val snsId: Int? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("authToken")
    val authToken: String? = null,
    @SerializedName("authTokenExpired")
    val authTokenExpired: String? = null,
    @SerializedName("authTokenSecret")
    val authTokenSecret: String? = null,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("noProcess")
    val noProcess: Int? = null,
    @SerializedName("actionNumber")
    val actionNumber: Int? = null
)
