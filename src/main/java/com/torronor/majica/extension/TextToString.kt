package com.torronor.majica.extension

import android.widget.TextView

/** The text this view shows, "" when none. */
fun TextView.textToString(): String = text?.toString().orEmpty()
