package com.torronor.majica.extension

/** The text without leading and trailing spaces, full-width (U+3000) ones included. */
fun String.trimSpaces(): String = trim { it.isWhitespace() || it == '\u3000' }
