/*
 * Ties a Handler to a Lifecycle: it registers itself as an observer on construction and posts
 * callbacks only while the state is at least CREATED. On ON_DESTROY it drops all queued work and
 * unregisters itself.
 */
package com.torronor.majica.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class LifecycleAwareHandler(looper: Looper, private val lifecycle: Lifecycle) : Handler(looper),
        LifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    // adds the callback to the message queue if the state is >= CREATED
    fun postWhenCreated(callback: () -> Unit) {
        // In the INITIALIZED or DESTROYED state the callback is silently dropped, not queued.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            post { callback() }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeCallbacksAndMessages() {
        removeCallbacksAndMessages(null)
        lifecycle.removeObserver(this)
    }

}
