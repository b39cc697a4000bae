/*
 * Carries one Boolean authentication flag as an immutable data class value.
 */
package com.torronor.majica.domain2.model.mypage

data class AuthPin(
    val authentication: Boolean
)
