package com.torronor.majica.domain.model

/**
 * Every field is non-null, so all tokens, the note and cardno must be present.
 */
data class SMSAuth(
    val authToken: String,
    val note: Note,
    val accessToken: String,
    val cardno: String
)
