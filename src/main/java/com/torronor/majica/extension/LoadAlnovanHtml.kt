package com.torronor.majica.extension

import android.util.Base64
import android.webkit.WebView

/**
 * Loads an Alnovan (popinfo) message body: the html inside a page whose body has the given padding
 * (px, every side) and text color (a CSS color such as "#333333"). Base64 keeps '#' and '%' in the
 * markup from being read as URL syntax.
 */
fun WebView.loadAlnovanHtml(html: String, padding: Int, color: String) {
    val page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/></head>" +
        "<body style=\"margin:0; padding:${padding}px; color:$color; word-wrap:break-word;\">" +
        html + "</body></html>"
    loadData(Base64.encodeToString(page.toByteArray(), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
}
