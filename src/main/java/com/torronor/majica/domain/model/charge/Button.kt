/*
 * Pairs a nullable description text with a nullable URL for a button.
 */
package com.torronor.majica.domain.model.charge

data class Button(
    val description: String?,
    val url: String?
)
