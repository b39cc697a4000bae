/*
 * Adapts a stream of Event2 into the Uri-or-AppError results carried by notification data events,
 * one result per event, in order.
 */
package com.torronor.majica.main

import android.net.Uri
import app.action.Event2
import result.Result2
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationResultFlow(private val source: Flow<Event2>) : Flow<Result2<Uri, AppError>> {
    override suspend fun collect(collector: FlowCollector<Result2<Uri, AppError>>) {
        source.collect {
            // Every upstream event must be a NotificationDataEvent; any other type throws
            // ClassCastException and ends collection.
            it as Event2.NotificationDataEvent
            collector.emit(it.result)
        }
    }
}
