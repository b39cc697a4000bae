/*
 * Carries birthday, login status and term id as plain non-null strings, with no format checks.
 */
package com.torronor.majica.domain2.model.account

data class PersonalAuthRequest(
    val birthday: String,
    val loginStatus: String,
    val termId: String
)
