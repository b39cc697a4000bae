/*
 * Turns WebViewClient callbacks into assignable Kotlin function properties, so an owning view can
 * react to page start, page finish, load errors and URL navigation without subclassing.
 */
package com.torronor.majica.ui.view.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CustomWebViewClient : WebViewClient() {

    /**
     * onShouldOverrideUrlLoading
     */

    var shouldOverrideUrlLoading : (String) -> Boolean = { _ -> false}

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request yields the text "null", because toString on a null value returns that
        // string. A true result stops the WebView from loading the URL itself.
        return shouldOverrideUrlLoading.invoke(request?.url.toString())
    }

    @SuppressWarnings("deprecation")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // This is the older-API overload; a null URL is passed on as an empty string.
        return shouldOverrideUrlLoading.invoke(url ?: "")
    }

    /**
     * onPageFinished
     */
    var pageFinishedListener: ((String?) -> Unit)? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        pageFinishedListener?.invoke(url)
    }

    /**
     * OnPageStarted
     */
    var pageStartedListener: ((String?) -> Unit)? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageStartedListener?.invoke(url)
    }
    /**
     * OnReceivedError
     */

    var errorListener : ((WebView?, WebResourceRequest?, WebResourceError?) -> Unit)? = null

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        errorListener?.invoke(view, request, error)
    }

}
