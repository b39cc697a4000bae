package com.torronor.majica.extension

import android.webkit.WebView

/** Loads the url in the web view unless it is blank (the older WebViewFragment's loads). */
fun WebView.loadWebUrl(url: String) = loadValidUrl(url)
