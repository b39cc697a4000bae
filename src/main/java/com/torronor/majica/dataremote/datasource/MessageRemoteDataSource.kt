package com.torronor.majica.dataremote.datasource

import app.shared.NonEmptySet
import com.torronor.majica.dataremote.response.message.MessageDetailResponse
import com.torronor.majica.dataremote.response.message.MessagesResponse
import com.torronor.majica.domain.model.AppError
import result.Result2
import java.time.LocalDateTime

/**
 * The delete result type is just Any. In getMessages only the leading int is primitive; the
 * Integer, the two LocalDateTimes and the Boolean may all be null.
 */
interface MessageRemoteDataSource {
    suspend fun deleteMessage(ids: NonEmptySet<Int>): Result2<Any, AppError.ApiException>

    suspend fun getDetailMessage(messageId: String): Result2<MessageDetailResponse, AppError.ApiException>

    suspend fun getMessages(pageNumber: Int, limit: Int?, fromDate: LocalDateTime?, toDate: LocalDateTime, unread: Boolean?): Result2<MessagesResponse, AppError.ApiException>
}
