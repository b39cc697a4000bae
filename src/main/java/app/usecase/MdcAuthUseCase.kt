/*
 * Runs the mdc auth check by passing authToken, label and pCode, in that order, to verifyMdcAuth
 * and returning its result or error as is.
 */
package app.usecase

import app.domain.repository.MdcAuthRepository
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.MdcAuth
import result.Result2

class MdcAuthUseCase(val mdcAuthRepository: MdcAuthRepository) {

    suspend fun authenticate(params: Params): Result2<MdcAuth, AppError> =
        mdcAuthRepository.verifyMdcAuth(params.authToken, params.label, params.pCode)

    /**
     * authToken must be non-null; for example, hashes 1, null and null give (31+0)*31+0 = 961.
     */
    data class Params(
        val authToken: String,
        val label: String?,
        val pCode: String?,
    ) {
        // toString lists all three fields under the Params label, with nulls shown as null.
        override fun toString(): String = "Params(authToken=$authToken, label=$label, pCode=$pCode)"
    }
}
