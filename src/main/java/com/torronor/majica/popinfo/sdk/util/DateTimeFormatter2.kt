package com.torronor.majica.popinfo.sdk.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A popinfo message's time as the message lists keep it: "yyyyMMddHHmm" in the device's time
 * zone (app.util2.formatDateTime shows it as "yyyy/MM/dd HH:mm"). The SDK gives the sent time in
 * epoch milliseconds (13 digits); any other value is already in list form and is kept as it is,
 * so formatting twice changes nothing.
 */
object DateTimeFormatter2 {

    private const val PATTERN = "yyyyMMddHHmm"

    fun format(value: String?): String? {
        val trimmed = value?.trim() ?: return value
        if (trimmed.length < 13) return value
        val millis = trimmed.toLongOrNull() ?: return value
        return SimpleDateFormat(PATTERN, Locale.JAPAN).format(Date(millis))
    }
}
