/*
 * Local message reference: read gives the stored value or null, and update passes that value to a
 * suspend transform that must return a non-null replacement.
 */
package app.local.store

import com.github.michaelbull.result.Result
import com.torronor.majica.datalocal.model.MessageReferenceLocal
import com.torronor.majica.domain.model.AppError

interface MessageReferenceStore {
    suspend fun read(): Result<MessageReferenceLocal?, AppError.LocalStorageException>

    suspend fun update(
        transform: suspend (MessageReferenceLocal?) -> MessageReferenceLocal,
    ): Result<MessageReferenceLocal, AppError.LocalStorageException>
}
