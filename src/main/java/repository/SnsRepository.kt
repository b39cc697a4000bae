/*
 * One suspending call that takes an SnsUpdate and answers with SnsInformations or an AppError.
 */
package repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.sns.SnsInformations
import com.torronor.majica.domain2.model.sns.SnsUpdate
import result.Result2

/** The member's SNS settings. */
interface SnsRepository {
    suspend fun updateSnsInformation(update: SnsUpdate): Result2<SnsInformations, AppError>
}
