/*
 * Sends an AgreementUpdateRequest. Success carries an untyped value, so callers can rely only on
 * whether the Result2 succeeded.
 */
package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.request.AgreementUpdateRequest
import result.Result2

/** Agreement to changed terms. */
interface ChangePolicyRepository {
    suspend fun agreementUpdate(request: AgreementUpdateRequest): Result2<Any, AppError>
}
