/*
 * Wraps a single non-null Appsflyer value, its only field.
 */
package com.torronor.majica.domain.model.register

data class UpdatePassword(
    val appsflyer: Appsflyer
)
