package com.torronor.majica.ui.main.home.reconfirmbirthday

import com.torronor.majica.util.DateUtils

/**
 * A picked date as the API sends birthdays: the displayed "yyyy/MM/dd" (or "yyyy-MM-dd") with its
 * separators dropped, e.g. "1990/04/01" gives "19900401".
 */
internal fun DateUtils.toApiFormat(date: String): String = date.filter { it.isDigit() }
