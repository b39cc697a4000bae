package com.torronor.majica.features.auth.terms.widget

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
        // Called on every event because a parent resets this flag at the start of each gesture. It
        // keeps scrolling parents from taking drags away from the page.
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
