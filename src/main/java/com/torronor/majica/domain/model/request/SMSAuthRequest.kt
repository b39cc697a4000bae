/*
 * Pairs a login phone number with a password as one immutable value.
 */
package com.torronor.majica.domain.model.request

data class SMSAuthRequest(
   val loginTel: String,
   val password: String
)
