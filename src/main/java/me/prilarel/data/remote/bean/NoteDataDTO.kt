/*
 * Holds one parsed JSON object whose snake_case keys Gson binds to camelCase properties through
 * @SerializedName. The Kotlin property names can be renamed freely, but each key string must match
 * the payload exactly or that property stays unset. Every key is read as a NoteMessageDTO except
 * conf_user, which is read as a MessageDataDTO.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key that is missing from the JSON or sent
 * as null leaves its property null, and callers must null-check each one; as a data class it
 * compares and copies across all nineteen fields.
 */
data class NoteDataDTO (
    @SerializedName("login_auth_card") val loginAuthCard : NoteMessageDTO? = null,
    @SerializedName("login_auth_uidpass") val loginUidPass : NoteMessageDTO? = null,
    @SerializedName("loginforgot_uidconf_method_select") val loginForgotUidConfMethod : NoteMessageDTO? = null,
    @SerializedName("loginforgot_uidconf_mobile_input") val loginForgotUidConfMobile : NoteMessageDTO? = null,
    @SerializedName("loginforgot_uidconf_email_input") val loginForgotUidConfEmail : NoteMessageDTO? = null,
    @SerializedName("ucscl_reg_shift_confirm") val ucsclRegShiftConfirm : NoteMessageDTO? = null,
    @SerializedName("vist_ucscl_reg_shift_confirm") val vistUcsclRegShiftConfirm : NoteMessageDTO? = null,
    @SerializedName("mcl_reg_identifi_mobile_input") val mclRegIdentifyMobileInput : NoteMessageDTO? = null,
    @SerializedName("login_auth_mobile") val loginAuthMobile : NoteMessageDTO? = null,
    @SerializedName("conf_user") val confUser : MessageDataDTO? = null,
    @SerializedName("reg_auth_card") val regAuthCard : NoteMessageDTO? = null,
    @SerializedName("reg_identifi_mobile_input") val regIdentifyMobileInput : NoteMessageDTO? = null,
    @SerializedName("reg_identifi_email_input") val regIdentifiEmailInput : NoteMessageDTO? = null,
    @SerializedName("mcl_reg_identifi_email_input") val mclRegIdentifiEmailInput : NoteMessageDTO? = null,
    @SerializedName("login_auth_mail") val loginAuthMail : NoteMessageDTO? = null,
    @SerializedName("passforgot_mobile_auth") val passforgotMobileAuth : NoteMessageDTO? = null,
    @SerializedName("passforgot_email_auth") val passforgotEmailAuth : NoteMessageDTO? = null,
    @SerializedName("reg_auth_card_mdc") val regAuthCardMdc : NoteMessageDTO? = null,
    @SerializedName("login_auth_card_mdc") val loginAuthCardMdc : NoteMessageDTO? = null
)
