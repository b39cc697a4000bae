/*
 * Pairs an event name with string-keyed parameters whose values are nullable integers.
 */
package com.torronor.majica.domain.model.register

data class Event(
    val eventName: String,
    val eventParams: Map<String, Int?>
)
