/*
 * Bundles member, registration, authentication, card, store and login details into one plain
 * value.
 */
package me.prilarel.domain.pojo

/**
 * Has no defaults and is not Parcelable; only member and registrationText accept null.
 */
data class UserConfirm(
    val member: MemberInfo?,
    val registrationText: RegistrationMessage?,
    val authentication: Boolean,
    val cardNo: String,
    val pinNo: String,
    val password: String,
    val termId: String,
    val groupId: Int,
    val storeId: Int,
    val serialStoreId: Int,
    val storeName: String,
    val isRegisterHospital: Boolean,
    val authType: Int,
    val loginId: String,
    val loginTel : String,
    val email: String,
    val storeMessage: String,
    val anniversaryMessage: String
)
