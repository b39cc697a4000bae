/*
 * Pairs loginTel with password, both required non-null strings compared by value.
 */
package com.torronor.majica.domain2.model.request

data class SMSAuthRequest(
    val loginTel:String,
    val password:String
)
