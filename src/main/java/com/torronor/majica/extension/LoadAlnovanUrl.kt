package com.torronor.majica.extension

import android.webkit.WebView

/** Loads an Alnovan (popinfo) message page by its url, unless the url is blank. */
fun WebView.loadAlnovanUrl(url: String) = loadValidUrl(url)
