package com.torronor.majica.features.homepopup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * Customized web view, preventing problems with motion interception
 * with scrollable surfaces.
 **/
class ScrollableWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Repeated per event, since the parent clears the request when a new gesture begins.
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
