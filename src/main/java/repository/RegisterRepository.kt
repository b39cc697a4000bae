/*
 * Ten suspending calls over kotlin-result for sign-up. Only authCodeCheck and registerQuavoVel
 * narrow their error to ApiException; the rest may fail with any AppError. The token-taking calls
 * differ in kind: an access token for authCodeCheck and registerQuavoVel, an auth token for
 * getMemberInfo, and a session token for registerMember.
 */
package repository

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthEmail
import com.torronor.majica.domain.model.AuthTel
import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain.model.CardAuth
import com.torronor.majica.domain.model.MemberInfo
import com.torronor.majica.domain.model.SMSAuth
import com.torronor.majica.domain.model.register.MemberRegistration
import com.torronor.majica.domain.model.request.AuthEmailRequest
import com.torronor.majica.domain.model.request.AuthTelRequest
import com.torronor.majica.domain.model.request.MemberRegistrationRequest
import com.torronor.majica.domain.model.request.QuavoVelRequest
import com.torronor.majica.domain.model.request.SMSAuthRequest

/** New member registration: SMS and email authentication, card authentication and registration. */
interface RegisterRepository {
    /**
     * The parameter order is access token, phone, then code; TelAuthRepository passes its
     * authToken in the tel position.
     */
    suspend fun authCodeCheck(accessToken: String, tel: String, code: String): Result<AuthTel, AppError.ApiException>

    suspend fun authEmail(request: AuthEmailRequest): Result<AuthEmail, AppError>

    suspend fun authTel(request: AuthTelRequest): Result<AuthTel, AppError>

    suspend fun registerQuavoVel(accessToken: String, request: QuavoVelRequest): Result<AuthToken, AppError.ApiException>

    suspend fun getMemberInfo(authToken: String, memberId: String): Result<MemberInfo, AppError>

    suspend fun registerMember(sessionToken: String, request: MemberRegistrationRequest): Result<MemberRegistration, AppError>

    suspend fun smsAuth(request: SMSAuthRequest): Result<SMSAuth, AppError>

    /**
     * Same inputs and result type as cardLogin; the two differ only in name here.
     */
    suspend fun registerCardAuth(cardNo: String, password: String): Result<CardAuth, AppError>

    suspend fun cardLogin(cardNo: String, password: String): Result<CardAuth, AppError>

    /**
     * Takes the phone, access token and card number as separate strings, whereas smsAuth takes a
     * request object.
     */
    suspend fun smsAuthWithCardAuthData(tel: String, accessToken: String, cardNo: String): Result<SMSAuth, AppError>
}
