package me.prilarel.common.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date texts of the older screens, written from their callers. The API sends and takes dates as
 * "yyyyMMdd" (a month and day alone as "MMdd"); the screens show them as "yyyy/MM/dd" and
 * "MM/dd". Input with separators ("1990/04/01", "1990-04-01") is read by its digits.
 */
object DateFormatter {

    private fun digitsOf(date: String?): String = date.orEmpty().filter { it.isDigit() }

    /** "yyyy/MM/dd" of a date with at least 8 digits, "MM/dd" of one with 4; else the text as is. */
    fun formatDate(date: String?): String {
        val d = digitsOf(date)
        return when {
            d.length >= 8 -> "${d.substring(0, 4)}/${d.substring(4, 6)}/${d.substring(6, 8)}"
            d.length == 4 -> "${d.substring(0, 2)}/${d.substring(2, 4)}"
            else -> date.orEmpty()
        }
    }

    /** The shown date of a birthday or anniversary from the API. */
    fun formatInput(date: String?): String = formatDate(date)

    /** The expiry date as the card detail shows it. */
    fun formatExpireDate(date: String?): String = formatDate(date)

    /** "MM/dd" of a month and day ("MMdd") or of a full date; else the text as is. */
    fun formatDisplay(date: String?): String {
        val d = digitsOf(date)
        return when {
            d.length >= 8 -> "${d.substring(4, 6)}/${d.substring(6, 8)}"
            d.length == 4 -> "${d.substring(0, 2)}/${d.substring(2, 4)}"
            else -> date.orEmpty()
        }
    }

    /** The short form of a period's start or end date ("MM/dd"). */
    fun formatShortDate(date: String?): String = formatDisplay(date)

    /** The API form ("yyyyMMdd") of a shown date such as "1990/04/01". */
    fun formatForApi(date: String): String = digitsOf(date)

    /** The API form of the date the user picked. */
    fun parse(date: String): String = formatForApi(date)

    /** A date and time given in milliseconds (as text) as "yyyy/MM/dd HH:mm:ss" in Japan time. */
    fun millisToDateString(millis: String?): String? = DateUtils.formatTimestamp(millis)

    /**
     * The date and time of an API text ("yyyyMMddHHmmss", "yyyyMMddHHmm", "yyyyMMdd", or the
     * same with separators) in [pattern]; the text as is when it reads as none of them.
     */
    fun formatDate(pattern: String, date: String?): String {
        val d = digitsOf(date)
        val source = when {
            d.length >= 14 -> "yyyyMMddHHmmss" to d.substring(0, 14)
            d.length >= 12 -> "yyyyMMddHHmm" to d.substring(0, 12)
            d.length >= 8 -> "yyyyMMdd" to d.substring(0, 8)
            else -> return date.orEmpty()
        }
        return try {
            val parsed = SimpleDateFormat(source.first, Locale.JAPAN).apply { isLenient = false }
                .parse(source.second) ?: return date.orEmpty()
            SimpleDateFormat(pattern, Locale.JAPAN).format(parsed)
        } catch (e: ParseException) {
            date.orEmpty()
        }
    }
}
