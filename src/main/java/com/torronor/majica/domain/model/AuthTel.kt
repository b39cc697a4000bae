/*
 * Same fields as AuthEmail, but a separate type, so instances never compare equal across the two.
 */
package com.torronor.majica.domain.model

data class AuthTel(
    val authToken: String,
    val accessToken: String,
    val cardno: String
)
