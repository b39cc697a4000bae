/*
 * Wraps one nullable Simple value, with data-class equality, hashCode and copy.
 */
package com.torronor.majica.domain.model.charge

data class MoneyCharge(
    val simple: Simple?
)
