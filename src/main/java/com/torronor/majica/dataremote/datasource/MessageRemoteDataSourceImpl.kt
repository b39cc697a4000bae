/*
 * Wraps the message endpoints of the API service: each method builds a request body from its
 * arguments, calls the service, and returns success as it is or maps the error to an API error.
 * Dates are turned into strings with toyyyyMMddHHmmss_String before sending.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import app.mapper.ThrowableMapper
import app.mapper.toyyyyMMddHHmmss_String
import app.shared.NonEmptySet
import com.torronor.majica.dataremote.request.message.DeleteMessageBody
import com.torronor.majica.dataremote.request.message.GetMessageDetailBody
import com.torronor.majica.dataremote.request.message.GetMessagesBody
import com.torronor.majica.dataremote.response.message.MessageDetailResponse
import com.torronor.majica.dataremote.response.message.MessagesResponse
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok
import java.time.LocalDateTime

@Suppress("MaxLineLength")
class MessageRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: ThrowableMapper,
) : MessageRemoteDataSource {
    override suspend fun deleteMessage(ids: NonEmptySet<Int>): Result2<Any, AppError.ApiException> {
        // The ids are sent as one comma-separated string in the set's iteration order, so ids 3, 7
        // and 9 become "3,7,9".
        val body = DeleteMessageBody(ids.joinToString(","))
        return when (val result = apiService.deleteMessages(body)) {
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }

    /**
     * The message id is wrapped in the body as given, with no checks in this method.
     */
    override suspend fun getDetailMessage(messageId: String): Result2<MessageDetailResponse, AppError.ApiException> {
        val body = GetMessageDetailBody(messageId)
        return when (val result = apiService.getMessageDetail(body)) {
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }

    override suspend fun getMessages(
        pageNumber: Int,
        limit: Int?,
        fromDate: LocalDateTime?,
        toDate: LocalDateTime,
        unread: Boolean?,
    ): Result2<MessagesResponse, AppError.ApiException> {
        // Paging values are sent as strings, so page 2 with a null limit becomes "2" and "0". A
        // null fromDate stays null, while toDate is always sent as the date of the single
        // campaignmessage mark.
        val body =
            GetMessagesBody(
                pageNumber.toString(),
                limit?.toString() ?: "0",
                fromDate?.toyyyyMMddHHmmss_String(),
                nmarks =
                    listOf(
                        GetMessagesBody.Nmark(
                            "campaignmessage",
                            toDate.toyyyyMMddHHmmss_String(),
                        ),
                    ),
                allMessageFlg = unread,
            )

        return when (val result = apiService.getMessages(body)) {
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }
}
