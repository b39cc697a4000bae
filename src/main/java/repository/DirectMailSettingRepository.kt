/*
 * One suspending call whose success value is typed Any, so callers only act on success or an
 * AppError.
 */
package repository

import com.torronor.majica.domain.model.AppError
import result.Result2

/** The direct mail setting. */
interface DirectMailSettingRepository {
    suspend fun changeDirectMailSetting(enabled: Boolean): Result2<Any, AppError>
}
