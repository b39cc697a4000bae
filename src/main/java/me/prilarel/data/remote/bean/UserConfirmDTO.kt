/*
 * Gson model of a user confirmation response: member and registration-text objects, an
 * authentication flag, card, PIN, password and terminal values, group and store ids with a store
 * name, a hospital-registration flag, auth type, login id and phone, email, and store and
 * anniversary messages.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so callers must null-check each one; this
 * includes the Boolean flags, which can be true, false or null.
 */
data class UserConfirmDTO(

    @SerializedName(value = "member")
    val member: MemberInfoDTO?,

    @SerializedName(value = "registrationText")
    val registrationText: RegistrationMessageDTO?,

    @SerializedName(value = "authentication")
    val authentication: Boolean?,

    @SerializedName(value = "cardno")
    val cardNo: String?,

    @SerializedName(value = "pinno")
    val pinNo: String?,

    @SerializedName(value = "password")
    val password: String?,

    @SerializedName(value = "termid")
    val termId: String?,

    @SerializedName(value = "groupId")
    val groupId: Int?,

    @SerializedName(value = "storeId")
    val storeId: Int?,

    @SerializedName(value = "serialStoreId")
    val serialStoreId: Int?,

    @SerializedName(value = "stroreName") // JSONの表記ミスに合わせています
    val storeName: String?,

    @SerializedName(value = "isResgisterHopital") // JSONの表記ミスに合わせています
    val isRegisterHospital: Boolean?,

    @SerializedName(value = "authType")
    val authType: Int?,

    @SerializedName(value = "loginid")
    val loginId: String?,

    @SerializedName(value = "logintel")
    val loginTel: String?,

    @SerializedName(value = "email")
    val email: String?,

    @SerializedName(value = "storeMessage")
    val storeMessage: String?,

    @SerializedName(value = "anniversaryMessage")
    val anniversaryMessage: String?
)
