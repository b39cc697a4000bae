/*
 * Runs login and login-confirmation calls against remote auth sources, each switched onto the
 * default dispatcher and returned as a Result. SMS login first reads the stored device id and
 * sends it with the credentials. loginQuavoVel calls the remote source directly and logs any
 * failure. Both confirmation paths verify a code first and then finish through processing, which
 * fetches a device token and posts the login-processing body. A failure at any step ends the chain
 * with that error, and no later remote call is made.
 */
package com.torronor.majica.data.repository

import com.torronor.majica.dataremote.datasource.AuthRemoteDataSource
import com.torronor.majica.dataremote.datasource.SmsRegisterRemoteDataSource
import com.torronor.majica.dataremote.mapper.toAppsflyer
import com.torronor.majica.dataremote.request.auth.AuthCodeRequestBody
import com.torronor.majica.dataremote.request.auth.LoginProcessingBody
import com.torronor.majica.dataremote.request.auth.SMSLoginRequestBody
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain.model.register.Appsflyer
import com.torronor.majica.domain.model.request.SMSAuthRequest
import com.torronor.majica.domain.model.request.SMSConfirmRequest
import com.torronor.majica.mbaas.DeviceTokenDataSource
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.coroutines.binding.binding
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import app.local.store.DeviceIdStore
import logging.Logger
import app.mapper.ChargeMapper
import app.mapper.AuthMapper
import repository.LoginRepository
import java.time.LocalDate

class LoginRepositoryImpl(
    private val authDataSource: AuthRemoteDataSource,
    private val verificationDataSource: SmsRegisterRemoteDataSource,
    private val deviceTokenDataSource: DeviceTokenDataSource,
    private val appCoroutineDispatchers: DispatcherProvider,
    private val uuidLocalDataSource: DeviceIdStore,
) : LoginRepository {


    override suspend fun smsLogin(request: SMSAuthRequest) =
        withContext(appCoroutineDispatchers.default) {
            // If the device id cannot be read, that error is returned and the remote login is
            // never called. Otherwise the id is sent along with loginTel and the password.
            uuidLocalDataSource.read()
                .andThen { uuid ->
                    authDataSource.smsLogin( SMSLoginRequestBody(request.loginTel, request.password, uuid)
                    ).map { smsLoginResponseBody ->
                        AuthMapper.toSMSLogin(smsLoginResponseBody)
                    }
                }
        }

    override suspend fun loginQuavoVel(
        loginTel: String,
        birthday: LocalDate,
        uuid: String
    ): Result<AuthToken, AppError.ApiException> =
        withContext(appCoroutineDispatchers.default) {
            // Arguments are passed in birthday, loginTel, uuid order, unlike this method's own
            // parameter order. A failure is logged and then returned unchanged.
            authDataSource.loginQuavoVel(birthday, loginTel, uuid)
                .map { loginQuavoVelResponseBody ->
                    AuthToken(ChargeMapper.toAuthToken(loginQuavoVelResponseBody))
                }
                .onFailure { error ->
                    Logger.e(error, "loginQuavoVel failed")
                }
        }


    override suspend fun smsConfirm(loginTel: String, request: SMSConfirmRequest, appsflyerUid: String) =
        withContext(appCoroutineDispatchers.default) {
            // binding stops at the first bind that yields Err and returns that error, so
            // processing runs only after the SMS confirmation succeeds.
            binding<Appsflyer, AppError> {
                val verificationResponse =
                    authDataSource.smsConfirm(
                        token = loginTel,
                        body = AuthMapper.toLoginConfirmRequestBody(request)
                    ).bind()
                // A null serialStoreId is sent as -1, while pinno and cardno may stay null.
                // loginTel is passed in the token position here, as in the confirm call above.
                processing(loginTel,
                    verificationResponse.member.serialStoreId ?: -1,
                    verificationResponse.member.pinno,
                    verificationResponse.member.cardno,
                    request.authToken, appsflyerUid).bind()
            }
        }

    override suspend fun emailConfirm(loginTel: String, code: String, token: String, appsflyerUid: String) =
        withContext(appCoroutineDispatchers.default) {
            binding<Appsflyer, AppError> {
                // 認証コードの確認
                verificationDataSource
                    .authCodeCheck(loginTel, AuthCodeRequestBody(code, token))
                    .bind()

                    // The code-check result is used only to stop on failure. processing then gets
                    // no store id, pinno or cardno, and reuses the token that was sent with the
                    // code.
                    processing(loginTel, null, null, null, token, appsflyerUid).bind() //processingはloginTel, serialStoreId, pinno, cardno, token ,appsflyer
            }
        }

    /** デバイストークンを取得してログイン処理を送信する */
    override suspend fun processing(loginTel: String, serialStoreId: Int?, pinno: String?, cardno: String?, token: String,
                                   appsflyerUid: String): Result<Appsflyer, AppError> =
        withContext(appCoroutineDispatchers.default) {
            // A failed device-token fetch is wrapped as UnknownException, so the caller gets an
            // AppError and the remote processing call is never made.
            when (val tokenResult = deviceTokenDataSource.fetchDeviceToken()) {
                is Err -> Err(AppError.UnknownException(tokenResult.error))
                is Ok -> {
                    // The second value of the pair is sent as objectId, and appsflyerUid is sent
                    // as popInfoId.
                    val (deviceToken, applicationKey) = tokenResult.value
                    authDataSource.processing(
                        token = loginTel,
                        body = LoginProcessingBody(
                            cardno = cardno,
                            pinno = pinno,
                            serialStoreId = serialStoreId,
                            authToken = token,
                            devicetoken = deviceToken,
                            objectId = applicationKey,
                            popInfoId = appsflyerUid
                        )
                    ).map { smsProcessingResponseBody -> smsProcessingResponseBody.appsflyer.toAppsflyer() }
                }
            }
        }
}
