/*
 * Declares two paged content reads. The timeline continues from a string reference and takes a
 * count, and notification news continues from a LocalDateTime reference.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.dataremote.response.ContentNotificationNewsResponse
import com.torronor.majica.dataremote.response.TimelineResponse
import com.torronor.majica.domain.model.AppError
import result.Result2
import java.time.LocalDateTime

/**
 * Each call returns a Result2 of the response or an ApiException.
 */
interface ContentRemoteDataSource {
    /**
     * The signature puts no limit on count, and lastRef is a plain String.
     */
    suspend fun getTimeline(lastRef: String, count: Int): Result2<TimelineResponse, AppError.ApiException>

    suspend fun getNotificationNews(lastReference: LocalDateTime): Result2<ContentNotificationNewsResponse, AppError.ApiException>
}
