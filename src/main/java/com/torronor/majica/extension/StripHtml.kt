package com.torronor.majica.extension

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The text with its HTML tags taken out and entities decoded (line breaks kept). */
fun String.stripHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
