/*
 * Pairs an optional Majica with an optional MoneyCharge; both may be null.
 */
package com.torronor.majica.domain2.model.charge

import com.torronor.majica.domain2.model.Majica

data class MoneyChargeInformation(
    val majica: Majica?,
    val moneyCharge: MoneyCharge?,
)
