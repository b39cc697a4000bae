/*
 * Holds a single non-null integer, unlike Event's nullable map values.
 */
package com.torronor.majica.domain.model.register

data class EventParams(
    val afParam1: Int
)
