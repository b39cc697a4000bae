/*
 * Serves message data by combining a locally stored reference time with remote calls. getMessages
 * reads the stored thank-you-mail tab tap time, converts it from UTC epoch millis to a
 * LocalDateTime and sends it with the paging arguments to the remote source.
 * saveThankYouMailTabTappedAt writes that same time back as UTC epoch millis, so a saved value
 * reads back unchanged. Deleting and fetching detail go straight to the remote source on the
 * default dispatcher.
 */
package com.torronor.majica.data.repository

import com.torronor.majica.datalocal.model.MessageReferenceLocal
import com.torronor.majica.dataremote.datasource.MessageRemoteDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.message.MessageDetailResult
import com.torronor.majica.domain.model.message.MessagesResult
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import com.github.michaelbull.result.map
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import logging.Logger
import app.mapper.MessageMapperKt
import repository.MessageRepository
import app.shared.NonEmptySet
import app.local.store.MessageReferenceStore
import java.time.Instant
import java.time.LocalDateTime
import java.time.Month
import java.time.ZoneId
import java.time.ZoneOffset

class MessageRepositoryImpl(
    private val messageReferencesLocalDataSource: MessageReferenceStore,
    private val messageRemoteDataSource: MessageRemoteDataSource,
    private val appCoroutineDispatchers: DispatcherProvider,
) : MessageRepository {

    override suspend fun getMessages(
        limit: Int,
        time: LocalDateTime,
        cursorId: Int?,
        unreadOnly: Boolean?,
    ): Result<MessagesResult, AppError> =
        binding {
            // If the read fails, bind ends the whole binding with that error. A successful read
            // may yield null when no record exists, which the safe calls below handle.
            val messageReference = messageReferencesLocalDataSource.read().bind()
            // Falls back to a fixed early date when the tab has never been tapped
            val lastReference =
                messageReference
                    ?.thankYouMailTabTappedAt
                    ?.let {
                        // The stored millis are read as UTC, the same offset used when saving. For
                        // example, 1000 becomes 1970-01-01T00:00:01.
                        Instant
                            .ofEpochMilli(it)
                            .atOffset(ZoneOffset.UTC)
                            .toLocalDateTime()
                    }
                    ?: LocalDateTime.of(2001, Month.JANUARY, 1, 0, 0, 0)
            // The zone is only written to the log and is not passed to the remote call.
            val zoneId = ZoneId.systemDefault()
            Logger.log("getMessages lastReference=$lastReference zoneId=$zoneId")
            // A remote failure becomes the result of getMessages through bind. On success the
            // payload is mapped to a MessagesResult.
            messageRemoteDataSource
                .getMessages(
                    limit,
                    cursorId,
                    time,
                    lastReference,
                    unreadOnly,
                ).bind()
                .let { MessageMapperKt.toMessagesResult(it) }
        }

    override suspend fun saveThankYouMailTabTappedAt(
        time: LocalDateTime,
    ): Result<Unit, AppError.LocalStorageException> =
        withContext(appCoroutineDispatchers.getDefault()) {
            Logger.log("saveThankYouMailTabTappedAt value=$time")
            // update passes the current record, or null if there is none. Copying through
            // toBuilder keeps the other fields and replaces only the timestamp, stored as UTC
            // millis; for example, 1970-01-01T00:00:01 becomes 1000. The trailing map drops the
            // stored record and leaves Unit.
            messageReferencesLocalDataSource.update {
                (it?.toBuilder() ?: MessageReferenceLocal.newBuilder())
                    .setThankYouMailTabTappedAt(
                        time.atZone(ZoneOffset.UTC).toInstant().toEpochMilli(),
                    )
                    .build()
            }
        }.map { }

    override suspend fun deleteMessage(
        messageIds: NonEmptySet<Int>,
    ): Result<Unit, AppError> =
        withContext(appCoroutineDispatchers.getDefault()) {
            // The empty map drops the remote payload, so callers learn only whether the call
            // succeeded or failed.
            messageRemoteDataSource.deleteMessage(ids = messageIds).map {}
        }

    override suspend fun getMessageDetail(
        messageId: String,
    ): Result<MessageDetailResult, AppError> =
        withContext(appCoroutineDispatchers.getDefault()) {
            // A remote error passes through unchanged. Only a success is converted by the mapper.
            messageRemoteDataSource
                .getDetailMessage(messageId = messageId)
                .map { MessageMapperKt.toMessageDetail(it) }
        }
}
