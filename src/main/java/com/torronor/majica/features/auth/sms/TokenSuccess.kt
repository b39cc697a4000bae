package com.torronor.majica.features.auth.sms

/**
 * The tokens a resent code came with; they replace the ones the screen started with.
 */
data class TokenSuccess(
    val accessToken: String?,
    val authToken: String?,
)
