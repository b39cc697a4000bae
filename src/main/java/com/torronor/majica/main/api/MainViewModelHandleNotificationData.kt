/*
 * Narrows an action flow to notification-data actions and drops those with null data. Each
 * remaining string becomes a one-value flow of the notification manager's resolved result.
 */
package com.torronor.majica.main.api

import app.action.Action
import result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull

internal fun Flow<Action?>.notificationDataActions(): Flow<Action.HandleNotificationData> {
    // filterIsInstance also drops null actions, since null is not an instance of the type.
    return filterIsInstance()
}

internal fun Flow<Action.HandleNotificationData>.notificationDataStrings(): Flow<String> {
    return mapNotNull { it.data }
}

internal fun MainViewModel.handleNotificationDataFlow(
    data: String,
): Flow<Result2<*>> = flow {
    val results = notificationManager.resolve(
        data = data,
    )
    emit(results)
}
