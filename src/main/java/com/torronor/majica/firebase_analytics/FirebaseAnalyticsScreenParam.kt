/*
 * Defines the analytics parameter keys as enum constants, so callers pick a key by constant
 * instead of typing its string.
 */
package com.torronor.majica.firebase_analytics

/**
 * Parameter names sent with analytics events; paramName is what is reported.
 */
enum class FirebaseAnalyticsScreenParam(val paramName: String) {
    /**
     * Every paramName is the constant's name in lower case, e.g. PLAY_VIDEO_TIME sends
     * play_video_time; the strings are written out, so renaming a constant leaves the reported key
     * unchanged.
     */
    CAMPAIGN_INFO("campaign_info"),
    CARD_TYPE("card_type"),
    CHARGE_TYPE("charge_type"),
    CONTENT("content"),
    COUPONPOPUP_INFO("couponpopup_info"),
    COUPON_INFO("coupon_info"),
    FIREBASE_SCREEN("firebase_screen"),
    FIREBASE_SCREEN_NAME("firebase_screen_name"),
    FLASHMSG_INFO("flashmsg_info"),
    INTEGRATE_TYPE("integrate_type"),
    MESSAGE_ID("message_id"),
    PLAY_VIDEO_PERCENTAGE("play_video_percentage"),
    PLAY_VIDEO_TIME("play_video_time"),
    PLAY_VIDEO_TITLE("play_video_title"),
    SEARCH_TERM("search_term"),
    STORE_ID("store_id"),
    TAP_SUPPORTINFO("tap_supportinfo"),
    TOGGLE_STATE("toggle_state"),
    TYPE("type"),
}
