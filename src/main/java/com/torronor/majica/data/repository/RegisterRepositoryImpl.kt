/*
 * Handles sign-up and login by calling the remote SMS-registration and auth data sources and
 * mapping their replies into domain models. Most methods follow the same path. They read the
 * device id from the local store and exchange it for an access token and card number through the
 * auth source's TokenRequest. They then call an SMS-registration endpoint with that token.
 * Failures travel as Result errors, and the first one stops the chain. Most methods move their
 * work onto the default dispatcher, but authCodeCheck, authEmail and authTel run in the caller's
 * context.
 */
package com.torronor.majica.data.repository

import com.torronor.majica.dataremote.datasource.AuthRemoteDataSource3
import com.torronor.majica.dataremote.datasource.SmsRegisterRemoteDataSource
import com.torronor.majica.dataremote.mapper.toCardAuth
import com.torronor.majica.dataremote.mapper.toMemberRegistration
import com.torronor.majica.dataremote.mapper.toRequestBody
import com.torronor.majica.dataremote.request.auth.AuthCodeRequestBody
import com.torronor.majica.dataremote.request.auth.AuthTelRequestBody
import com.torronor.majica.dataremote.request.auth.CardAuthRequestBody
import com.torronor.majica.dataremote.request.auth.MemberInfoRequestBody
import com.torronor.majica.dataremote.request.auth.TokenRequest
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthEmail
import com.torronor.majica.domain.model.AuthTel
import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain.model.CardAuth
import com.torronor.majica.domain.model.MemberInfo
import com.torronor.majica.domain2.model.Note
import com.torronor.majica.domain.model.SMSAuth
import com.torronor.majica.domain.model.register.MemberRegistration
import com.torronor.majica.domain.model.request.AuthEmailRequest
import com.torronor.majica.domain.model.request.AuthTelRequest
import com.torronor.majica.domain.model.request.QuavoVelRequest
import com.torronor.majica.domain.model.request.MemberRegistrationRequest
import com.torronor.majica.domain.model.request.SMSAuthRequest
import com.torronor.majica.mbaas.DeviceTokenDataSource
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.coroutines.binding.binding
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.devicetoken.NcmbDeviceTokenSource
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import logging.Logger
import app.mapper.AuthMapper
import app.mapper.ChargeMapper
import repository.RegisterRepository
import app.local.store.DeviceIdStore

/**
 * 新規会員登録関連のリポジトリ。
 */
