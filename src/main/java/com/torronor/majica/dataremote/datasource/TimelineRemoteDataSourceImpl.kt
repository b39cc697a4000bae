/*
 * Calls the two content endpoints of ApiService and turns their outcome into Result2 values for
 * the domain layer. Each method builds a request body from its arguments and awaits the suspending
 * call. A success is passed through untouched. Any error goes through errorMapper, and the
 * resulting AppError.ApiException is wrapped in Failure, so callers never receive the raw error
 * type.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import app.mapper.ThrowableMapper
import app.mapper.toyyyyMMddHHmmss_String
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote.request.ContentNotificationNewsRequestBody
import com.torronor.majica.dataremote.request.GetTimelineBody
import com.torronor.majica.dataremote.request.LastReferenceMsg
import com.torronor.majica.dataremote.response.ContentNotificationNewsResponse
import com.torronor.majica.dataremote.response.TimelineResponse
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError
import java.time.LocalDateTime

internal class TimelineRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: ThrowableMapper
) : ContentRemoteDataSource {

    override suspend fun getNotificationNews(lastReference: LocalDateTime): Result2<ContentNotificationNewsResponse, AppError.ApiException> {
        // The time is sent as the text produced by toyyyyMMddHHmmss_String, nested inside
        // LastReferenceMsg rather than placed at the top level of the body.
        val requestBody = ContentNotificationNewsRequestBody(
            lastReferenceMsg = LastReferenceMsg(timeStr = lastReference.toyyyyMMddHHmmss_String())
        )
        return when(val result = apiService.getNotificationNews(requestBody)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    override suspend fun getTimeline(
        lastRef: String,
        count: Int
    ): Result2<TimelineResponse, AppError.ApiException> {
        val requestBody = GetTimelineBody(serialstoreid = count, tab = lastRef)
        return when(val result = apiService.getTimeline(requestBody)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }
}
