package com.torronor.majica.ui.view.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.torronor.majica.ui.view.SafeWebView

class TouchyWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SafeWebView(context, attrs, defStyleAttr) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Keep parents from intercepting the touch so the web content can scroll
        this.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
