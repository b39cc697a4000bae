/*
 * Handler on the given looper that subscribes itself to the lifecycle when built and, on
 * ON_DESTROY, drops its queued work and unsubscribes.
 */
package com.torronor.majica.popinfo.sdk.util

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AlnovanLifecycleAwareHandler(looper: Looper,
                            val lifecycle: Lifecycle)
    : Handler(looper), LifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeCallbacksAndMessages() {
        // A null token matches every pending callback and message.
        removeCallbacksAndMessages(null)
        lifecycle.removeObserver(this)
    }
}
