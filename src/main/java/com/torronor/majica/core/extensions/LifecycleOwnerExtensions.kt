/*
 * Turns the lifecycle callbacks of a LifecycleOwner into a Flow of events.
 */
package com.torronor.majica.core.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * Each collection registers its own observer, and conflate keeps only the newest event when the
 * collector falls behind.
 */
fun LifecycleOwner.lifecycleEventFlow(): Flow<Lifecycle.Event> = callbackFlow {
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (!isClosedForSend)
                trySend(event)
        }
    }
    lifecycle.addObserver(observer)
    // Suspends until the collector cancels, then removes the observer so it does not outlive the
    // collection.
    awaitClose { lifecycle.removeObserver(observer) }
}.conflate()
