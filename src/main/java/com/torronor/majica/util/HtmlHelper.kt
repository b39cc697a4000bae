package com.torronor.majica.util

/**
 * Html checks of the older web views, written from their callers: DisplayTextWebView shows text
 * that already is html as it is and turns plain text's line breaks into <br/>.
 */
object HtmlHelper {
    private val TAG = Regex("<\\s*/?\\s*[a-zA-Z][^>]*>")

    /** True when the text holds an html tag. */
    fun isHtml(text: String?): Boolean = text != null && TAG.containsMatchIn(text)
}
