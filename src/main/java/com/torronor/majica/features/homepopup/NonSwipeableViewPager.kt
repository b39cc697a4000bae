/*
 * ViewPager that ignores all touch input: both touch handlers return false, so swipes never change
 * pages and pages are changed only from code.
 */
package com.torronor.majica.features.homepopup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

internal class NonSwipeableViewPager(context: Context?, attrs: AttributeSet?) :
    ViewPager(context!!, attrs) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning false here also means the pager never takes touches away from its child views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
