/*
 * Each of the three suspend calls returns a Result2 whose success value is an AuthTel and whose
 * failure is an AppError, so callers branch on the result.
 */
package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthTel
import result.Result2

/** Telephone and email authentication for changing the member's account information. */
interface AccountInfoRepository {
    suspend fun authTel(telNo: String, TelNo1: Int, TelNo2: String): Result2<AuthTel, AppError>

    suspend fun authCodeCheck(authKey: String, TelNo: String): Result2<AuthTel, AppError>

    suspend fun authEmail(email: String, emailYn: Int, scret: String): Result2<AuthTel, AppError>
}
