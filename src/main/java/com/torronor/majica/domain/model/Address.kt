/*
 * Holds one address: index, two-part zip code, prefecture and city.
 */
package com.torronor.majica.domain.model

data class Address(
    val index: Int,
    val zipCode1: String,
    val zipCode2: String,
    val pref: String,
    val city: String,
    val address: String,
    val prefCode: Int
)
