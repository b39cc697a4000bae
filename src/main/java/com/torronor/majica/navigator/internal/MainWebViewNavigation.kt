package com.torronor.majica.navigator.internal

import app.message2.LaunchingUrl
import app.message2.shouldOpenInWebView
import app.navigation.AppNavigator
import com.torronor.majica.navigator.args.WebViewArgs
import com.torronor.majica.uri_handler.OnNavigateToWebView

/**
 * The main activity's way into a web view: links its URI handler resolves to a web view open the
 * web view screen through the activity's navigator, with the title and screen id the link carries.
 */
class MainWebViewNavigation(private val navigator: AppNavigator) : OnNavigateToWebView {

    override fun navigateToWebView(url: LaunchingUrl, schemeType: OnNavigateToWebView.SchemeType) {
        val urlScheme = url.urlScheme
        val args = WebViewArgs(
            url.uri,
            urlScheme.uri.getQueryParameter("title"),
            urlScheme.host,
            url.shouldOpenInWebView(schemeType),
            urlScheme.uri.getQueryParameter("screenId"),
        )
        navigator.navigate(AppNavigator.NavDirection.GlobalToWebViewDirection(args))
    }
}
