/*
 * Names an event and maps each parameter name to an integer value.
 */
package com.torronor.majica.domain2.model.register

data class Event(
    val eventName: String,
    val eventParams: Map<String, Int>
)
