/*
 * Member login record parsed by Gson; authType is a nullable Int, so a missing key yields null,
 * not 0.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class MemberDTO(
    @SerializedName("authToken")
    val authToken: String? = null,

    @SerializedName("authType")
    val authType: Int? = null,

    @SerializedName("loginId")
    val loginId: String? = null,

    @SerializedName("tel")
    val tel: String? = null
)
