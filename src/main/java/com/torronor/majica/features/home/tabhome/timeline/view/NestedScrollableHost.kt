package com.torronor.majica.features.home.tabhome.timeline.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Hosts one scrollable child inside a ViewPager2 page and, gesture by gesture, tells the pager
 * whether it may intercept. Events are never consumed here.
 */
class NestedScrollableHost : FrameLayout {

    private var touchSlop = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }

    // Checks whether the first child can scroll against the given delta
    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The sign is flipped because a positive delta means the finger moved right or down, so
        // the content scrolls toward its start. For example, delta 12f gives direction -1.
        val direction = -delta.sign.toInt()
        val view = if (childCount > 0) getChildAt(0) else null

        return if (view == null) {
            false
        } else {
            when (orientation) {
                // 0 and 1 are ViewPager2.ORIENTATION_HORIZONTAL and ORIENTATION_VERTICAL. Any
                // other value counts as not scrollable.
                0 -> view.canScrollHorizontally(direction)
                1 -> view.canScrollVertically(direction)
                else -> false
            }
        }
    }

    // Walks up the view parents until a ViewPager2 is found
    private fun ViewGroup.findViewPager2(): ViewPager2? {
        var currentParent: ViewParent? = parent
        // Stops at the first ViewPager2, or at a parent that is not a View. In that case it
        // returns null, and the host acts like a plain FrameLayout.
        while (currentParent is View && currentParent !is ViewPager2) {
            currentParent = (currentParent as View).parent
        }
        return currentParent as? ViewPager2
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val parentViewPager = findViewPager2() ?: return super.onInterceptTouchEvent(e)
        val orientation = parentViewPager.orientation  // Detect if ViewPager2 is horizontal or vertical

        // Allow parent ViewPager2 to handle swipe if the child doesn't scroll
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return super.onInterceptTouchEvent(e)
        }

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // Initialize touch positions and prevent parent from intercepting
                initialTouchX = e.x
                initialTouchY = e.y
                // The request travels up the parent chain, so it reaches the pager even when the
                // pager is not the direct parent.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialTouchX
                val dy = e.y - initialTouchY
                val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Calculate the scaled scroll difference based on orientation
                val scaledDx = dx.absoluteValue * if (isHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isHorizontal) 1f else .5f

                // Until the scaled move passes touchSlop, the disallow set on ACTION_DOWN stays in
                // effect.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular to the parent's orientation: let the parent intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Let parent handle the gesture if child can't scroll in the attempted direction
                        if (canChildScroll(orientation, if (isHorizontal) dx else dy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
