/*
 * Holds an auth token, its type and login identifiers, with authType as a String rather than the
 * Int used in MemberInfoDTO.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class MemberPersonalAuthDTO(
    @c_2("authToken") val authToken: String? = null,
    @c_2("authType") val authType: String? = null,
    @c_2("loginTel") val loginTel: String? = null,
    @c_2("loginId") val loginId: String? = null
)
