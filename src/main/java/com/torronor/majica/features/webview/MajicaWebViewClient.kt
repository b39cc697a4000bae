/*
 * Routes this web view's navigation, page and error events back to the screen that owns it.
 * shouldOverrideUrlLoading claims every navigation and then decides in a coroutine what happens to
 * the URL: it goes to the deep link resolver, loads in this web view, or, when offline, is
 * replaced by navigation to the scan screen. onLoadResource fills a set of seen URLs, and
 * onReceivedError reads that set to choose which failures reach onErrorCallback.
 */
package com.torronor.majica.features.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import callbacks.FragmentNavigationTarget
import app.charge.AuthResult
import com.torronor.majica.deeplink_handler.URLScheme
import com.torronor.majica.deeplink_handler.getLaunchingUrl
import com.torronor.majica.features.charge.webview.ChargeWebViewFragment
import dagger.hilt.android.EntryPointAccessors
import deeplink.UriResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import network.isNetworkAvaible
import com.github.michaelbull.result.get
import timber.log.Timber
import webview.NavigationTarget
import app.webview.PopupContentProvider
import app.webview.WebViewEvent

class MajicaWebViewClient(
    private val fragment: Fragment,
    private val scope: CoroutineScope,
    private val deepLinkHandler: UriResolver,
    private val navigationTarget: NavigationTarget?,
    private val onErrorCallback: () -> Unit,
    private val isViewDestroyed: () -> Boolean,
    private val tag: String,
) : WebViewClient() {

    /**
     * Filled by onLoadResource and never emptied here, so a URL seen once counts as loaded for the
     * rest of this client's life.
     */
    private val loadedUrls = HashSet<String>()
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.tag("Load Webview")
        Timber.d("onPageStarted ${view?.settings?.userAgentString}")

    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Timber.tag("Load Webview")
        Timber.d("onPageFinished ${view?.settings?.userAgentString}")

        if (isViewDestroyed()) {
            //if fragment destroyed -> only log
            Timber.tag(tag)
            Timber.d("onPageFinished: viewDestroyed")
        } else {
            Timber.tag(tag)
            Timber.d("onPageFinished: url=$url")

            if (navigationTarget != null) {//if fragment not destroyed -> handle target
                // navigationTarget must be a FragmentNavigationTarget, or this cast throws.
                val target = navigationTarget as FragmentNavigationTarget
                when (target.kind) {
                    // Kind 2 requires target.fragment to be a ChargeWebViewFragment, and a
                    // finished page emits a retry into its action flow instead of changing a
                    // loading state.
                    2 -> {//charge webview fragment
                        (target.fragment as ChargeWebViewFragment)
                            .chargeViewModel
                            .actionFlow.tryEmit(AuthResult.Retry.INSTANCE)
                    }

                    else -> {//normal webview fragment
                        (target.fragment as WebViewFragment)
                            .receiptViewModel
                            .dispatch(WebViewEvent.ShowLoading(false))//hide loading indicator
                    }
                }
            }
        }

        super.onPageFinished(view, url)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        Timber.tag(tag)
        Timber.d("onLoadResource: ${view?.progress} - $url")
        url?.let {
            loadedUrls.add(it)
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        if (isViewDestroyed()) {
            //if fragment destroyed -> only log
            Timber.tag(tag)
            Timber.d("onReceivedError: viewDestroyed")
        } else {
            Timber.tag(tag)
            Timber.d(
                "onReceivedError: errorCode=${error.errorCode}, description=${error.description}, request=${request.url}"
            )

            //report errors of the main frame and of urls not seen as loaded resources
            if (loadedUrls.contains(request.url.toString()).not() || request.isForMainFrame) {
                // Example: an image URL already recorded by onLoadResource that then fails in a
                // subframe skips this call, while a failed main-frame request always triggers it,
                // even when its URL was recorded.
                onErrorCallback.invoke()
            }
        }

        super.onReceivedError(view, request, error)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Cancelling stops the load on every certificate error, and super is not called, so the
        // default handling does not run.
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        //always handle loading url
        val url = request.url!!
        // The return of true below stops WebView from loading the URL itself, so any load happens
        // later inside this coroutine, after the scheme check. The !! above throws if the request
        // has no URL.
        scope.launch {
            // get() yields null when getLaunchingUrl returns an error, and a null scheme counts as
            // excluded and goes to the deep link handler.
            val urlScheme = getLaunchingUrl(url).get()?.urlScheme
            //only OTHER hosts outside redirectHosts (and not mailto/tel) load in the web view
            val isExcludedUrl = if (urlScheme != null) {
                val scheme = urlScheme.scheme
                if (scheme !is URLScheme.Scheme.MailToScheme && scheme !is URLScheme.Scheme.TelScheme &&
                    urlScheme.host is URLScheme.Host.OTHER
                ) {
                    // For an OTHER host, exclusion depends only on whether its raw value is listed
                    // in redirectHosts.
                    URLScheme.Host.OTHER.redirectHosts.contains(urlScheme.host.rawValue)
                } else {
                    true
                }
            } else {
                true
            }
            if (isExcludedUrl) {
                //handle url with deeplink handler
                deepLinkHandler.resolve(url)
            } else {
                Timber.tag("Load Webview")
                Timber.d("shouldOverrideUrlLoading ${request.url}")
                try {
                    // requireContext and requireActivity throw if the fragment is detached by the
                    // time the coroutine runs; the catch below logs that and drops the navigation.
                    if (fragment.requireContext().isNetworkAvaible()) {
                        view?.loadUrl(url.toString())
                    } else {
                        // When offline, the page is not loaded; instead, navigation to the scan
                        // direction goes through the activity's PopupContentProvider entry point.
                        EntryPointAccessors.fromActivity(
                            fragment.requireActivity(),
                            PopupContentProvider::class.java
                        )
                            .content.navigate(AppNavigator.NavDirection.ScanDirection)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return true
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
    }

}
