package com.torronor.majica.extension

/** A PIN is exactly four digits, the length the card PIN fields check. */
fun String.isValidPin(): Boolean = length == 4 && all { it in '0'..'9' }
