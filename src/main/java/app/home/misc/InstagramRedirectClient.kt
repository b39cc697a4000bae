package app.home.misc

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torronor.majica.features.home.linkinformation.WebViewInstagramFragment

/**
 * The Instagram link web view's client: the OAuth redirect (the app's redirect URL, or any page
 * outside instagram.com that carries a "code") goes to the fragment (or the given callback) instead of being loaded.
 */
class InstagramRedirectClient(private val onRedirect: (String) -> Unit) : WebViewClient() {

    constructor(fragment: WebViewInstagramFragment) : this(fragment::handleRedirectUri)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handle(request.url)

    @Deprecated("Deprecated in WebViewClient")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handle(Uri.parse(url))

    private fun handle(uri: Uri): Boolean {
        val url = uri.toString()
        val isRedirect = url.startsWith(InstagramRequest.REDIRECT_URL) ||
            (uri.host?.endsWith("instagram.com") != true && uri.getQueryParameter("code") != null)
        if (isRedirect) {
            onRedirect(url)
        }
        return isRedirect
    }
}
