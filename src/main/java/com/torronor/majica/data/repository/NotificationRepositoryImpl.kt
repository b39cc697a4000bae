/*
 * Turns locally stored notification data for an id into a domain NotificationData, passing any
 * error from the local source back unchanged.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.datalocal.datasource.NotificationLocalDataSourceImp
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.NotificationData
import datasource.NotificationLocalDataSource
import repository.NotificationRepository
import result.Result2
import result.Success

class NotificationRepositoryImpl(
    private val localDataSource: NotificationLocalDataSource,
) : NotificationRepository {
    override suspend fun parseToNotificationData(id: String): Result2<NotificationData, AppError> =
        when (val result = (localDataSource as NotificationLocalDataSourceImp).parseNotificationLocalData(id)) {
            is Ok -> result.value.let {
                // Only data, page and pushRequestId are copied into the domain model.
                Success(
                    NotificationData(
                        data = it.data,
                        page = it.page,
                        pushRequestId = it.pushRequestId,
                    )
                )
            }
            is Err -> result
        }
}
