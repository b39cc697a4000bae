package util

import java.text.NumberFormat
import java.util.Locale

/** An amount (yen or points) with thousands separators, as the charge and payment screens show it: 12345 gives "12,345". */
fun formatAmount(amount: Int): String = NumberFormat.getNumberInstance(Locale.JAPAN).format(amount)
