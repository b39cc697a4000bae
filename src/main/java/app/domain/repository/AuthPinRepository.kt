/*
 * One suspend call checks an authKey and returns a Result2 holding either an AuthPin or an
 * AppError.
 */
package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.mypage.AuthPin
import result.Result2

/** PIN authentication. */
interface AuthPinRepository {
    suspend fun authPin(authKey: String): Result2<AuthPin, AppError>
}
