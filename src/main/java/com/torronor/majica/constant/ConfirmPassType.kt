/*
 * Links each constant to a fixed snake_case string key. The type getter exposes that key, and
 * findByType maps a key back to its constant.
 */
package com.torronor.majica.constant

enum class ConfirmPassType(private val typeKey: String) {
    UCSMDC_INTEGRA_PASSWORD_AUTH("ucsmdc_integra_password_auth"), //ID連携
    UCSMDC_INFOLINKAGE_PASSWORD_AUTH("ucsmdc_infolinkage_password_auth"), //カード情報連携
    UCSCLCARDINFO_DISPLAY("ucsclcardinfo_display"), //カード詳細画面
    CONF_USER_REGIST("conf_user_regist"), //ID登録
    HOME("home"), //ホーム
    CONF_AUTHEN_UPDATE("conf_authen_update"); //認証情報更新

    val type: String
        get() = typeKey

    companion object {
        /**
         * Scans values() in declaration order; a null or unmatched type returns null because no
         * key equals it.
         */
        fun findByType(type: String?): ConfirmPassType? {
            for (e in values()) {
                if (e.type == type) {
                    return e
                }
            }
            return null
        }
    }
}
