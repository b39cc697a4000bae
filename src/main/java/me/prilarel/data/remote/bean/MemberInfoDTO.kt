/*
 * Carries a member's profile, favourite stores, SNS links and login credentials as one Gson-mapped
 * record, with each property bound to its JSON key through SerializedName, imported under the
 * alias c_2.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Keys directmailFlg, directmailFlgDefault and logintel map to differently cased properties
 * (directMailFlg, directMailFlgDefault, loginTel), so renaming a property leaves the wire name
 * unchanged. Because every parameter has a default, Kotlin also emits a no-argument constructor,
 * and a missing key leaves null, false, or true for the three anniversary modify flags.
 */
data class MemberInfoDTO(
    @c_2("birthday") val birthday: String? = null,
    @c_2("lastName") val lastName: String? = null,
    @c_2("zipCode1") val zipCode1: String? = null,
    @c_2("zipCode2") val zipCode2: String? = null,
    @c_2("town") val town: String? = null,
    @c_2("city") val city: String? = null,
    @c_2("sex") val sex: String? = null,
    @c_2("anniversary1ModifyFlg") val anniversary1ModifyFlg: Boolean = true,
    @c_2("prefName") val prefName: String? = null,
    @c_2("hospitalName") val hospitalName: String? = null,
    @c_2("lastNameKana") val lastNameKana: String? = null,
    @c_2("firstNameKana") val firstNameKana: String? = null,
    @c_2("anniversary2ModifyFlg") val anniversary2ModifyFlg: Boolean = true,
    @c_2("firstName") val firstName: String? = null,
    @c_2("contactFlg") val contactFlg: Boolean = false,
    /*お気に入り店舗*/
    @c_2("mystore") val mystore: List<MyStoreDTO>? = null,
    @c_2("tel") val tel: String? = null,
    @c_2("anniversary3ModifyFlg") val anniversary3ModifyFlg: Boolean = true,
    @c_2("anniversary3") val anniversary3: String? = null,
    @c_2("anniversary2") val anniversary2: String? = null,
    @c_2("anniversary1") val anniversary1: String? = null,
    @c_2("cdmMemberFlg") val cdmMemberFlg: Boolean = false,
    @c_2("directmailFlg") val directMailFlg: String? = null,
    @c_2("directmailFlgDefault") val directMailFlgDefault: String? = null,
    @c_2("sns") val sns: List<SnsInformationDTO>? = null,
    @c_2("logintel") val loginTel: String? = null,
    @c_2("email") val email: String? = null,
    @c_2("authToken") val authToken: String? = null,
    @c_2("authType") val authType: Int? = null
)
