/*
 * Contract for opening a launching URL in a web view, with scheme kind.
 */
package com.torronor.majica.uri_handler

import app.message2.LaunchingUrl

interface OnNavigateToWebView {

    enum class SchemeType {
        DEFINED,
        UNKNOWN
    }

    fun navigateToWebView(url: LaunchingUrl, schemeType: SchemeType)
}
