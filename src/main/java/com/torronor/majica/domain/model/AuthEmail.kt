/*
 * Immutable holder of two token strings and cardno, compared field by field.
 */
package com.torronor.majica.domain.model

data class AuthEmail(
    val authToken: String,
    val accessToken: String,
    val cardno: String
)
