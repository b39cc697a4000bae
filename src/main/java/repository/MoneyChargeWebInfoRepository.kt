package repository

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError

/** The URL of the money charge web page. */
interface MoneyChargeWebInfoRepository {
    suspend fun getMoneyChargeWebInfoUrl(): Result<String, AppError.ApiException>
}
