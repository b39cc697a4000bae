/*
 * Holds a cuid string paired with an ordered list of Event records.
 */
package com.torronor.majica.domain.model.register

data class Appsflyer(
    val cuid: String,
    val events: List<Event>
)
