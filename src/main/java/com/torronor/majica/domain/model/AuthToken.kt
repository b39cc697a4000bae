package com.torronor.majica.domain.model

/**
 * Wraps the raw string as its own type; usually no extra object exists at runtime.
 */
@JvmInline
value class AuthToken(val authToken: String)
