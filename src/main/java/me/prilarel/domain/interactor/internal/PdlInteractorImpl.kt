/*
 * Implements the PdlInteractor operations by pairing each ApiClient request with its endpoint URL
 * and a transform to a domain pojo, then handing all three to a BaseInteractor helper that
 * produces the returned pair. Several authentication calls tap the response stream with doOnNext
 * to store access tokens, auth tokens or the uid in localRepo. Later calls such as digitCardInfo,
 * userId, submitNewPassword and updateRegisterInfo read localRepo.authToken when they build their
 * request. Order therefore matters: a token is only written once an auth call's stream emits, so a
 * request built before that carries whatever token was stored earlier. Every method builds its URL
 * from a relative path through ApiEndpoints.buildUrl and sends headers().
 */
package me.prilarel.domain.interactor.internal

import io.reactivex.rxjava3.core.Observable as n

import me.prilarel.common.api.ResultSet
import me.prilarel.common.util.DeviceUtil
import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil
import me.prilarel.data.remote.ApiEndpoints
import me.prilarel.data.remote.params.AuthTokenParams
import me.prilarel.data.remote.params.AuthUserExistParams
import me.prilarel.data.remote.params.QuavoVelParams
import me.prilarel.data.remote.params.CardAuthParams
import me.prilarel.data.remote.params.ChangePassParam
import me.prilarel.data.remote.params.CodeAuthParams
import me.prilarel.data.remote.params.ConfirmDataParams
import me.prilarel.data.remote.params.DigitCardParams
import me.prilarel.data.remote.params.DirectMailParam
import me.prilarel.data.remote.params.PersonalAuthenticationParams
import me.prilarel.data.remote.params.SnsParams
import me.prilarel.data.remote.params.SubmitNewPasswordParams
import me.prilarel.data.remote.params.UpdateHospitalParam
import me.prilarel.data.remote.params.UpdateRegisterInfoParams
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.AuthUserExist
import me.prilarel.domain.pojo.CardAuth
import me.prilarel.domain.pojo.ChangePassResult
import me.prilarel.domain.pojo.ConfirmPassResult
import me.prilarel.domain.pojo.DigitCardInfo
import me.prilarel.domain.pojo.DigitalCard
import me.prilarel.domain.pojo.GetUserIdData
import me.prilarel.domain.pojo.HospitalInfo
import me.prilarel.domain.pojo.MemberAuth
import me.prilarel.domain.pojo.MemberResult
import me.prilarel.domain.pojo.PersonalAuth
import me.prilarel.domain.pojo.ResultRegister
import me.prilarel.domain.pojo.SettingDirectMailResult
import me.prilarel.domain.pojo.SnsDataContent
import me.prilarel.domain.pojo.SnsInformations
import me.prilarel.domain.pojo.UpdateRegisterInfoResult
import me.prilarel.domain.pojo.UserConfirm
import me.prilarel.domain.transform.toUserConfirm
import me.prilarel.domain.transform.toCardAuth
import me.prilarel.domain.transform.toAuthUserExist
import me.prilarel.domain.transform.toMemberAuth
import me.prilarel.domain.transform.toChangePassResult
import me.prilarel.domain.transform.toResultRegister
import me.prilarel.domain.transform.toConfirmPassResult
import me.prilarel.domain.transform.toDigitCardInfo
import me.prilarel.domain.transform.toHospitalInfo
import me.prilarel.domain.transform.toSnsInfos
import me.prilarel.domain.transform.toSnsDataContent
import me.prilarel.domain.transform.toData
import me.prilarel.domain.transform.toPersonalAuth
import me.prilarel.domain.transform.toDigitalCard
import me.prilarel.domain.transform.toSettingDirectMailResult
import me.prilarel.domain.transform.toPojo
import me.prilarel.domain.transform.toResult

/**
 * Three dependencies go straight to BaseInteractor, and only deviceUtil and apiRepo are kept here.
 * The localRepo used in the methods is the base-class member, since the constructor parameter
 * itself is not a property.
 */
