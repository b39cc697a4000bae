package com.torronor.majica.extension

import app.util2.formatDateTime

/** An API date and time (yyyyMMddHHmm...) as shown on screen (yyyy/MM/dd HH:mm); "" when unreadable. */
fun String.toDisplayDate(): String = formatDateTime(this)
