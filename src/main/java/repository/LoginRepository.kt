/*
 * Five suspending calls over kotlin-result. smsConfirm, emailConfirm and processing each take the
 * login phone number and an appsflyerUid and answer with Appsflyer. loginQuavoVel alone narrows
 * its error to ApiException and returns an AuthToken built from phone, birthday and uuid.
 */
package repository

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain.model.SMSLogin
import com.torronor.majica.domain.model.register.Appsflyer
import com.torronor.majica.domain.model.request.SMSAuthRequest
import com.torronor.majica.domain.model.request.SMSConfirmRequest
import java.time.LocalDate

/** Sign-in: by SMS, by birthday, and the confirmation that ends it with the login processing. */
interface LoginRepository {
    suspend fun smsLogin(request: SMSAuthRequest): Result<SMSLogin, AppError>

    suspend fun loginQuavoVel(loginTel: String, birthday: LocalDate, uuid: String): Result<AuthToken, AppError.ApiException>

    suspend fun smsConfirm(loginTel: String, request: SMSConfirmRequest, appsflyerUid: String): Result<Appsflyer, AppError>

    suspend fun emailConfirm(loginTel: String, code: String, token: String, appsflyerUid: String): Result<Appsflyer, AppError>

    /**
     * The store id, PIN and card number may be null; the phone, token and appsflyerUid are always
     * required.
     */
    suspend fun processing(loginTel: String, serialStoreId: Int?, pinno: String?, cardno: String?, token: String, appsflyerUid: String): Result<Appsflyer, AppError>
}
