/*
 * Turns a RecyclerView's scroll callbacks into a cold Flow of ScrollEvent values. Each collector
 * registers its own listener and removes it when collection ends, and the conflated buffer keeps
 * only the newest event for slow collectors.
 */
package com.torronor.majica.core.utils

import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.navigator.ensureInitialized
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import app.shared.ScrollEvent

fun RecyclerView.scrollEvents(): Flow<ScrollEvent> {
   return callbackFlow {
        ensureInitialized()
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The conflated buffer fuses with the callbackFlow channel, so trySend replaces
                // any event not yet collected instead of suspending inside the UI callback.
                trySend(ScrollEvent(this@scrollEvents, dx, dy))
            }
        }

        addOnScrollListener(listener)
        // The producer stays open until the collector cancels; removing the listener then keeps
        // the view from holding a dead callback.
        awaitClose { removeOnScrollListener(listener) }

    }.buffer(Channel.CONFLATED)
}
