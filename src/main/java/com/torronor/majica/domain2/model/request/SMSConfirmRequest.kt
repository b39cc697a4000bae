/*
 * Requires authNumber and externalService as strings, while authToken, loginStatus and mode may be
 * null.
 */
package com.torronor.majica.domain2.model.request

data class SMSConfirmRequest(
    val authNumber: String,
    val authToken: String?,
    val externalService: String,
    val loginStatus: Int?,
    val mode: Int?,
)
