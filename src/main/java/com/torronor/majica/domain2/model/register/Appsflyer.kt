/*
 * Pairs a non-null cuid with a non-null list of Event values.
 */
package com.torronor.majica.domain2.model.register

data class Appsflyer(
    val cuid: String,
    val events: List<Event>
)
