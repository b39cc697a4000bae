/*
 * A WebView built on the context returned by wrapContext that can take focus. On every attach to a
 * window it turns on JavaScript and registers AnalyticsWebInterface and JsBridge under the names
 * AnalyticsWebInterface and PopinfoWebInterface.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.torronor.majica.extension.wrapContext
import app.analytics.AnalyticsWebInterface
import app.webview.JsBridge

open class SafeWebView : WebView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        wrapContext(context),
        attrs,
        defStyleAttr
    ) {
        // Focus in touch mode lets the page take keyboard focus when tapped.
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        settings.apply {
            javaScriptEnabled = true
        }

        addJavascriptInterface(AnalyticsWebInterface(context), "AnalyticsWebInterface")
        addJavascriptInterface(JsBridge(this), "PopinfoWebInterface")
    }
}
