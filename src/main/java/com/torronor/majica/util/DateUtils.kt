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
}
