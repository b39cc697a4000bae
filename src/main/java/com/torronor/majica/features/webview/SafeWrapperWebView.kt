/*
 * Hosts a SafeWebView in a FrameLayout and loads HTML strings into it. Construction builds or
 * inflates the web view from styled attributes, and any exception sets the shared
 * PlayerFallbackState failed flag and leaves webView null. While that flag is set, new instances
 * skip creation, and attaching to a window passes control to the host QueuePopupActivity, or to
 * showErrorSystem if that activity cannot be reached.
 */
package com.torronor.majica.features.webview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torronor.majica.R
import com.torronor.majica.textwebview.SafeWebView
import com.torronor.majica.core.base.QueuePopupActivity
import app.shared.PlayerFallbackState

open class SafeWrapperWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    var showErrorSystem: (() -> Unit)? = null

    var webView: SafeWebView? = null
        private set

    init {
        val inflater = LayoutInflater.from(context)

        val a = context.obtainStyledAttributes(attrs, R.styleable.SafeWrapperWebView)
        //the layout at index 1 is inflated only when index 0 is set
        val viewRes = a.getResourceId(0, 0)
        val webViewLayout = a.getResourceId(1, 0)
        if (PlayerFallbackState.instance == null) {
            PlayerFallbackState.instance = PlayerFallbackState()
        }
        val value = PlayerFallbackState.instance?.failed == true
        if (value) {
            webView = null
        } else {
            try {
                val webView = if (viewRes == 0) SafeWebView(context, attrs, 0)
                else inflater.inflate(webViewLayout, null) as SafeWebView
                this.webView = webView
                addView(
                    webView,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            } catch (e: Exception) {
                if (PlayerFallbackState.instance == null) {
                    PlayerFallbackState.instance = PlayerFallbackState()
                }
                // The flag lives in the shared instance, so this failure makes every later wrapper
                // skip creation, and nothing in this class clears it.
                PlayerFallbackState.instance?.failed = true
                e.printStackTrace()
                webView = null
            }
        }
        a.recycle()
    }


    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (PlayerFallbackState.instance == null) {
            PlayerFallbackState.instance = PlayerFallbackState()
        }
        val value = PlayerFallbackState.instance?.failed == true
        //after a failed web view creation, hand over to the host activity
        if (value) {
            try {
                // Reaches the activity through baseContext, so it only works when the view's
                // context wraps a QueuePopupActivity; otherwise the cast throws and
                // showErrorSystem is used.
                val host = ((context as ContextWrapper).baseContext as QueuePopupActivity)
                host.onPopupQueueEmptied()
            } catch (e: Exception) {
                e.printStackTrace()
                showErrorSystem?.invoke()
            }
        }
    }

    fun loadHtml(html: String?) {
        // A null html loads as an empty document, and both URL arguments are null, so no base URL
        // or history URL is given.
        webView?.loadDataWithBaseURL(
            null,
            html.orEmpty(),
            "text/html",
            "utf-8",
            null
        )
    }

}
