/*
 * Wraps one optional Simple value, so callers must null-check before reading it.
 */
package com.torronor.majica.domain2.model.charge

data class MoneyCharge(
    val simple: Simple?,
)
