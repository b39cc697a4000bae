/*
 * Maps a member-information JSON response onto Kotlin data classes, with the Json annotation
 * (imported as f_2) naming each wire key. The top-level response carries an auth token and several
 * flags beside one nested member, whose optional store list holds store entries. Every property is
 * nullable, so callers must handle null for any field.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Keep stops the shrinker from removing or renaming this class, so adapters that read it by
 * reflection still match the JSON. Some wire keys differ in case from their properties, such as
 * directmailFlg and directMailFlg; parsing follows the annotation string, not the property name.
 * Note that directMailFlg is a String while directMailFlgDefault is a Boolean.
 */
@Keep
data class PDLMemberInformationResponse(
    @f_2(name = "authToken")
    val authToken: String?,
    @f_2(name = "isAppMember")
    val isAppMember: Boolean?,
    @f_2(name = "contactFlg")
    val contactFlg: Boolean?,
    @f_2(name = "member")
    val member: PDLMember?,
    @f_2(name = "cdmMemberFlg")
    val cdmMemberFlg: Boolean?,
    @f_2(name = "directmailFlg")
    val directMailFlg: String?,
    @f_2(name = "directmailFlgDefault")
    val directMailFlgDefault: Boolean?
) {
    /**
     * Only the fields after tel, plus sex, have null defaults, so Kotlin code that builds this
     * class must pass the other fields.
     */
    @Keep
    data class PDLMember(
        @f_2(name = "sex")
        val sex: String? = null,
        @f_2(name = "birthday")
        val birthday: String?,
        @f_2(name = "firstName")
        val firstName: String?,
        @f_2(name = "lastName")
        val lastName: String?,
        @f_2(name = "firstNameKana")
        val firstNameKana: String?,
        @f_2(name = "lastNameKana")
        val lastNameKana: String?,
        @f_2(name = "zipCode1")
        val zipCode1: String?,
        @f_2(name = "zipCode2")
        val zipCode2: String?,
        @f_2(name = "prefName")
        val prefName: String?,
        @f_2(name = "city")
        val city: String?,
        @f_2(name = "town")
        val town: String?,
        @f_2(name = "tel")
        val tel: String?,
        @f_2(name = "loginId")
        val loginId: String? = null,
        @f_2(name = "logintel")
        val loginTel: String? = null,
        @f_2(name = "authType")
        val authType: Int? = null,
        @f_2(name = "nickname")
        val nickname: String? = null,
        @f_2(name = "email")
        val email: String? = null,
        @f_2(name = "mystore")
        val myStore: List<PDLMyStore>? = null
    )
    /**
     * No field has a default, so constructing one in Kotlin needs every argument, even when it is
     * null.
     */
    @Keep
    data class PDLMyStore(
        @f_2(name = "groupId")
        val groupId: Int?,
        @f_2(name = "storeId")
        val storeId: Int?,
        @f_2(name = "serialStoreId")
        val serialStoreId: Int?,
        @f_2(name = "name")
        val name: String?,
        @f_2(name = "shortName")
        val shortName: String?,
        @f_2(name = "businessCategory")
        val businessCategory: Int?,
        @f_2(name = "favoriteFlg")
        val favoriteFlg: Boolean?,
        @f_2(name = "memberId")
        val memberId: Long?,
        @f_2(name = "title")
        val title: String?,
        @f_2(name = "isMyStore")
        val isMyStore: Boolean?,
        @f_2(name = "useLocalImage")
        val useLocalImage: Boolean?,
        @f_2(name = "index")
        val index: Int?
    )
}
