/*
 * Starts popup collection either tied to a lifecycle state or once, regardless of lifecycle,
 * depending on the repeat flag.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.loader.Result2
import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import kotlinx.coroutines.flow.Flow

internal class HandlePopupCollectOuter(
    private val repeat: Boolean,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Result2<ContentNotificationNews?>>,
    private val activity: BaseMainActivity
) {
    suspend fun run() {
        if (repeat) {
            // repeatOnLifecycle starts a fresh collection each time owner reaches state and
            // cancels it when the owner drops below state, so this call suspends until the owner
            // is destroyed.
            owner.repeatOnLifecycle(state) { HandlePopupCollectInner(flow, activity).run() }
        } else {
            // Without repeat, collection lives as long as the caller's coroutine.
            flow.collect(HandlePopupCollector(activity))
        }
    }
}
