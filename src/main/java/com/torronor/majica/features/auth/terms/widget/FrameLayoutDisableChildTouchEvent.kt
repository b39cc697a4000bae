package com.torronor.majica.features.auth.terms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Layout inflation from XML calls this two-argument constructor.
 */
class FrameLayoutDisableChildTouchEvent(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    // Always intercepts; touch events are not passed on to the children
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

}
