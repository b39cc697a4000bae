/*
 * Pairs a new password string with an auth token string; neither may be null.
 */
package com.torronor.majica.domain2.model.account

data class MemberUpdatePasswordRequest(
    val newPassword: String,
    val authToken: String
)
