package com.torronor.majica.dataremote.datasource

import com.torronor.majica.dataremote.response.ContentNotificationNewsResponse
import com.torronor.majica.dataremote.response.TimelineResponse
import com.torronor.majica.domain.model.AppError
import fb.Result2
import java.time.LocalDateTime

/**
 * Suspend-style API: each call hands its outcome to $completion as a Result2 of the response or an
 * AppError.
 */
interface ContentRemoteDataSource {
    suspend fun getTimeline(lastRef: String, count: Int): Result2<TimelineResponse, AppError.ApiException>

    suspend fun getNotificationNews(time: LocalDateTime): Result2<ContentNotificationNewsResponse, AppError.ApiException>
}
