package com.torronor.majica.util

import android.os.Handler
import android.os.Looper

/**
 * Runs [callback] on the main thread every [intervalMillis] while started: the page swipe of the
 * auto-swiping pager and the clock of the card dialogs. [pause] holds it until the next [start];
 * [cancel] also drops the callback.
 */
class CountdownTimer(private val intervalMillis: Long) {

    var callback: (() -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            callback?.invoke()
            handler.postDelayed(this, intervalMillis)
        }
    }

    fun setAction(action: () -> Unit) {
        callback = action
    }

    /** Starts ticking; a timer already running keeps its pace. */
    fun start() {
        if (running) return
        running = true
        handler.postDelayed(tick, intervalMillis)
    }

    fun pause() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun stop() = pause()

    fun cancel() {
        pause()
        callback = null
    }
}
