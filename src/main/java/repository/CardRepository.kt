package repository

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.HomeInformation

/** The home information of the member's card. */
interface CardRepository {
    suspend fun getHomeInformation(): Result<HomeInformation, AppError>
}
