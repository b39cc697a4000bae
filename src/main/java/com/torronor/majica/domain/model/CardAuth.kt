package com.torronor.majica.domain.model

/**
 * The result of a card authentication: whether the card is registered, the tokens it gave and
 * whether its holder already uses the app (null when the server does not say).
 */
data class CardAuth(
    val registered: Boolean,
    val accessToken: String,
    val isAppMember: Boolean?,
    val authToken: String,
)
