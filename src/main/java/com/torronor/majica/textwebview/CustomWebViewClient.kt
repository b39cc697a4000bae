/*
 * Forwards WebView page callbacks to assignable lambdas so an owning view can react without
 * subclassing the client. Both URL-override overloads feed one function, whose default returns
 * false so WebView loads the URL itself. The page-start and error callbacks call super before
 * their listener, while page-finish invokes only its listener. The listeners are nullable and
 * skipped when unset.
 */
package com.torronor.majica.textwebview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 이쪽 뷰를 표시할 때 발생하는 콜백들을 처리하기위한 클라이언트
 */
class CustomWebViewClient : WebViewClient() {
    var onShouldOverrideUrlLoading: ((String) -> Boolean) = { _ -> false }
    var pageStartedListener: ((String?) -> Unit)? = null
    var pageFinishedListener: ((String?) -> Unit)? = null
    var receivedErrorListener: ((WebView?, WebResourceRequest?, WebResourceError?) -> Unit)? = null
    override fun onPageFinished(view: WebView?, url: String?) {
        pageFinishedListener?.invoke(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        pageStartedListener?.invoke(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives the text "null" here, because toString is applied to the nullable
        // Uri.
        return onShouldOverrideUrlLoading.invoke((request?.url).toString())
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The older overload passes an empty string for a null url instead.
        return onShouldOverrideUrlLoading.invoke(url ?: "")
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)

        receivedErrorListener?.invoke(view, request, error)
    }
}
