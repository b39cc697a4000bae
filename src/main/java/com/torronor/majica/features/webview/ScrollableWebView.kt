package com.torronor.majica.features.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.torronor.majica.textwebview.SafeWebView

/**
 * The web view of SafeWrapperScrollWebView: a SafeWebView that keeps its parent from
 * intercepting the touches, so the page scrolls inside scrollable surfaces.
 */
class ScrollableWebView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    SafeWebView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Repeated per event, since the parent clears the request when a new gesture begins.
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
