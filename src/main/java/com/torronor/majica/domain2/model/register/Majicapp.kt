/*
 * Holds deletedAt and registeredAt strings plus a service code and name, all non-null.
 */
package com.torronor.majica.domain2.model.register

data class Majicapp(
    val deletedAt: String,
    val registeredAt: String,
    val serviceCode: String,
    val serviceName: String
)
