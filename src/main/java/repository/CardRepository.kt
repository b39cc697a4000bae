package repository

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.HomeInformation
import com.torronor.majica.domain.model.OfflineHomeInfo
import kotlinx.coroutines.flow.Flow

/** The home information of the member's card, and what of it is kept for offline display. */
interface CardRepository {
    suspend fun getHomeInformation(): Result<HomeInformation, AppError>

    fun observeOfflineHomeInfo(): Flow<Result<OfflineHomeInfo?, AppError.LocalStorageException>>

    suspend fun getOfflineHomeInfo(): Result<OfflineHomeInfo?, AppError.LocalStorageException>

    /** Drops the home information kept for offline display (when it has expired, or the account is suspended). */
    suspend fun clearOfflineHomeInfo(): Result<Unit, AppError.LocalStorageException>
}
