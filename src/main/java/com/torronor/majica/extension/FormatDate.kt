package com.torronor.majica.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This date as the date fields show it: "yyyy/MM/dd". */
fun Date.formatDate(): String = SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(this)
