/*
 * Indexed address record with the zip code held as two strings.
 */
package com.torronor.majica.domain2.model

data class Address(
    val index: Int,
    val zipCode1: String,
    val zipCode2: String,
    val pref: String,
    val city: String,
    val address: String,
    val prefCode: Int
)
