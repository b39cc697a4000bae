/*
 * Makes a looping pager advance one page on its own through a CountdownTimer built with a 3000 ms
 * interval, wrapping from the last page back to the first. A touch listener pauses the timer when
 * a finger goes down and starts it again on release or cancel. Callers can also pause, resume or
 * stop it.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.asksira.loopingviewpager.LoopingViewPager
import com.torronor.majica.util.CountdownTimer

class AutoSwipeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LoopingViewPager(context, attrs) {

	private val swipeJob = CountdownTimer(SWIPE_INTERVAL_MS)

	companion object {
		private const val SWIPE_INTERVAL_MS = 3000L
	}

	init {
		initAutoSwipeJob()
	}

	private fun initAutoSwipeJob() {
		swipeJob.start()
		swipeJob.setAction {
			adapter?.let {
				// Wraps around: with 4 pages, item 3 goes to 0 and item 1 goes to 2.
				currentItem = if (currentItem < it.count - 1) currentItem + 1 else 0
			}
		}
		setOnTouchListener(object : View.OnTouchListener {
			override fun onTouch(view: View?, event: MotionEvent?): Boolean {
				when (event?.action) {
					MotionEvent.ACTION_DOWN -> {
						pauseAutoSwipe()
						return false
					}
					MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
						resumeAutoSwipe()
					}
				}
				// Returning false leaves every event to the pager, so manual swiping still works.
				return false
			}
		})
	}

	fun resumeAutoSwipe() {
		swipeJob.start()
	}

	fun pauseAutoSwipe() {
		swipeJob.pause()
	}

	fun stopAutoSwipe() {
		swipeJob.stop()
	}
}
