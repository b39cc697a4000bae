package com.torronor.majica.core2.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows [html] as styled text. Each link in it becomes clickable and, instead of opening a
 * browser, hands its URL to [linkCallBack]. A null text clears the view.
 */
fun TextView.setTextHtml(html: String?, linkCallBack: (String) -> Unit = {}) {
    val spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    val text = SpannableStringBuilder(spanned)
    text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val flags = text.getSpanFlags(span)
        text.removeSpan(span)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = linkCallBack(span.url)
        }, start, end, if (flags == 0) Spanned.SPAN_EXCLUSIVE_EXCLUSIVE else flags)
    }
    this.text = text
    movementMethod = LinkMovementMethod.getInstance()
}
