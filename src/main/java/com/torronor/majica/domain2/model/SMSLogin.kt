/*
 * Immutable value that bundles two token strings and a uuid string, compared by value.
 */
package com.torronor.majica.domain2.model

data class SMSLogin(
    val authToken : String,
    val accessToken : String,
    val uuid : String
)
