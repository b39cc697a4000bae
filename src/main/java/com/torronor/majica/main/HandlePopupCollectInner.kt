/*
 * Collects the popup news flow into a HandlePopupCollector for the activity; run suspends until
 * the flow ends or its coroutine is cancelled.
 */
package com.torronor.majica.main

import app.loader.Result2
import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import kotlinx.coroutines.flow.Flow

internal class HandlePopupCollectInner(
    private val flow: Flow<Result2<ContentNotificationNews?>>,
    private val activity: BaseMainActivity
) {
    suspend fun run() { flow.collect(HandlePopupCollector(activity)) }
}
