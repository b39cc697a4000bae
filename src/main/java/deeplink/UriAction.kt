package deeplink

import android.net.Uri
import app.message2.LaunchingUrl
import com.torronor.majica.deeplink_handler.URLScheme
import com.torronor.majica.uri_handler.OnNavigateToWebView

/**
 * What the URI handler does with a resolved link.
 */
sealed interface UriAction {
    /** The deep-link handler already took the link; nothing more to do. */
    object NoOp : UriAction

    /** A call_app link: opens the app it names. */
    data class LaunchUriCallApp(val scheme: URLScheme) : UriAction

    /** An open_browser link: opens the URL in the browser. */
    data class LaunchUriInBrowser(val launchingUrl: LaunchingUrl) : UriAction

    /** A tel: link: opens the dialer. */
    data class LaunchUriInDialer(val launchingUrl: LaunchingUrl) : UriAction

    /** A mailto: link: opens the mailer. */
    data class LaunchUriMailer(val launchingUrl: LaunchingUrl) : UriAction

    /** Any other page: shown in the in-app web view. */
    data class NavigateToWebView(
        val launchingUrl: LaunchingUrl,
        val schemeType: OnNavigateToWebView.SchemeType,
    ) : UriAction

    /** A share link: t is "cp" (copy) or "sns" (share). */
    data class ShareOrCopy(
        val type: String,
        val context: String,
        val subject: String,
        val flushMsg: String?,
        val uri: Uri,
    ) : UriAction
}
