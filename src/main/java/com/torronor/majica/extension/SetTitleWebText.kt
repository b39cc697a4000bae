package com.torronor.majica.extension

import android.webkit.WebView

/**
 * Shows text (HTML allowed) in the web view at textSize px, with textStyle and the optional extra
 * style (e.g. bold) as the body's CSS; null text shows an empty page.
 */
fun WebView.setTitleWebText(text: String?, textSize: Int, textStyle: String, extraStyle: String? = null) {
    val style = listOfNotNull("margin:0", "padding:0", "font-size:${textSize}px", textStyle, extraStyle)
        .joinToString(";")
    val html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>" +
        "<body style=\"$style\">${text.orEmpty()}</body></html>"
    loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
}
