/*
 * Wraps a nullable balance that defaults to null when omitted.
 */
package com.torronor.majica.domain.model.home

data class Point(
    val balance: Int? = null
)
