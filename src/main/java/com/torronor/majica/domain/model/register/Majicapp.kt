/*
 * Holds a service code and name plus registeredAt and deletedAt strings, none nullable.
 */
package com.torronor.majica.domain.model.register

data class Majicapp(
    val deletedAt: String,
    val registeredAt: String,
    val serviceCode: String,
    val serviceName: String
)
