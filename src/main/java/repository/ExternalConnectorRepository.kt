package repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.external.ExternalConnector
import result.Result2

/** The external connector information for a token and transaction. */
interface ExternalConnectorRepository {
    suspend fun getExternalConnector(tokenId: String?, transactionId: String?, externalLinkId: String?): Result2<ExternalConnector, AppError>
}
