package util

import java.text.NumberFormat
import java.util.Locale

/** An amount of yen with thousands separators, as the charge screen shows it: 12345 gives "12,345". */
fun formatAmount(amount: Int): String = NumberFormat.getNumberInstance(Locale.JAPAN).format(amount)
