package util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The HTML text as styled text; null reads as empty. */
fun String?.toSpanned(): Spanned = HtmlCompat.fromHtml(this.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
