package com.torronor.majica.domain.model

/**
 * The notification banner of the home information: its title, how often it may show, how long each
 * slide stays, and the slides.
 */
data class NotificationBanner(
    val title: String,
    val onceInHours: Int,
    val slideTimeInMSeconds: Int,
    val data: List<Data>,
)
