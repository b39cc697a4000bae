package me.prilarel.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers of the older data layer, written from their callers: formatTimestamp turns epoch
 * milliseconds (as text, e.g. a popinfo message's sent time) into "yyyy/MM/dd HH:mm:ss" in Japan
 * time, and gives null for text that is no number.
 */
object DateUtils {
    private const val PATTERN = "yyyy/MM/dd HH:mm:ss"

    fun formatTimestamp(millis: String?): String? {
        val value = millis?.toLongOrNull() ?: return null
        return SimpleDateFormat(PATTERN, Locale.JAPAN).apply {
            timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        }.format(Date(value))
    }
}
