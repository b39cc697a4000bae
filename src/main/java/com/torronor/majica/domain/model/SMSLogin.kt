/*
 * Holds the auth token and access token for an SMS login; neither may be null.
 */
package com.torronor.majica.domain.model

data class SMSLogin(
    val authToken: String,
    val accessToken: String
)
