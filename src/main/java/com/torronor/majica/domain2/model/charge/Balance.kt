/*
 * Money and point are kept as nullable Strings, not as numbers.
 */
package com.torronor.majica.domain2.model.charge

data class Balance(
    val money: String?,
    val point: String?
)
