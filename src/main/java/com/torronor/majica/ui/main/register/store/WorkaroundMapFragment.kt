/*
 * Wraps the map fragment so the host can tell when the user touches the map. After the map view is
 * created, a transparent full-size overlay is placed on top of it. The overlay calls touchCallback
 * on finger down and finger up, then hands the event on through normal dispatch. touchCallback can
 * be set at any time, because it is read on each touch.
 */
package com.torronor.majica.ui.main.register.store

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

class WorkaroundMapFragment : SupportMapFragment() {

    var touchCallback: (()->Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, parent, savedInstanceState)
        // The overlay is added only when the fragment has an activity. The cast requires the map's
        // root view to be a ViewGroup. The values -1, -1 mean MATCH_PARENT for width and height.
        activity?.let { activity ->
            TouchInterceptLayout(activity).apply {
                setBackgroundColor(Color.TRANSPARENT)
            }.also { frameLayout ->
                (view as ViewGroup).addView(frameLayout, ViewGroup.LayoutParams(-1, -1))
            }
        }
        return view
    }

    // Transparent overlay that reports touch down and up to touchCallback
    inner class TouchInterceptLayout(context: Context) : FrameLayout(context) {
        /**
         * Moves and cancels do not call the callback, so one tap calls it twice: once for
         * ACTION_DOWN and once for ACTION_UP.
         */
        override fun dispatchTouchEvent(motionEvent: MotionEvent?): Boolean {
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchCallback?.invoke()
                }
                MotionEvent.ACTION_UP -> {
                    touchCallback?.invoke()
                }
                else -> {}
            }
            // An empty, non-clickable FrameLayout does not consume the touch, so the map
            // underneath still gets its gestures.
            return super.dispatchTouchEvent(motionEvent)
        }
    }
}
