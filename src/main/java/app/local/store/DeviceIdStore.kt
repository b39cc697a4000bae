/*
 * Reads the stored device id as text, or fails with an AppError.
 */
package app.local.store

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError

interface DeviceIdStore {
    suspend fun read(): Result<String, AppError>
}
