package com.torronor.majica.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date helpers of the older screens: the picked date and the card cache's expiry. */
object DateUtils {

    /** The date at the start of the day; [month] is zero-based as in [Calendar]. */
    @JvmStatic
    fun toDate(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply {
            clear()
            set(year, month, day)
        }.time

    /**
     * Whether the card cache's expiry (yyyyMMddHHmm, as the pass information sends it) has passed.
     * A missing or unreadable expiry counts as expired.
     */
    @JvmStatic
    fun isExpired(cacheExpire: String?): Boolean {
        if (cacheExpire.isNullOrBlank()) return true
        val expiry = try {
            SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN).apply { isLenient = false }.parse(cacheExpire)
        } catch (e: ParseException) {
            null
        } ?: return true
        return !expiry.after(Date())
    }

    /** The current date and time as the card screen's clock shows it (yyyy/MM/dd HH:mm:ss). */
    @JvmStatic
    fun getTimeNow(): String = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN).format(Date())

    /** The date texts of the older screens (display and API forms). */
    @JvmField
    val DateFormatter = me.prilarel.common.util.DateFormatter

    /** The API form ("yyyyMMdd") of a picked date such as "1990/04/01" (the forgot screens send it). */
    @JvmStatic
    fun formatDate(date: String): String = DateFormatter.formatForApi(date)

    /** An API date and time in [pattern] (e.g. a coupon's expiry as "yyyy/MM/dd HH:mm"). */
    @JvmStatic
    fun formatDate(pattern: String, date: String?): String = DateFormatter.formatDate(pattern, date)

    /** [millis] in the API's date-time form (yyyyMMddHHmmss), whose texts compare in time order. */
    @JvmStatic
    fun formatDateTime(millis: Long): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(Date(millis))
}
