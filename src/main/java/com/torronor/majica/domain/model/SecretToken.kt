package com.torronor.majica.domain.model

/**
 * A distinct compile-time type, so a raw String cannot be passed in its place.
 */
@JvmInline
value class SecretToken(
    val value: String
)
