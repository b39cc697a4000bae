/*
 * Pairs an access token string with its uuid.
 */
package com.torronor.majica.domain.model

data class AccessToken(
    val accessToken: String,
    val uuid: String
)
