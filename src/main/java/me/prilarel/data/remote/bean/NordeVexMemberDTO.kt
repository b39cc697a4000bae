package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The member part of the UCS linkage answer.
 */
data class NordeVexMemberDTO(
    @SerializedName("authToken") val authToken: String? = null
)
