/*
 * Pairs a nullable title with a nullable pathOrLink string, both immutable.
 */
package com.torronor.majica.domain.model.charge

data class ButtonType(
    val title: String?,
    val pathOrLink: String?
)
