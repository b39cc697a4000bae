package com.torronor.majica.util

import util.formatAmount

/**
 * Amounts (yen or points) as the older screens show them: 12345 gives "12,345".
 */
object CurrencyFormatter {

    fun format(amount: Int): String = formatAmount(amount)
}
