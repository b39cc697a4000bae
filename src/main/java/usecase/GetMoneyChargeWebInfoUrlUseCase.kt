package usecase

import com.github.michaelbull.result.Result
import com.torronor.majica.dataremote.datasource.MoneyChargeWebInfoRemoteDataSource
import com.torronor.majica.domain.model.AppError

/** The URL of the web top-up page, from the maintenance API. */
class GetMoneyChargeWebInfoUrlUseCase(private val remoteDataSource: MoneyChargeWebInfoRemoteDataSource) {
    suspend operator fun invoke(): Result<String, AppError> = remoteDataSource.getMoneyChargeWebInfoUrl()
}
