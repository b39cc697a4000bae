/*
 * Holds member data as plain immutable values: the outer record carries flags and an optional
 * token, and wraps a nested member profile that may hold a list of stores. Every field is
 * nullable, so readers must handle absent values at each level.
 */
package com.torronor.majica.domain2.model

/**
 * The generated equality and copy cover all seven fields, and the direct mail flag is kept as a
 * String beside its Boolean default.
 */
data class PDLMemberInfo(
    val authToken: String?,
    val isAppMember: Boolean?,
    val contactFlg: Boolean?,
    val member: PDLMember?,
    val cdmMemberFlg: Boolean?,
    val directMailFlg: String?,
    val directMailFlgDefault: Boolean?
) {
    /**
     * Only sex, loginId, loginTel, authType, nickname, email and myStore default to null and may
     * be omitted; every other field must be passed, even as null.
     */
    data class PDLMember (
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
        val loginId: String? = null,
        val loginTel: String? = null,
        val authType: Int? = null,
        val nickname: String? = null,
        val email: String? = null,
        val myStore: List<PDLMyStore>? = null
    )
    /**
     * No field has a default, so all twelve must be given when constructing.
     */
    data class PDLMyStore(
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
