package com.torronor.majica.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The month and day of this date as the API sends an anniversary: "MMdd". */
fun Date.formatDateShort(): String = SimpleDateFormat("MMdd", Locale.JAPAN).format(this)
