/*
 * One suspend call reads the status as a SuspendStatus. The other sends a status string and
 * returns an untyped success value or an AppError.
 */
package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.account.SuspendStatus
import result.Result2

/** The account suspension status. */
interface MembersRepository {
    suspend fun getSuspendAccountStatus(): Result2<SuspendStatus, AppError>

    suspend fun updateSuspendAccountStatus(status: String): Result2<Any, AppError>
}
