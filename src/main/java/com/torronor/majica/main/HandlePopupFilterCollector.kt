/*
 * Forwards only Success results to the downstream collector; every other Result2 is dropped
 * silently.
 */
package com.torronor.majica.main

import app.loader.Result2
import app.loader.Success
import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import kotlinx.coroutines.flow.FlowCollector

internal class HandlePopupFilterCollector(
    private val downstream: FlowCollector<Result2<ContentNotificationNews?>>
) : FlowCollector<Result2<ContentNotificationNews?>> {
    override suspend fun emit(value: Result2<ContentNotificationNews?>) {
        val result = value
        // The value is emitted unchanged, so a Success with null content still passes.
        if (result is Success<*>) { downstream.emit(value) }
    }
}
