/*
 * Passes message detail reads and deletions straight to MessageRepository; the secondary
 * constructor drops its variant, so both constructors build the same object.
 */
package usecase

import app.shared.NonEmptySet
import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.message.MessageDetailResult
import repository.MessageRepository

class MessageUseCase(val messageRepository: MessageRepository) {

    constructor(messageRepository: MessageRepository, variant: Int) : this(messageRepository)

    suspend fun fetchMessages(messageId: String): Result<MessageDetailResult, AppError> =
        messageRepository.getMessageDetail(messageId)

    /**
     * Deletes the messages with these ids; the repository's result is returned unchanged.
     */
    suspend fun saveMessage(ids: NonEmptySet<Int>): Result<Unit, AppError> =
        messageRepository.deleteMessage(ids)
}
