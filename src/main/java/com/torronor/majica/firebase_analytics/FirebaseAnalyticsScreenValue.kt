/*
 * Defines the strings that analytics can report as parameter values as enum constants, so every
 * caller shares one spelling for each.
 */
package com.torronor.majica.firebase_analytics

/**
 * Fixed parameter values sent with analytics events (support-menu items, toggle states).
 */
enum class FirebaseAnalyticsScreenValue(val value: String) {
    /**
     * Each value is the constant's name in lower case, e.g. SUPPORT_MENU_FAQ gives
     * support_menu_faq; every constant before the last two carries the support_menu_ prefix.
     */
    SUPPORT_MENU_ACCOUNT_DELETE("support_menu_account_delete"),
    SUPPORT_MENU_ACCOUNT_LINK("support_menu_account_link"),
    SUPPORT_MENU_CLUB_OFF("support_menu_club_off"),
    SUPPORT_MENU_CONF_APP("support_menu_conf_app"),
    SUPPORT_MENU_CONF_SECURITY("support_menu_conf_security"),
    SUPPORT_MENU_CONF_USER("support_menu_conf_user"),
    SUPPORT_MENU_CONF_USER_STORE("support_menu_conf_user_store"),
    SUPPORT_MENU_COUPON_CODE("support_menu_coupon_code"),
    SUPPORT_MENU_FAQ("support_menu_faq"),
    SUPPORT_MENU_INTE_LIST("support_menu_inte_list"),
    SUPPORT_MENU_INVITATION_FRIEND("support_menu_invitation_friend"),
    SUPPORT_MENU_KAIZEN_LP("support_menu_kaizen_lp"),
    SUPPORT_MENU_MAIN_LP_PAGE("support_menu_main_lp_page"),
    SUPPORT_MENU_MDC_ENTRY("support_menu_mdc_entry"),
    SUPPORT_MENU_POLICY_LIST("support_menu_policy_list"),
    SUPPORT_MENU_RECEIPT("support_menu_receipt"),
    SUPPORT_MENU_RECRUIT("support_menu_recruit"),
    SUPPORT_MENU_SNS_OFFICIAL("support_menu_sns_official"),
    SUPPORT_MENU_STORES("support_menu_stores"),
    SUPPORT_MENU_STORE_SEARCH("support_menu_store_search"),
    SUPPORT_MENU_USER_STOP("support_menu_user_stop"),
    /**
     * Only these two constants lack the support_menu_ prefix; their strings begin with the same
     * toggle_state text as the TOGGLE_STATE key in FirebaseAnalyticsScreenParam.
     */
    TOGGLE_STATE_OFF("toggle_state_off"),
    TOGGLE_STATE_ON("toggle_state_on"),
}
