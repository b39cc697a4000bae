package dates

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Parses an HTTP date (RFC 1123, as in a Date header), or null when the text is not one. */
fun String.toDate(): Date? {
    val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).apply {
        isLenient = false
        timeZone = TimeZone.getTimeZone("GMT")
    }
    val position = ParsePosition(0)
    val date = format.parse(this, position)
    return if (position.index == length) date else null
}
