/*
 * mdcId is required, while email and password may be null. The result is an MdcAuth or an
 * AppError.
 */
package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.MdcAuth
import result.Result2

/** MDC authentication. */
interface MdcAuthRepository {
    suspend fun verifyMdcAuth(mdcId: String, email: String?, password: String?): Result2<MdcAuth, AppError>
}
