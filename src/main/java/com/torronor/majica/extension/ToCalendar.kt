package com.torronor.majica.extension

import java.util.Calendar

/**
 * The day this date text names ("yyyy/MM/dd", "yyyyMMdd" or with other separators: its first 8
 * digits); today when it names none.
 */
fun String.toCalendar(): Calendar {
    val digits = filter { it.isDigit() }
    return Calendar.getInstance().apply {
        if (digits.length >= 8) {
            clear()
            set(digits.substring(0, 4).toInt(), digits.substring(4, 6).toInt() - 1, digits.substring(6, 8).toInt())
        }
    }
}
