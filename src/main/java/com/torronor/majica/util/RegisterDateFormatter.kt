package com.torronor.majica.util

/**
 * The registration form's picked dates in the API's form (digits only: "yyyyMMdd" for the
 * birthday, "MMdd" for an anniversary picked as month and day), as PersonalInfoFragment sends them.
 */
object RegisterDateFormatter {
    fun formatBirthday(date: String): String = DateUtils.DateFormatter.formatForApi(date)

    /** Null (no anniversary) stays null. */
    fun formatAnniversary(date: String?): String? = date?.let { DateUtils.DateFormatter.formatForApi(it) }
}
