/*
 * Holds a user's authentication flags and optional member profile as immutable value objects, with
 * the member's store list nested inside it. Since these are data classes, equality and copy work
 * field by field.
 */
package com.torronor.majica.domain2.model.auth

/**
 * Every field is nullable and has no default, so all eight must be passed, null included.
 * directMailFlg is typed as a String while directMailFlgDefault is a Boolean.
 */
data class UserAuth(
    val needUserAuth: Boolean?,
    val authentication: Boolean?,
    val contactFlg: Boolean?,
    val member: Member?,
    val hospitalName: String?,
    val cdmMemberFlg: Boolean?,
    val directMailFlg: String?,
    val directMailFlgDefault: Boolean?
) {
    /**
     * authType is the only non-null field. sex, loginId, loginTel, nickname, email and myStore
     * default to null and may be omitted; all other fields must be given.
     */
    data class Member(
        val sex: String? = null,
        val birthday: String?,
        val firstName: String?,
        val lastName: String?,
        val firstNameKana: String?,
        val lastNameKana: String?,
        val zipCode1: String?,
        val zipCode2: String?,
        val prefName: String?,
        val city: String?,
        val town: String?,
        val tel: String?,
        val anniversary1: String?,
        val anniversary1ModifyFlg: Boolean?,
        val anniversary2: String?,
        val anniversary2ModifyFlg: Boolean?,
        val anniversary3: String?,
        val anniversary3ModifyFlg: Boolean?,
        val loginId: String? = null,
        val loginTel: String? = null,
        val authType: Int,
        val nickname: String? = null,
        val email: String? = null,
        val myStore: List<MyStore>? = null
    )

    /**
     * All twelve fields are nullable without defaults, so each must be passed explicitly, even
     * when null.
     */
    data class MyStore(
        val groupId: Int?,
        val storeId: Int?,
        val serialStoreId: Int?,
        val name: String?,
        val shortName: String?,
        val businessCategory: Int?,
        val favoriteFlg: Boolean?,
        val memberId: Long?,
        val title: String?,
        val isMyStore: Boolean?,
        val useLocalImage: Boolean?,
        val index: Int?
    )
}
