package com.torronor.majica.constant

import com.torronor.majica.DispScreenAuth

/**
 * Analytics names of the error popup shown when a typed password is rejected, one per
 * confirmation type (and, for CONF_AUTHEN_UPDATE, per disp screen): the screen's own name with
 * "_errorpu" added. A null type has none ("").
 */
object ConfirmPassMessage {

    fun errorMessageFor(type: ConfirmPassType?, dispScreen: Int?): String = when (type) {
        ConfirmPassType.UCSMDC_INTEGRA_PASSWORD_AUTH -> "ucsmdc_integra_password_auth_errorpu"
        ConfirmPassType.UCSMDC_INFOLINKAGE_PASSWORD_AUTH -> "ucsmdc_infolinkage_password_auth_errorpu"
        ConfirmPassType.UCSCLCARDINFO_DISPLAY -> "ucsclcardinfo_auth_password_errorpu"
        ConfirmPassType.CONF_USER_REGIST -> "conf_user_regist_auth_password_errorpu"
        ConfirmPassType.HOME -> "simplecharge_password_auth_errorpu"
        ConfirmPassType.CONF_AUTHEN_UPDATE -> when (dispScreen) {
            DispScreenAuth.UPDATE_PHONE.typeCode -> "ivric_mobile_auth_password_errorpu"
            DispScreenAuth.REGISTER_EMAIL.typeCode -> "ivric_email_reg_auth_password_errorpu"
            DispScreenAuth.UPDATE_MAIL.typeCode -> "ivric_email_auth_password_errorpu"
            else -> "ivric_mobile_reg_auth_password_errorpu"
        }
        null -> ""
    }
}