class PdlInteractorImpl constructor(
  networkUtil: NetworkUtil,
  resourceUtil: ResourceUtil,
  localRepo: LocalRepo,
  private val deviceUtil: DeviceUtil,
  apiRepo: ApiClient
) : BaseInteractor(networkUtil, resourceUtil, localRepo),
    PdlInteractor {

  /**
   * apiRepo is kept under the name apiClient, and every request in this class is issued through
   * it.
   */
  private val apiClient = apiRepo


  /**
   * The auth token comes from dto.member. If dto or member is missing, the safe calls pass null to
   * saveAuthToken. The save runs only when the returned Observable is subscribed and emits an
   * item, and not when the request fails.
   */
  override fun authBirthday(
    params: QuavoVelParams
  ): Pair<n<ResultSet<UserConfirm>>, String> {
    val request =
      apiClient.authBirthday(
        ApiEndpoints.buildUrl("pdl/members/userauth"), headers(), params
      ).doOnNext { respond ->
        localRepo.saveAuthToken(respond.dto?.member?.authToken)
      }
    return handleResponse(request, ApiEndpoints.buildUrl("pdl/members/userauth"),
      transform = { it.toUserConfirm() })
  }

  /**
   * Stores two values per response: the access token from dto itself and the auth token from
   * dto.member. Either can be null if that part of the response is absent.
   */
  override fun authCard(
    params: CardAuthParams,
  ): Pair<n<ResultSet<CardAuth>>, String> {
    val request =
      apiClient.authCard(
        ApiEndpoints.buildUrl("pdl/members/cardauth"), headers(), params
      ).doOnNext { respond ->
        localRepo.saveAccessToken(respond.dto?.accessToken)
        localRepo.saveAuthToken(respond.dto?.member?.authToken)
      }
    return handleResponse(request, ApiEndpoints.buildUrl("pdl/members/cardauth"),
      transform = { it.toCardAuth() })
  }

  /**
   * Posts to the same smsauth endpoint as authCodePhone but forwards only four of the
   * CodeAuthParams fields. Nothing is saved to localRepo here.
   */
  override fun authCodeMail(
    params: CodeAuthParams,
  ): Pair<n<ResultSet<AuthUserExist>>, String> {
    // Only the values that are set are sent as request parameters.
    val map = hashMapOf<String, String>()
    // For example, with only mode and authnumber set, the map holds exactly those two keys. With
    // all four null, the request goes out with an empty map.
    params.apply {
      authtoken?.let { map["authtoken"] = it }
      loginstatus?.let { map["loginstatus"] = it }
      mode?.let { map["mode"] = it }
      authnumber?.let { map["authnumber"] = it }
    }

    // An empty AuthUserExist() is supplied as the default value for the base helper, unlike
    // authUserExist, which uses handleResponse.
    return handleResponseWithDefault(
      request = apiClient.authCode(
        ApiEndpoints.buildUrl("pdl/members/smsauth"), headers(), map
      ),
      url = ApiEndpoints.buildUrl("pdl/members/smsauth"),
      default = AuthUserExist(),
      transform = { it.toAuthUserExist() })
  }

  /**
   * Same endpoint, default and transform as authCodeMail. It also forwards externaltoken and
   * externalservice, so the map can hold up to six keys.
   */
  override fun authCodePhone(
    params: CodeAuthParams,
  ): Pair<n<ResultSet<AuthUserExist>>, String> {

    // Only the values that are set are sent as request parameters.
    val map = hashMapOf<String, String>()
    params.apply {
      mode?.let { map["mode"] = it }
      loginstatus?.let { map["loginstatus"] = it }
      authtoken?.let { map["authtoken"] = it }
      externaltoken?.let { map["externaltoken"] = it }
      externalservice?.let { map["externalservice"] = it }
      authnumber?.let { map["authnumber"] = it }
    }
    return handleResponseWithDefault(
      request = apiClient.authCode(
        ApiEndpoints.buildUrl("pdl/members/smsauth"), headers(), map
      ),
      url = ApiEndpoints.buildUrl("pdl/members/smsauth"),
      default = AuthUserExist(),
      transform = { it.toAuthUserExist() })
  }

  /**
   * Uses handleRawResponse, so the stream carries a bare MemberAuth rather than a ResultSet. The
   * nullable pCode is passed to memberAuth unchanged.
   */
  override fun authMember(
    label: String,
    authType: String,
    authKey: String,
    pCode: String?,
  ): Pair<n<MemberAuth>, String> {
    return handleRawResponse(
      request = apiClient.memberAuth(
        ApiEndpoints.buildUrl("pdl/members/auth"), headers(),
        label, authType, authKey, pCode
      ),
      transform = { it.toMemberAuth() },
      url = ApiEndpoints.buildUrl("pdl/members/auth")
    )
  }

  /**
   * Both tokens are read directly from dto rather than from dto.member as in authCard. The
   * trailing slash in the path is passed identically to the request and to the helper.
   */
  override fun authUserExist(
    userExistParams: AuthUserExistParams,
  ): Pair<n<ResultSet<AuthUserExist>>, String> {
    return handleResponse(
      request = apiClient.authUserExist(
        ApiEndpoints.buildUrl("pdl/members/authuserexist/"), headers(), userExistParams
      ).doOnNext { respond ->
        localRepo.saveAccessToken(respond.dto?.accessToken)
        localRepo.saveAuthToken(respond.dto?.authToken)
      },
      url = ApiEndpoints.buildUrl("pdl/members/authuserexist/"),
      transform = { it.toAuthUserExist() }
    )
  }


  /**
   * The two passwords are wrapped in ChangePassParam positionally, with the current password
   * first. Swapping the arguments would swap their meaning in the request.
   */
  override fun changePassword(
    currentPassword: String, newsPassword: String,
  ): Pair<n<ResultSet<ChangePassResult>>, String> {

    return handleResponse(
      request = apiClient.changePassword(
        ApiEndpoints.buildUrl("pdl/passwords/update"), headers(), ChangePassParam(
          currentPassword,
          newsPassword
        )
      ),
      transform = { it.toChangePassResult() },
      url = ApiEndpoints.buildUrl("pdl/passwords/update")
    )
  }


  /**
   * The let means saveUid is only called when the response carries a non-null uid. Otherwise the
   * stored uid is not touched.
   */
  override fun confirmInfo(
    params: ConfirmDataParams,
  ): Pair<n<ResultSet<ResultRegister>>, String> {
    return handleResponse(
      request = apiClient.confirmRegister(
        ApiEndpoints.buildUrl("pdl/members/registration"), headers(), params
      ).doOnNext { respond ->
        respond.dto?.uid?.let { localRepo.saveUid(it) }
      },
      transform = { it.toResultRegister() },
      url = ApiEndpoints.buildUrl("pdl/members/registration")
    )
  }

  /**
   * dispScreen may be null and is passed ahead of authType and authKey. The auth token is taken
   * from dto.memberInfoDTO rather than dto.member.
   */
  override fun confirmPassword(
    authType: String, authKey: String, dispScreen: Int?,
  ): Pair<n<ResultSet<ConfirmPassResult>>, String> {
    return handleResponse(
      request = apiClient.confirmPassword(
        ApiEndpoints.buildUrl("pdl/members/passwordauth"), headers(), dispScreen,
        authType, authKey
      )
        .doOnNext { respond ->
          localRepo.saveAuthToken(respond.dto?.memberInfoDTO?.authToken)
        },
      url = ApiEndpoints.buildUrl("pdl/members/passwordauth"),
      transform = { it.toConfirmPassResult() })
  }

  /**
   * As a getter, each read builds a new request. localRepo.authToken is read at that moment, not
   * at subscription, so the property must be read after an auth call has stored its token.
   */
  override val digitCardInfo: Pair<n<ResultSet<DigitCardInfo>>, String> get() {
    return handleResponse(
      request = apiClient.getDigitCardInfo(
        ApiEndpoints.buildUrl("pdl/members/cardinfoauth"), headers(), DigitCardParams(
          localRepo.authToken
        )
      ),
      transform = { it.toDigitCardInfo() },
      url = ApiEndpoints.buildUrl("pdl/members/cardinfoauth")
    )
  }

  /**
   * Needs no request body. Each read of the property builds a new request with only the URL and
   * headers.
   */
  override val hospitalInfo: Pair<n<ResultSet<HospitalInfo>>, String> get() {
    return handleResponse(
      request = apiClient.getHospitalInfo(
        ApiEndpoints.buildUrl("pdl/hospitals/information"), headers()
      ),
      transform = { it.toHospitalInfo() },
      url = ApiEndpoints.buildUrl("pdl/hospitals/information")
    )
  }

  /**
   * The only method here that uses handleResponseWithoutDefault. The SnsParams are sent unchanged.
   */
  override fun getSnsInfo(
    params: SnsParams,
  ): Pair<n<ResultSet<SnsInformations>>, String> {
    return handleResponseWithoutDefault(
      request = apiClient.getSnsInfo(
        ApiEndpoints.buildUrl("pdl/sns/management"), headers(), params
      ),
      transform = { it.toSnsInfos() },
      url = ApiEndpoints.buildUrl("pdl/sns/management")
    )
  }

  /**
   * Like hospitalInfo, each read of this property issues a fresh parameterless request to the sns
   * information endpoint.
   */
  override val snsInformation: Pair<n<ResultSet<SnsDataContent>>, String> get() {
    return handleResponse(
      request = apiClient.getSnsInformation(
        ApiEndpoints.buildUrl("pdl/sns/information"), headers()
      ),
      transform = { it.toSnsDataContent() },
      url = ApiEndpoints.buildUrl("pdl/sns/information")
    )
  }

  /**
   * Sends the stored auth token wrapped in AuthTokenParams. The token is read when the property is
   * accessed, as in digitCardInfo.
   */
  override val userId: Pair<n<ResultSet<GetUserIdData>>, String> get() {
    return handleResponse(
      request = apiClient.loginId(
        ApiEndpoints.buildUrl("pdl/members/loginid"), headers(), AuthTokenParams(
          localRepo.authToken
        )
      ),
      transform = { it.toData() },
      url = ApiEndpoints.buildUrl("pdl/members/loginid")
    )
  }

  /**
   * Forwards the params unchanged and stores nothing from the response.
   */
  override fun personalAuth(
    params: PersonalAuthenticationParams,
  ): Pair<n<ResultSet<PersonalAuth>>, String> {
    return handleResponse(
      request = apiClient.getPersonAuth(
        ApiEndpoints.buildUrl("pdl/members/personalauth"), headers(), params
      ),
      transform = { it.toPersonalAuth() },
      url = ApiEndpoints.buildUrl("pdl/members/personalauth")
    )
  }

  /**
   * Uses a majica path instead of pdl and identifies the caller by deviceUtil.deviceId(). Only the
   * access token is saved, so the stored auth token is left as it was.
   */
  override fun postTermId(): Pair<n<ResultSet<DigitalCard>>, String> {
    val request = apiClient.getAccessToken(
      ApiEndpoints.buildUrl("majica/cardless/issue"), headers(), deviceUtil.deviceId()
    ).doOnNext { respond ->
      localRepo.saveAccessToken(respond.dto?.accessToken)
    }
    return handleResponse(
      request = request,
      transform = { it.toDigitalCard() }, url = ApiEndpoints.buildUrl("majica/cardless/issue")
    )
  }

  override fun settingDirectMail(): Pair<n<ResultSet<SettingDirectMailResult>>, String> {
    return handleResponse(
      request = apiClient.settingDirectMail(
        ApiEndpoints.buildUrl("pdl/directmails/setting"), headers()
      ),
      transform = { it.toSettingDirectMailResult() }, url = ApiEndpoints.buildUrl("pdl/directmails/setting")
    )
  }

  /**
   * The stored auth token is always sent. The last four SubmitNewPasswordParams arguments depend
   * on isNeedParamPushNoti.
   */
  override fun submitNewPassword(
    newPassword: String?, birthday: String?,
    isNeedParamPushNoti: Boolean,
  ): Pair<n<ResultSet<MemberResult>>, String> {
    return handleResponse(
      request = apiClient.submitNewPassword(
        ApiEndpoints.buildUrl("pdl/reminders/authupdate"), headers(),
        // Push notification identifiers are only sent when requested.
        SubmitNewPasswordParams(
          newPassword,
          birthday,
          localRepo.authToken,
          if (isNeedParamPushNoti) {
            localRepo.objectId
          } else {
            null
          },
          if (isNeedParamPushNoti) {
            localRepo.popinfoId
          } else {
            null
          },
          if (isNeedParamPushNoti) {
            localRepo.firebaseToken
          } else {
            null
          },
          if (isNeedParamPushNoti) {
            "android"
          } else {
            null
          }
        )
      ),
      transform = { it.toPojo() }, url = ApiEndpoints.buildUrl("pdl/reminders/authupdate")
    )
  }

  /**
   * The transform ignores the response body and yields Unit, and Unit is also the default. Callers
   * only learn whether the update went through.
   */
  override fun updateDirectMail(params: DirectMailParam): Pair<n<ResultSet<Unit>>, String> {
    return handleResponseWithDefault(
      request = apiClient.updateDirectMail(
        ApiEndpoints.buildUrl("pdl/directmails/update"), headers(), params
      ),
      url = ApiEndpoints.buildUrl("pdl/directmails/update"), default = Unit, transform = { }
    )

  }

  /**
   * Same Unit-returning pattern as updateDirectMail, but sent to the hospitals update endpoint.
   */
  override fun updateHospital(params: UpdateHospitalParam): Pair<n<ResultSet<Unit>>, String> {
    return handleResponseWithDefault(
      request = apiClient.loadUpdateHospital(
        ApiEndpoints.buildUrl("pdl/hospitals/update"), headers(), params
      ),
      url = ApiEndpoints.buildUrl("pdl/hospitals/update"), default = Unit, transform = { }
    )
  }

  /**
   * The auth token is passed as its own argument beside the body that buildRegisterInfoBody builds
   * from params. An empty UpdateRegisterInfoResult is the default handed to the helper.
   */
  override fun updateRegisterInfo(params: UpdateRegisterInfoParams): Pair<n<ResultSet<UpdateRegisterInfoResult>>, String> {
    return handleResponseWithDefault(
      request = apiClient.updateRegisterInfo(
        ApiEndpoints.buildUrl("pdl/members/update"), headers(),
        localRepo.authToken,
        buildRegisterInfoBody(params)
      ),
      url = ApiEndpoints.buildUrl("pdl/members/update"),
      default = UpdateRegisterInfoResult(),
      transform = { it.toResult() }
    )
  }

}
