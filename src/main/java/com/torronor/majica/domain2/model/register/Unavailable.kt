/*
 * Pairs a behavior string with a list of functionId strings, both required.
 */
package com.torronor.majica.domain2.model.register

data class Unavailable(
    val behavior: String,
    val functionId: List<String>
)
