/*
 * Holds the login telephone, a numeric auth type and an email, all non-null.
 */
package com.torronor.majica.domain2.model.auth

data class PasswordAuthMember(
    val loginTel: String,
    val authType: Int,
    val email: String,
)
