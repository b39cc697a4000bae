/*
 * Wraps a single non-null integer, afParam1.
 */
package com.torronor.majica.domain2.model.register

data class EventParams(
    val afParam1: Int
)