class RegisterRepositoryImpl(
  private val smsRegisterRemoteDataSource: SmsRegisterRemoteDataSource,
  private val authRemoteDataSource: AuthRemoteDataSource3,
  private val appCoroutineDispatchers: DispatcherProvider,
  private val moshi: Moshi,
  private val deviceTokenDataSource: DeviceTokenDataSource,
  private val uuidLocalDataSource: DeviceIdStore,
) : RegisterRepository {

  /**
   * SMS の認証確認.
   */
  override suspend fun authCodeCheck(
    accessToken: String,
    tel: String,
    code: String
  ): Result<AuthTel, AppError.ApiException> {
    // The tel argument is sent in the request's authToken field, and accessToken is sent as the
    // call's token; no device id or token exchange happens here.
    return smsRegisterRemoteDataSource.authCodeCheck(
      token = accessToken,
      requestBody = AuthCodeRequestBody(
        authCode = code,
        authToken = tel
      )
    ).map {
      AuthMapper.toAuthTel(it)
    }
  }

  /**
   * メールのSMS認証.
   *
   */
  override suspend fun authEmail(
    request: AuthEmailRequest
  ): Result<AuthEmail, AppError> {
    // If the device id cannot be read, getOrElse returns its error from the whole function at
    // once, before any network call is made.
    val deviceId = uuidLocalDataSource.read().getOrElse { return Err(it) }
    // Inside binding, each bind() unwraps an Ok or ends the block with that Err, so a failed token
    // fetch means authEmail is never called.
    return binding {
      val cloudCodeToken = authRemoteDataSource.getAccessToken(TokenRequest(termId = deviceId)).bind()
      val accessToken = cloudCodeToken.accessToken
      val cardNo = cloudCodeToken.cardno

      smsRegisterRemoteDataSource.authEmail(
        token = accessToken,
        requestBody = AuthMapper.toRequestBody(request),
      ).map {
        // The access token and card number from the token exchange are passed into the mapped
        // AuthEmail along with the endpoint's response.
        AuthMapper.toAuthEmail(it, accessToken, cardNo)
      }.bind()
    }
  }

  /**
   * 電話番号のSMS認証.
   *
   */
  override suspend fun authTel(
    request: AuthTelRequest
  ): Result<AuthTel, AppError> {
    // Same sequence as authEmail: device id, then token exchange, then the call; a failure at any
    // step is returned unchanged.
    val deviceId = uuidLocalDataSource.read().getOrElse { return Err(it) }
    return binding {
      val cloudCodeToken = authRemoteDataSource.getAccessToken(TokenRequest(termId = deviceId)).bind()
      val accessToken = cloudCodeToken.accessToken
      val cardNo = cloudCodeToken.cardno

      smsRegisterRemoteDataSource.authTel(
        token = accessToken,
        requestBody = AuthMapper.toRequestBody(request),
      ).map {
        AuthMapper.toAuthTel(it, accessToken, cardNo)
      }.bind()
    }
  }

  /**
   * 会員登録用の生年月日入力認証
   */
  override suspend fun registerQuavoVel(
    accessToken: String,
    request: QuavoVelRequest,
  ): Result<AuthToken, AppError.ApiException> = withContext(appCoroutineDispatchers.default) {
    // The response is converted by ChargeMapper.toAuthToken and wrapped in AuthToken; an API error
    // passes through as the ApiException.
    smsRegisterRemoteDataSource.registerQuavoVel(
      token = accessToken,
      requestBody = AuthMapper.toRequestBody(request),
    ).map { AuthToken(ChargeMapper.toAuthToken(it)) }
  }

  /**
   * メンバー情報を取得します。
   */
  override suspend fun getMemberInfo(
    authToken: String,
    memberId: String
  ): Result<MemberInfo, AppError> = withContext(appCoroutineDispatchers.default) {
    // memberId travels in the body's authtoken field with a fixed type of "1", while the authToken
    // parameter is used as the call's token.
    smsRegisterRemoteDataSource.getMemberInfo(
      token = authToken,
      requestBody = MemberInfoRequestBody(authtoken = memberId, type = "1")
    ).map {
      AuthMapper.toMemberInfo(it)
    }
  }

  /**
   * 会員登録。デバイストークンを取得し、そのデバイストークンを含めて登録APIを呼び出します。
   *
   * @param sessionToken セッショントークン
   * @param request 登録リクエスト
   */
  override suspend fun registerMember(
    sessionToken: String,
    request: MemberRegistrationRequest,
  ): Result<MemberRegistration, AppError> = withContext(appCoroutineDispatchers.default) {

    // This cast requires the injected source to be an NcmbDeviceTokenSource; any other
    // implementation throws ClassCastException here instead of returning an Err.
    deviceTokenDataSource as NcmbDeviceTokenSource
    val token = deviceTokenDataSource.fetchDeviceToken()
    Logger.debug("registerMember: token=$token")

    // token is a Result holding a pair: first the captcha token, then the device-token JSON
    // string. On success the pair becomes a request body, and only a built body reaches the remote
    // registerMember call.
    val result = token
      .map { pair ->
        val captchaToken = pair.first
        val deviceTokenJson = pair.second

        // Generic types are erased at runtime, so the List<Map<String, String>> type is built with
        // Types.newParameterizedType. The adapter is then handed to toRequestBody together with
        // the JSON string.
        val deviceListAdapter = moshi.adapter<List<Map<String, String>>>(
          Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(
              Map::class.java,
              String::class.java,
              String::class.java
            )
          )
        )
        request
          .toRequestBody(deviceListAdapter, captchaToken, deviceTokenJson)
      }
      .mapError {
        // Only a device-token fetch failure is wrapped as UnknownException, because the remote
        // call comes later in andThen and its errors pass through unchanged.
        AppError.UnknownException(it)
      }
      .andThen { body ->
        smsRegisterRemoteDataSource.registerMember(
          token = sessionToken,
          requestBody = body,
        )
      }

    result.map { it.toMemberRegistration() }
  }

  /**
   * SMS認証.
   * アクセストークンを取得したうえで、電話番号認証を行い、セッショントークン等を返します。
   */
  override suspend fun smsAuth(request: SMSAuthRequest): Result<SMSAuth, AppError> =
    withContext(appCoroutineDispatchers.default) {
      // return@withContext leaves the coroutine block with the store's error, so no token request
      // is sent.
      val deviceId = uuidLocalDataSource.read().getOrElse { return@withContext Err(it) }
      binding {
        val cloudCodeToken = authRemoteDataSource.getAccessToken(TokenRequest(termId = deviceId)).bind()
        val accessToken = cloudCodeToken.accessToken

        // This uses the same authTel endpoint as authTel(), with the login tel and updatedFlg = 1.
        // The result keeps only the response's authToken and adds an empty Note.
        smsRegisterRemoteDataSource.authTel(
          token = accessToken,
          requestBody = AuthTelRequestBody(tel = request.loginTel, updatedFlg = 1),
        ).map {
          SMSAuth(
            authToken = it.authToken,
            note = Note("", ""),
            accessToken = cloudCodeToken.accessToken,
            cardno = cloudCodeToken.cardno,
          )
        }.onFailure {
          // Only an authTel failure is logged; a token-exchange failure has already ended the
          // binding block at the earlier bind().
          Logger.tag("RegisterRepositoryImp").error(it, "SMSAuth")
        }.bind()
      }
    }

  /**
   * カード認証の登録 (flag=1).
   */
  override suspend fun registerCardAuth(cardNo: String, password: String): Result<CardAuth, AppError> =
    withContext(appCoroutineDispatchers.default) {
      // registerCardAuth and cardLogin call the same endpoint and differ only in type, 1 here and
      // 2 there. The device id is sent as termid and no access token is needed.
      val deviceId = uuidLocalDataSource.read().getOrElse { return@withContext Err(it) }
      smsRegisterRemoteDataSource.registerCardAuth(
        CardAuthRequestBody(
          cardno = cardNo,
          pinno = password,
          termid = deviceId,
          type = 1,
        )
      ).map { it.toCardAuth() }
    }

  /**
   * カードログイン (flag=2).
   * @param cardNo カード番号
   * @param password パスワード
   */
  override suspend fun cardLogin(cardNo: String, password: String): Result<CardAuth, AppError> =
    withContext(appCoroutineDispatchers.default) {
      // type = 2 selects login rather than registration on the shared card-auth endpoint.
      val deviceId = uuidLocalDataSource.read().getOrElse { return@withContext Err(it) }
      smsRegisterRemoteDataSource.registerCardAuth(
        CardAuthRequestBody(
          cardno = cardNo,
          pinno = password,
          termid = deviceId,
          type = 2,
        )
      ).map { it.toCardAuth() }
    }

  /**
   * 取得済みの accessToken/cardNo を使って電話番号認証を行い、セッショントークンを取得します。
   *
   * @param tel ログインTel
   * @param accessToken アクセストークン
   * @param cardNo カード番号
   * @return セッショントークンを含む SMSAuth
   */
  override suspend fun smsAuthWithCardAuthData(
    tel: String,
    accessToken: String,
    cardNo: String
  ): Result<SMSAuth, AppError> =
    withContext(appCoroutineDispatchers.default) {
      // There is no device-id read or token exchange here; the caller's accessToken and cardNo are
      // used as given, so they must come from an earlier call.
      smsRegisterRemoteDataSource.authTel(
        token = accessToken,
        requestBody = AuthTelRequestBody(tel = tel, updatedFlg = 1),
      ).map {
        SMSAuth(
          authToken = it.authToken,
          note = Note("", ""),
          accessToken = accessToken,
          cardno = cardNo,
        )
      }
    }
}
