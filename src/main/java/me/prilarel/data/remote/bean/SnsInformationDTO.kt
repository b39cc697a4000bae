/*
 * Carries the same JSON keys as SnsInfoDTO, but its numeric fields are non-null Ints.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Each Int defaults to 0, so an absent snsId, status, noProcess or actionNumber reads as 0, the
 * same as a sent zero.
 */
data class SnsInformationDTO(
    @SerializedName("snsId")
    val snsId: Int = 0,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("authToken")
    val authToken: String? = null,
    @SerializedName("authTokenExpired")
    val authTokenExpired: String? = null,
    @SerializedName("authTokenSecret")
    val authTokenSecret: String? = null,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("noProcess")
    val noProcess: Int = 0,
    @SerializedName("actionNumber")
    val actionNumber: Int = 0,
)
