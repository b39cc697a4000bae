package repository

import com.torronor.majica.domain.model.AppError
import result.Result2

/** The device UUID, created on first use. */
interface UUIDRepository {
    suspend fun getUUID(): Result2<String, AppError>
}
