package com.torronor.majica.textwebview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that is focusable in touch mode and enables JavaScript once attached.
 */
open class SafeWebView : WebView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Lets the page take keyboard focus, for example for form fields, after a touch.
        setFocusable(true)
        setFocusableInTouchMode(true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        setFocusable(true)
        setFocusableInTouchMode(true)
    }

    /***
     * Enables JavaScript once the view is attached to a window.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs again on every attach, and final keeps subclasses from skipping it.
        settings.javaScriptEnabled = true
    }
}
