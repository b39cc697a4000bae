package repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.PassInformation
import result.Result2

/** The pass information served during maintenance. */
interface PassInformationRepository {
    suspend fun getPassInformation(): Result2<PassInformation, AppError.ApiException>
}
