/*
 * Models a JSON object read with Gson, in which each annotated key maps to one optional nested
 * message object. Callers read the property for the key they need and must handle null, because an
 * absent key leaves its property null.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * can use. JSON keys not listed here are ignored. The conf_user key alone is typed as
 * MessageDataEntity, so its JSON shape follows that type.
 */
data class NoteDataEntity(
    @SerializedName("login_auth_card")
    val loginAuthCard: NoteMessageEntity? = null,

    @SerializedName("login_auth_uidpass")
    val loginUidPass: NoteMessageEntity? = null,

    @SerializedName("loginforgot_uidconf_method_select")
    val loginForgotUidConfMethod: NoteMessageEntity? = null,

    @SerializedName("loginforgot_uidconf_mobile_input")
    val loginForgotUidConfMobile: NoteMessageEntity? = null,

    @SerializedName("loginforgot_uidconf_email_input")
    val loginForgotUidConfEmail: NoteMessageEntity? = null,

    @SerializedName("ucscl_reg_shift_confirm")
    val ucsclRegShiftConfirm: NoteMessageEntity? = null,

    @SerializedName("vist_ucscl_reg_shift_confirm")
    val vistUcsclRegShiftConfirm: NoteMessageEntity? = null,

    @SerializedName("mcl_reg_identifi_mobile_input")
    val mclRegIdentifyMobileInput: NoteMessageEntity? = null,

    @SerializedName("login_auth_mobile")
    val loginAuthMobile: NoteMessageEntity? = null,

    @SerializedName("conf_user")
    val confUser: MessageDataEntity? = null,

    @SerializedName("reg_auth_card")
    val regAuthCard: NoteMessageEntity? = null,

    @SerializedName("reg_identifi_mobile_input")
    val regIdentifyMobileInput: NoteMessageEntity? = null,

    @SerializedName("reg_identifi_email_input")
    val regIdentifiEmailInput: NoteMessageEntity? = null,

    @SerializedName("mcl_reg_identifi_email_input")
    val mclRegIdentifiEmailInput: NoteMessageEntity? = null,

    @SerializedName("login_auth_mail")
    val loginAuthMail: NoteMessageEntity? = null,

    @SerializedName("passforgot_mobile_auth")
    val passforgotMobileAuth: NoteMessageEntity? = null,

    @SerializedName("passforgot_email_auth")
    val passforgotEmailAuth: NoteMessageEntity? = null,

    @SerializedName("reg_auth_card_mdc")
    val regAuthCardMdc: NoteMessageEntity? = null,

    @SerializedName("login_auth_card_mdc")
    val loginAuthCardMdc: NoteMessageEntity? = null,

    ) {
}
