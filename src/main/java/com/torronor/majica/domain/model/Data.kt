package com.torronor.majica.domain.model

/**
 * One slide of the notification banner: its texts, where a tap leads (path or url) and the tag sent
 * to analytics.
 */
data class Data(
    val id: Int,
    val title: String,
    val notificationMethod: Int,
    val notificationText1: String,
    val notificationText2: String,
    val notificationPath: String,
    val url: String,
    val analyticsTag: String,
    val index: String,
)
