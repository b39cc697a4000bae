package com.torronor.majica.popinfo.sdk.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Turns the SDK's sent time (epoch milliseconds as text) into the yyyyMMddHHmmss text that the
 * message lists format for display. Text that is not a number is given back unchanged.
 */
object DateTimeFormatter2 {

    @JvmStatic
    fun format(millis: String?): String? {
        val time = millis?.toLongOrNull() ?: return millis
        return SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(Date(time))
    }
}
