package com.torronor.majica.textwebview

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.torronor.majica.R
import ui.SafeLinkMovementMethod
import timber.log.Timber
import ui.LinkClickSpan
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

fun TextView.setTextHtml(
    html: String?,
    onClick: ((String) -> Unit)?
) {
    if (html != null) {
        // Html.fromHtml collapses raw newlines into spaces, so they become <br>; "</br>" is
        // normalized to <br> as well.
        val htmlWithLineBreak = html.replace("\n", "<br>").replace("</br>", "<br>")
        val result = Html.fromHtml(htmlWithLineBreak, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val strBuilder = SpannableStringBuilder(result)
        // Each URLSpan is swapped for a LinkClickSpan over the same range with the same
        // flags.
        strBuilder.getSpans(0, result.length, URLSpan::class.java).forEach { urlSpan ->
            val start = strBuilder.getSpanStart(urlSpan)
            val end = strBuilder.getSpanEnd(urlSpan)
            val flags = strBuilder.getSpanFlags(urlSpan)

            // Replaces the plain URL span with one that hands the decoded URL to onClick
            val linkSpan = LinkClickSpan(object : ((String) -> Unit) {
                override fun invoke(url: String) {
                    // The URL is percent-decoded before onClick gets it. A null onClick leaves the
                    // link doing nothing.
                    onClick?.invoke(url.decodeUrl())
                }
            }, urlSpan)

            strBuilder.setSpan(linkSpan, start, end, flags)
            strBuilder.removeSpan(urlSpan)
        }
        text = strBuilder
        setLinkTextColor(ContextCompat.getColor(context, R.color.common_text_link))
        movementMethod = SafeLinkMovementMethod(Linkify.WEB_URLS)
    } else {
        // A null html clears the view.
        text = ""
    }
}

/**
 * Sets text for the [TextView] using the underline format string
 *
 * @param text the text to be set to view
 */
fun TextView.setUnderlineText(text: String?) {
    // text goes into the format string and is parsed as HTML, so any markup in it takes effect. A
    // null text shows as "null".
    val textToBeSet = String.format(resources.getString(R.string.common_text_underline_format), text)
    setText(Html.fromHtml(textToBeSet, HtmlCompat.FROM_HTML_MODE_LEGACY))
}

/**
 * Returns the input unchanged when decoding fails, e.g. "%zz". Note that '+' also decodes to a
 * space: "a%20b+c" becomes "a b c".
 */
fun String.decodeUrl(): String =
    try {
        URLDecoder.decode(this, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        Timber.d(e)
        this
    } catch (e: IllegalArgumentException) {
        Timber.d(e)
        this
    }

fun View.hide() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}
