/*
 * Converts this package's Appsflyer into the domain.model.register Appsflyer, copying cuid and
 * converting each event through toEvent, keeping their order.
 */
@file:JvmName("AppsflyerKt")

package com.torronor.majica.domain2.model.register

fun com.torronor.majica.domain2.model.register.Appsflyer.toAppsflyer(): com.torronor.majica.domain.model.register.Appsflyer {
    return com.torronor.majica.domain.model.register.Appsflyer(
        cuid = cuid,
        events = events.map {
            it.toEvent()
        }
    )
}
