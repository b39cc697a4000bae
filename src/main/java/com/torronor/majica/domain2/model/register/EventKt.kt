/*
 * Converts this package's Event into the domain.model.register Event, passing the name and
 * parameter map directly to the new instance.
 */
@file:JvmName("EventKt")

package com.torronor.majica.domain2.model.register

fun com.torronor.majica.domain2.model.register.Event.toEvent(): com.torronor.majica.domain.model.register.Event {
    return com.torronor.majica.domain.model.register.Event(
        eventName = eventName,
        eventParams = eventParams
    )
}
