package app.message2

import com.torronor.majica.deeplink_handler.URLScheme
import com.torronor.majica.uri_handler.OnNavigateToWebView

/**
 * Whether a link opens in the app's web view. For a recognized scheme, call-app, move-page,
 * open-browser and share links do not, and an HTTPS link to one of the app's own web hosts does
 * not either; every other link does. A link of unknown scheme always does.
 */
fun LaunchingUrl.shouldOpenInWebView(schemeType: OnNavigateToWebView.SchemeType): Boolean =
    when (schemeType) {
        OnNavigateToWebView.SchemeType.DEFINED -> when (val host = urlScheme.host) {
            URLScheme.Host.CALL_APP,
            URLScheme.Host.MOVE_PAGE,
            URLScheme.Host.OPEN_BROWSER,
            URLScheme.Host.SHARE -> false
            URLScheme.Host.WEB_BROWSER -> true
            is URLScheme.Host.OTHER ->
                !(URLScheme.Host.OTHER.appwebHosts.contains(host.rawValue) &&
                    urlScheme.scheme == URLScheme.Scheme.HttpsScheme)
        }
        OnNavigateToWebView.SchemeType.UNKNOWN -> true
    }
