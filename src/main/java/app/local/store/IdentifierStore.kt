package app.local.store

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError

/**
 * Both create and read give a String (read gives null while nothing is stored), and their error
 * type is the broad AppError.
 */
interface IdentifierStore {
    suspend fun create(): Result<String, AppError>

    suspend fun read(): Result<String?, AppError>
}
