/*
 * Describes the JSON body of a member-info response: an auth token, an app-membership flag and a
 * nested member profile with name, kana, address, contact and store data. Each property takes its
 * JSON key from the Moshi Json annotation, imported under an alias, and every key matches its
 * Kotlin property name.
 */
package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Only these three top-level properties are non-nullable; every field of Member and Mystore
 * accepts null.
 */
@Keep
data class MemberInfoResponse(

    @f_2(name = "authToken") val authToken: String,

    @f_2(name = "isAppMember") val isAppMember: Boolean,

    @f_2(name = "member") val member: Member
) {

    /**
     * Six fields default to null when omitted from a constructor call (sex, nickname, email,
     * mystore, contactFlg, hospitalName); the name, birthday and address fields have no default
     * and must be passed.
     */
    @Keep
    data class Member(

        @f_2(name = "sex") val sex: String? = null,

        @f_2(name = "birthday") val birthday: String?,

        @f_2(name = "firstName") val firstName: String?,

        @f_2(name = "lastName") val lastName: String?,

        @f_2(name = "firstNameKana") val firstNameKana: String?,

        @f_2(name = "lastNameKana") val lastNameKana: String?,

        @f_2(name = "zipCode1") val zipCode1: String?,

        @f_2(name = "zipCode2") val zipCode2: String?,

        @f_2(name = "prefName") val prefName: String?,

        @f_2(name = "city") val city: String?,

        @f_2(name = "town") val town: String?,

        @f_2(name = "nickname") val nickname: String? = null,

        @f_2(name = "email") val email: String? = null,

        @f_2(name = "mystore") val mystore: List<Mystore>? = null,

        @f_2(name = "contactFlg") val contactFlg: Boolean? = null,

        @f_2(name = "hospitalName") val hospitalName: String? = null
    ) {

        /**
         * One store in the member's list; no field has a default, and memberId is a Long while the
         * other ids are Int.
         */
        @Keep
        data class Mystore(

            @f_2(name = "groupId") val groupId: Int?,

            @f_2(name = "storeId") val storeId: Int?,

            @f_2(name = "serialStoreId") val serialStoreId: Int?,

            @f_2(name = "name") val name: String?,

            @f_2(name = "shortName") val shortName: String?,

            @f_2(name = "businessCategory") val businessCategory: Int?,

            @f_2(name = "businessGroupId") val businessGroupId: Int?,

            @f_2(name = "favoriteFlg") val favoriteFlg: Boolean?,

            @f_2(name = "memberId") val memberId: Long?,

            @f_2(name = "title") val title: String?,

            @f_2(name = "zipcode") val zipcode: String?,

            @f_2(name = "address") val address: String?,

            @f_2(name = "prefId") val prefId: Int?,

            @f_2(name = "isMyStore") val isMyStore: Boolean?,

            @f_2(name = "useLocalImage") val useLocalImage: Boolean?,

            @f_2(name = "index") val index: Int?,

            @f_2(name = "url") val url: String?
        )
    }
}
