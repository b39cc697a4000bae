/*
 * Pairs a required behavior string with a non-null list of functionId strings.
 */
package com.torronor.majica.domain.model.register

data class Unavailable(
    val behavior: String,
    val functionId: List<String>
)
