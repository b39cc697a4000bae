package usecase

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.torronor.majica.dataremote.datasource.PassInformationRemoteDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.PassInformation
import mapper.toPassInformation

/** The pass (card and majica) from the maintenance API, for the payment screen during maintenance. */
class GetPassInformationUseCase(private val remoteDataSource: PassInformationRemoteDataSource) {
    suspend operator fun invoke(): Result<PassInformation, AppError> =
        remoteDataSource.getPassInformation().map { toPassInformation(it) }
}
