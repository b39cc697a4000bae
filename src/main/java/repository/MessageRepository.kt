/*
 * Four suspending calls over kotlin-result. Three may fail with any AppError, while saving the tab
 * tap time can fail only with a LocalStorageException.
 */
package repository

import app.shared.NonEmptySet
import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.message.MessageDetailResult
import com.torronor.majica.domain.model.message.MessagesResult
import java.time.LocalDateTime

/** Messages: the list, a detail, deletion, and when the thank-you mail tab was last tapped. */
interface MessageRepository {
    /**
     * The limit and time are required; the cursor id and the unread filter are nullable.
     */
    suspend fun getMessages(limit: Int, time: LocalDateTime, cursorId: Int?, unreadOnly: Boolean?): Result<MessagesResult, AppError>

    suspend fun saveThankYouMailTabTappedAt(time: LocalDateTime): Result<Unit, AppError.LocalStorageException>

    suspend fun deleteMessage(messageIds: NonEmptySet<Int>): Result<Unit, AppError>

    /**
     * The message id is a String here, while deletion takes Int ids.
     */
    suspend fun getMessageDetail(messageId: String): Result<MessageDetailResult, AppError>
}
