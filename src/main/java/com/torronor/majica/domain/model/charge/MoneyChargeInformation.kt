/*
 * Pairs a Majica with a MoneyCharge; either one may be null.
 */
package com.torronor.majica.domain.model.charge

import com.torronor.majica.domain.model.Majica

data class MoneyChargeInformation(
    val majica: Majica?,
    val moneyCharge: MoneyCharge?
)
