/*
 * Wraps a nullable balance that defaults to null when omitted.
 */
package com.torronor.majica.domain.model.home

data class Money(
    val balance: Int? = null
)
