/*
 * Carries money and point balances as nullable strings rather than numeric types.
 */
package com.torronor.majica.domain.model.charge

data class Balance(
    val money: String?,
    val point: String?
)
