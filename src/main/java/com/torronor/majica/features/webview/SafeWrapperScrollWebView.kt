/*
 * Hosts a ScrollableWebView in a FrameLayout and falls back when it cannot be built. Construction
 * builds or inflates the web view from styled attributes, and any exception sets the shared
 * PlayerFallbackState failed flag and leaves webView null. While that flag is set, later instances
 * skip creation, and attaching to a window hands control to the host activity or to
 * showErrorSystem.
 */
package com.torronor.majica.features.webview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torronor.majica.R
import com.torronor.majica.core.base.QueuePopupActivity
import app.shared.PlayerFallbackState
import com.torronor.majica.features.homepopup.ScrollableWebView

open class SafeWrapperScrollWebView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Runs only from onAttachedToWindow when the host activity cannot be reached, so it must be
     * set before attach.
     */
    var showErrorSystem: (() -> Unit)? = null

    var webView: ScrollableWebView? = null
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
        val state = PlayerFallbackState.instance
        val playerFailed = state?.failed == true

        if (playerFailed) {
            webView = null
        } else {
            try {
                // Example: index 0 set but index 1 left at 0 makes inflate fail, and a layout
                // whose root is not a ScrollableWebView fails the cast; both end in the catch.
                val webView = if (viewRes == 0) ScrollableWebView(context, attrs)
                else inflater.inflate(webViewLayout, null) as ScrollableWebView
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
                PlayerFallbackState.instance?.failed = true
                e.printStackTrace()
                webView = null
            }
        }
        // The TypedArray is recycled after the try/catch, so it is released on both the success
        // and the failure path.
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
                // Needs the view context to wrap a QueuePopupActivity. An activity passed directly
                // has a non-activity base context, so the cast fails and showErrorSystem runs.
                val host = ((context as ContextWrapper).baseContext as QueuePopupActivity)
                host.onPopupQueueEmptied()
            } catch (e: Exception) {
                e.printStackTrace()
                showErrorSystem?.invoke()
            }
        }
    }

    /**
     * Does nothing when creation was skipped or failed.
     */
    fun loadUrl(url: String){
        webView?.loadUrl(url)
    }


}
