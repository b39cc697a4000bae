package format

import util.formatAmount

/** The number with thousands separators, as amounts and points are shown. */
fun Int.formatNumber(): String = formatAmount(this)
