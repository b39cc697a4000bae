package com.torronor.majica.extension

/** Whether this text is longer than [maxLength] characters (the form fields' length check). */
fun String?.isTooLong(maxLength: Int): Boolean = (this?.length ?: 0) > maxLength
