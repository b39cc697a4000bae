/*
 * Wraps a notification resolution result in a NotificationDataEvent and sends it on the channel
 * registered for the event's key.
 */
package com.torronor.majica.main.api

import result.Success
import android.net.Uri
import app.action.Event2 as SingleEvent
import com.torronor.majica.domain.model.AppError
import result.Result2
import com.torronor.majica.domain2.model.NotificationData

internal suspend fun MainViewModel.handleNotificationDataResult(result: Result2<*, *>) {
    // A successful result carries the notification's data parsed as a Uri.
    val data: Result2<*, *> = when (result) {
        is Success<*> -> {
            // The success value is cast to NotificationData, and its data string is parsed into a
            // Uri. Any non-success result passes through unchanged.
            Success(
                Uri.parse((result.value as NotificationData).data)
            )
        }
        else -> result
    }
    val event = SingleEvent.NotificationDataEvent(
        data as Result2<Uri, AppError>
    )
    // Throws IllegalStateException if no channel is registered for the key.
    val channel = checkNotNull(singleEventChannels[event.key]) {
        "Must register ${event.key} in MainSingleEvent.Companion.KEYS before using!"
    }
    channel.send(event)
}
