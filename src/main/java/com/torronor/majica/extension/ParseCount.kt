package com.torronor.majica.extension

/**
 * The count written in a label: its digits, e.g. "Selected: 12" gives "12"; a label with no digits
 * gives "0". Written from its caller (MessageManagerFragment).
 */
fun String.parseCount(): String = filter { it.isDigit() }.trimStart('0').ifEmpty { "0" }
