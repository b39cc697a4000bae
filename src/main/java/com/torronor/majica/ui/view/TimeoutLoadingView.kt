/*
 * Loading view that stays visible for at most five seconds. showLoading starts a single countdown
 * timer whose finish calls hideLoading, and both hiding and detaching from the window cancel and
 * drop that timer.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.show
import timber.log.Timber

class TimeoutLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var countDownTimer: CountDownTimer? = null

    init {
        View.inflate(context, R.layout.view_timeout_loading, this)
    }

    fun hideLoading() {
        Timber.d("hide TimeoutLoading")
        hide()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun showLoading() {
        Timber.d("show TimeoutLoading")
        show()
        // Cancelling first makes a repeated call restart the 5000 ms window, rather than leaving
        // an older timer to hide the view early.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(LOADING_TIMEOUT_MS, TICK_INTERVAL_MS) {
            override fun onFinish() {
                hideLoading()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
        countDownTimer?.start()
    }

    /**
     * Stops a pending timer so that it cannot fire after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val LOADING_TIMEOUT_MS = 5000L
        private const val TICK_INTERVAL_MS = 1000L
    }
}
