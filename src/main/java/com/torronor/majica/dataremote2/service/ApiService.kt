/*
 * Declares the Retrofit contract for the app's backend, where every method is a suspend POST whose
 * path is resolved against the Retrofit base URL. Each method's declared return is a kotlin-result
 * Result that holds either the typed response or a CallError. Requests carry data in one of two
 * ways: a single object serialized as the body, or, on methods with the FormUrlEncoded annotation,
 * separate form fields. Body, Field, FormUrlEncoded, POST and Retrofit are imported under short
 * aliases, so those aliases stand for the standard Retrofit annotations and class. Callers build
 * an instance through the companion's invoke with a configured Retrofit, then call the methods
 * from a coroutine.
 */
package com.torronor.majica.dataremote2.service

import retrofit2.http.Body as a_2
import retrofit2.http.Field as c
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.POST as o_2
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote.response.auth.AuthTelResponse
import com.torronor.majica.dataremote.response.auth.StoreResponse
import com.torronor.majica.dataremote.service.CallError
import com.torronor.majica.dataremote.service.RetryBypass
import com.torronor.majica.dataremote.service.RetryPolicy
import com.torronor.majica.dataremote2.request.AgreementUpdateBody
import com.torronor.majica.dataremote2.request.CancelCouponDetailRequestBody
import com.torronor.majica.dataremote2.request.ChangePasswordBody
import com.torronor.majica.dataremote2.request.CheckPasswordBody
import com.torronor.majica.dataremote2.request.CheckSecretTokenBody
import com.torronor.majica.dataremote2.request.DeleteCouponBody
import com.torronor.majica.dataremote2.request.GetCouponDetailRequestBody
import com.torronor.majica.dataremote2.request.MdcInformationRequestBody
import com.torronor.majica.dataremote2.request.PDLMemberInformationRequestBody
import com.torronor.majica.dataremote2.request.UpdateCouponDetailRequestBody
import com.torronor.majica.dataremote2.request.account.SuspendStatusBody
import com.torronor.majica.dataremote2.request.auth.QuavoVelRequestBody
import com.torronor.majica.dataremote2.request.auth.GetAddressesBody
import com.torronor.majica.dataremote2.request.auth.GetSecretTokenBody
import com.torronor.majica.dataremote2.request.auth.PasswordAuthForLoginTelEmailRequestBody
import com.torronor.majica.dataremote2.request.auth.PasswordAuthRequestBody
import com.torronor.majica.dataremote2.request.auth.SMSAuthRequestBody
import com.torronor.majica.dataremote2.request.auth.SMSConfirmRequestBody
import com.torronor.majica.dataremote2.request.auth.SMSConfirmRequestShortBody
import com.torronor.majica.dataremote2.request.auth.TokenRequest
import com.torronor.majica.dataremote2.request.auth.UserAuthRequestBody
import com.torronor.majica.dataremote2.request.egift.EGiftBody
import com.torronor.majica.dataremote2.request.integrate.card.donpen.DonPenIntegrateInformationBody
import com.torronor.majica.dataremote2.request.integrate.card.majica.IntegrateInformationBody
import com.torronor.majica.dataremote2.request.integrate.card.majica.IntegrateMajicaCardAuthenBody
import com.torronor.majica.dataremote2.request.integrate.card.majica.SubmitIntegrateBody
import com.torronor.majica.dataremote2.request.integrate.card.ucs.GetNordeVexInformationBody
import com.torronor.majica.dataremote2.request.integrate.card.ucs.IntegrateUcsBody
import com.torronor.majica.dataremote2.request.member.PasswordUpdateRequestBody
import com.torronor.majica.dataremote2.request.member.PersonalAuthRequestBody
import com.torronor.majica.dataremote2.request.membercontact.MemberContactUpdateBody
import com.torronor.majica.dataremote2.request.mypage.AuthUserExistBody
import com.torronor.majica.dataremote2.request.mypage.CardInfoAuthRequestBody
import com.torronor.majica.dataremote2.request.mypage.GetMemberInfoRequestBody
import com.torronor.majica.dataremote2.request.mypage.MemberUpdateWithAuthTokenRequestBody
import com.torronor.majica.dataremote2.request.mypage.MemberUpdateWithPasswordRequestBody
import com.torronor.majica.dataremote2.request.setting.DirectMailRequestBody
import com.torronor.majica.dataremote2.request.sns.SnsUpdateBody
import com.torronor.majica.dataremote2.request.store.GetStoresInformationRequestBody
import com.torronor.majica.dataremote2.request.store.FennelixStoreBody
import com.torronor.majica.dataremote2.request.store.UpdateMyStoreFavoriteBody
import com.torronor.majica.dataremote2.response.MdcInformationResponse
import com.torronor.majica.dataremote2.response.PDLMemberInformationResponse
import com.torronor.majica.dataremote2.response.account.SuspendStatusResponse
import com.torronor.majica.dataremote2.response.auth.AddressResponse
import com.torronor.majica.dataremote2.response.auth.MdcAuthResponse
import com.torronor.majica.dataremote2.response.auth.PasswordAuthResponse
import com.torronor.majica.dataremote2.response.auth.SMSAuthResponse
import com.torronor.majica.dataremote2.response.auth.SecretTokenResponse
import com.torronor.majica.dataremote2.response.auth.StoreInformationResponse
import com.torronor.majica.dataremote2.response.auth.TokenResponse
import com.torronor.majica.dataremote2.response.auth.UserAuthResponse
import com.torronor.majica.dataremote2.response.coupon.CouponDetailResponse
import com.torronor.majica.dataremote2.response.coupon.CouponDetailUpdateStatusResponse
import com.torronor.majica.dataremote2.response.coupon.CouponInfoResponse
import com.torronor.majica.dataremote2.response.coupon.owned.CouponOwnedResponse
import com.torronor.majica.dataremote2.response.gift.EGiftIntegrationResponse
import com.torronor.majica.dataremote2.response.gift.EGiftResponse
import com.torronor.majica.dataremote2.response.integrate.card.donpen.DonPenCardIntegrateResponse
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaCalveRenConfirmResponse
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateFinishResponse
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateResponse
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexInformationResponse
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexResponse
import com.torronor.majica.dataremote2.response.member.PasswordUpdateResponse
import com.torronor.majica.dataremote2.response.member.PersonalAuthResponse
import com.torronor.majica.dataremote2.response.membercontact.MemberContactInformationResponse
import com.torronor.majica.dataremote2.response.mypage.AuthPinResponse
import com.torronor.majica.dataremote2.response.mypage.CardInfoAuthResponse
import com.torronor.majica.dataremote2.response.mypage.MemberInformationResponse
import com.torronor.majica.dataremote2.response.mypage.account.info.AuthUserExistResponse
import com.torronor.majica.dataremote2.response.mypage.memberinfo.MemberInfoResponse
import com.torronor.majica.dataremote2.response.sns.SnsDataContentResponse
import com.torronor.majica.dataremote2.response.sns.SnsInformationsResponse
import model.ElReceiptInformation
import retrofit2.Retrofit as s_2

/**
 * Retrofit builds each request from the annotations on the method and its parameters. No path here
 * starts with a slash, so each one is appended to the base URL's path rather than replacing it.
 * Methods carry RetryPolicy and RetryBypass in three combinations: both together, RetryBypass
 * alone, or neither.
 */
interface ApiService {
    /**
     * Every parameter defaults to null, and Retrofit drops null form fields, so a call with no
     * arguments still sends a form body, just an empty one. Non-string values are sent as their
     * toString text: latitude 35.6 goes out as "35.6", and expirationTermDate 1000L as "1000". The
     * form key is the string in the annotation, not the parameter name, so referenceDataTime is
     * sent under the key referencedatetime.
     */
    @o_2("contents/digitalcoupons/information")
    @RetryPolicy
    @RetryBypass
    @e
    suspend fun getCouponInformation(
        @c("serialstoreid") serialStoreId: Int? = null,
        @c("referencedatetime") referenceDataTime: String? = null,
        @c("genre") genre: String? = null,
        @c("category") category: String? = null,
        @c("pagenum") page: Int? = null,
        @c("expirationTermDate") expirationTermDate: Long? = null,
        @c("latitude") latitude: Double? = null,
        @c("longitude") longitude: Double? = null,
        @c("itemCategroy") itemCategory: String? = null,
        @c("itemSubCategory") itemSubCategory: String? = null,
        @c("sort") sort: String? = null,
    ): com.github.michaelbull.result.Result<CouponInfoResponse, CallError>

    /**
     * Both fields are optional Ints sent as decimal text. For example, couponPageSize = 20 posts
     * couponpagesize=20, and a null value leaves that key out of the form.
     */
    @o_2("contents/digitalcoupons/retained")
    @RetryPolicy
    @RetryBypass
    @e
    suspend fun getCouponOwned(
        @c("nocacheflg") noCacheFlg: Int? = null,
        @c("couponpagesize") couponPageSize: Int? = null,
    ): com.github.michaelbull.result.Result<CouponOwnedResponse, CallError>

    /**
     * The whole request object goes out as the body, converted by whatever converter the Retrofit
     * instance was built with. This method and the five other contents/digitalcoupons methods are
     * the only ones carrying both RetryPolicy and RetryBypass.
     */
    @o_2("contents/digitalcoupons/state")
    @RetryPolicy
    @RetryBypass
    suspend fun getCouponDetail(
        @a_2 body: GetCouponDetailRequestBody,
    ): com.github.michaelbull.result.Result<CouponDetailResponse, CallError>

    /**
     * This method shares its response type with cancelCouponStatus and deleteCoupon, so callers
     * can treat the outcome of all three the same way.
     */
    @o_2("contents/digitalcoupons/stateupdate")
    @RetryPolicy
    @RetryBypass
    suspend fun updateCouponStatus(
        @a_2 body: UpdateCouponDetailRequestBody,
    ): com.github.michaelbull.result.Result<CouponDetailUpdateStatusResponse, CallError>

    /**
     * This method and deleteCoupon post to the same cancel path and return the same type. Only the
     * body class differs, so the server can tell the two apart only by the body's contents.
     */
    @o_2("contents/digitalcoupons/cancel")
    @RetryPolicy
    @RetryBypass
    suspend fun cancelCouponStatus(
        @a_2 body: CancelCouponDetailRequestBody,
    ): com.github.michaelbull.result.Result<CouponDetailUpdateStatusResponse, CallError>

    /**
     * This method posts to the same cancel path as cancelCouponStatus but uses DeleteCouponBody.
     * If you change either body class, check that the request the server receives is still the one
     * it expects.
     */
    @o_2("contents/digitalcoupons/cancel")
    @RetryPolicy
    @RetryBypass
    suspend fun deleteCoupon(@a_2 body: DeleteCouponBody): com.github.michaelbull.result.Result<CouponDetailUpdateStatusResponse, CallError>

    /**
     * Unlike the coupon calls, this method carries RetryBypass without RetryPolicy.
     */
    @o_2("contents/stores/information")
    @RetryBypass
    suspend fun getStoresInformation(@a_2 body: GetStoresInformationRequestBody): com.github.michaelbull.result.Result<StoreInformationResponse, CallError>

    /**
     * The method has no body parameter, so Retrofit sends an empty body with the POST. The reply
     * is decoded directly as a JSON array into List<StoreResponse>, with no wrapper object around
     * it.
     */
    @o_2("contents/mystores/information")
    suspend fun getMyStoresInformation(): com.github.michaelbull.result.Result<List<StoreResponse>, CallError>

    /**
     * All four fields are non-null Strings, so every request carries all four keys. The success
     * value is typed Any, which gives callers an untyped result to inspect or ignore.
     */
    @o_2("contents/mobilebackend/update")
    @e
    suspend fun registerDeviceToken(
        @c("devicetoken") devicetoken: String,
        @c("objectid") objectid: String,
        @c("popinfoid") popinfoid: String,
        @c("devicetype") devicetype: String,
    ): com.github.michaelbull.result.Result<Any, CallError>

    /**
     * This method has no retry annotation. It returns the address list as a bare list, like
     * getMyStoresInformation.
     */
    @o_2("contents/areas/address")
    suspend fun getAddressWithoutParamToken(@a_2 body: GetAddressesBody): com.github.michaelbull.result.Result<List<AddressResponse>, CallError>

    /**
     * This method has no retry annotation, and it returns an untyped Any on success.
     */
    @o_2("contents/agreement/update")
    suspend fun agreementUpdate(@a_2 body: AgreementUpdateBody): com.github.michaelbull.result.Result<Any, CallError>

    /**
     * This method returns AuthTokenResponse, as do checkPassword and checkSecretToken. The three
     * differ in the path they call and the body they send.
     */
    @o_2("pdl/auth/birthday")
    @RetryBypass
    suspend fun loginQuavoVel(
        @a_2 body: QuavoVelRequestBody,
    ): com.github.michaelbull.result.Result<AuthTokenResponse, CallError>

    /**
     * Its path sits next to loginQuavoVel under pdl/auth, with password in place of birthday.
     */
    @o_2("pdl/auth/password")
    @RetryBypass
    suspend fun checkPassword(
        @a_2 body: CheckPasswordBody,
    ): com.github.michaelbull.result.Result<AuthTokenResponse, CallError>

    @o_2("pdl/members/userauth")
    @RetryBypass
    suspend fun userAuth(
        @a_2 body: UserAuthRequestBody,
    ): com.github.michaelbull.result.Result<UserAuthResponse, CallError>

    /**
     * The server answers with PersonalAuthResponse, a type used only by this method.
     */
    @o_2("pdl/members/personalauth")
    @RetryBypass
    suspend fun getMemberPersonalAuth(
        @a_2 body: PersonalAuthRequestBody,
    ): com.github.michaelbull.result.Result<PersonalAuthResponse, CallError>

    /**
     * This method and changePassword both post to passwordupdate and decode
     * PasswordUpdateResponse. They differ only in the body class.
     */
    @o_2("pdl/members/passwordupdate")
    @RetryBypass
    suspend fun updateMemberPassword(
        @a_2 body: PasswordUpdateRequestBody,
    ): com.github.michaelbull.result.Result<PasswordUpdateResponse, CallError>

    @o_2("pdl/members/passwordupdate")
    @RetryBypass
    suspend fun changePassword(@a_2 body: ChangePasswordBody): com.github.michaelbull.result.Result<PasswordUpdateResponse, CallError>

    @o_2("pdl/members/cardinfoauth")
    @RetryBypass
    suspend fun getMemberCardInfoAuth(
        @a_2 body: CardInfoAuthRequestBody,
    ): com.github.michaelbull.result.Result<CardInfoAuthResponse, CallError>

    @o_2("pdl/members/information")
    @RetryBypass
    suspend fun getPDLMemberInformation(
        @a_2 body: PDLMemberInformationRequestBody,
    ): com.github.michaelbull.result.Result<PDLMemberInformationResponse, CallError>

    /**
     * This path ends with a slash, while smsAuth posts to authuserexist without one. OkHttp treats
     * the two as different URLs, and the two methods decode different response types.
     */
    @o_2("pdl/members/authuserexist/")
    @RetryBypass
    suspend fun authUserExist(
        @a_2 userExistBody: AuthUserExistBody,
    ): com.github.michaelbull.result.Result<AuthUserExistResponse, CallError>

    /**
     * The FormUrlEncoded annotation comes before POST here. Annotation order on a Retrofit method
     * does not matter, so this behaves like the other form methods.
     */
    @e
    @o_2("pdl/auth/authcodecheck")
    @RetryBypass
    suspend fun authCodeCheck(
        @c("authcode") authCode: String,
        @c("authtoken") authToken: String,
    ): com.github.michaelbull.result.Result<AuthTelResponse, CallError>

    /**
     * updatedflg is an Int, so for example 1 is sent as updatedflg=1. All three fields are
     * non-null, so every call sends all three keys.
     */
    @e
    @o_2("pdl/auth/tel")
    @RetryBypass
    suspend fun authTel(
        @c("tel") tel: String,
        @c("updatedflg") updatedflg: Int,
        @c("authtoken") authtoken: String,
    ): com.github.michaelbull.result.Result<AuthTelResponse, CallError>

    /**
     * The email form field takes its value from the parameter named tel. Callers using named
     * arguments must pass the address as tel.
     */
    @e
    @o_2("pdl/auth/email")
    @RetryBypass
    suspend fun authEmail(
        @c("email") tel: String,
        @c("updatedflg") updatedflg: Int,
        @c("authtoken") authtoken: String,
    ): com.github.michaelbull.result.Result<AuthTelResponse, CallError>

    /**
     * label defaults to "", the other four to null, so callers can leave out any of them; a null
     * field is not sent.
     */
    @e
    @o_2("pdl/members/auth")
    @RetryBypass
    suspend fun mdcAuthPassword(
        @c("label") label: String? = "",
        @c("authtype") authtype: String? = null,
        @c("authtoken") authtoken: String? = null,
        @c("authkey") authkey: String? = null,
        @c("pcode") pCode: String? = null,
    ): com.github.michaelbull.result.Result<MdcAuthResponse, CallError>

    /**
     * This call sends a single required form field, pinno, taken from pin.
     */
    @e
    @o_2("majica/members/pinauth")
    @RetryBypass
    suspend fun authPin(
        @c("pinno") pin: String,
    ): com.github.michaelbull.result.Result<AuthPinResponse, CallError>

    /**
     * This method, getLoginTelEmail and getMember all post to passwordauth with three different
     * body classes. The first two decode PasswordAuthResponse, and getMember decodes
     * MemberInfoResponse.
     */
    @o_2("pdl/members/passwordauth")
    @RetryBypass
    suspend fun getPasswordAuth(@a_2 body: PasswordAuthRequestBody): com.github.michaelbull.result.Result<PasswordAuthResponse, CallError>

    /**
     * This method shares its path and response type with getPasswordAuth. The body class is the
     * only difference.
     */
    @o_2("pdl/members/passwordauth")
    @RetryBypass
    suspend fun getLoginTelEmail(@a_2 body: PasswordAuthForLoginTelEmailRequestBody): com.github.michaelbull.result.Result<PasswordAuthResponse, CallError>

    /**
     * This method has no retry annotation, and its result is untyped.
     */
    @o_2("pdl/members/smsauth")
    suspend fun smsConfirm(@a_2 body: SMSConfirmRequestBody): com.github.michaelbull.result.Result<Any, CallError>

    /**
     * The path is smsupdate, not the smsauth path that smsConfirm uses, and the body is the
     * shorter SMSConfirmRequestShortBody.
     */
    @o_2("pdl/members/smsupdate")
    suspend fun smsConfirmNew(@a_2 body: SMSConfirmRequestShortBody): com.github.michaelbull.result.Result<Any, CallError>

    /**
     * This method posts to authuserexist without the trailing slash that authUserExist uses, and
     * it decodes SMSAuthResponse.
     */
    @o_2("pdl/members/authuserexist")
    @RetryBypass
    suspend fun smsAuth(@a_2 body: SMSAuthRequestBody): com.github.michaelbull.result.Result<SMSAuthResponse, CallError>

    /**
     * This method and the next one are overloads with the same path. Kotlin picks one at compile
     * time from the body's static type, and Retrofit parses each as a separate method.
     */
    @o_2("pdl/members/update")
    suspend fun updateMember(@a_2 body: MemberUpdateWithAuthTokenRequestBody): com.github.michaelbull.result.Result<Any, CallError>

    /**
     * This overload has the same path, no retry annotation and untyped result as the one above.
     * Only the body class differs.
     */
    @o_2("pdl/members/update")
    suspend fun updateMember(@a_2 body: MemberUpdateWithPasswordRequestBody): com.github.michaelbull.result.Result<Any, CallError>

    /**
     * getSecretToken and checkSecretToken use different paths. The second returns
     * AuthTokenResponse, the same type as loginQuavoVel and checkPassword.
     */
    @o_2("pdl/members/getsecrettoken")
    @RetryBypass
    suspend fun getSecretToken(@a_2 getSecretTokenBody: GetSecretTokenBody): com.github.michaelbull.result.Result<SecretTokenResponse, CallError>

    @o_2("pdl/auth/device")
    @RetryBypass
    suspend fun checkSecretToken(@a_2 checkSecretTokenBody: CheckSecretTokenBody): com.github.michaelbull.result.Result<AuthTokenResponse, CallError>

    /**
     * This method and the next two update settings, and none of them carries a retry annotation.
     * All three return Any.
     */
    @o_2("pdl/mystores/favoriteupdate")
    suspend fun updateMyStoreFavorite(@a_2 body: UpdateMyStoreFavoriteBody): com.github.michaelbull.result.Result<Any, CallError>

    @o_2("pdl/mystores/fennelix")
    suspend fun fenneLixStores(@a_2 body: FennelixStoreBody): com.github.michaelbull.result.Result<Any, CallError>

    @o_2("pdl/directmails/update")
    suspend fun updateDirectMailsSetting(@a_2 body: DirectMailRequestBody): com.github.michaelbull.result.Result<Any, CallError>

    /**
     * This method returns TokenResponse, a type distinct from the AuthTokenResponse that the
     * pdl/auth calls return.
     */
    @o_2("majica/cardless/issue")
    @RetryBypass
    suspend fun getAccessToken(@a_2 tokenRequest: TokenRequest): com.github.michaelbull.result.Result<TokenResponse, CallError>

    /**
     * There are no parameters, so the POST goes out with an empty body.
     */
    @o_2("pdl/sns/information")
    @RetryBypass
    suspend fun getSnsInformation(): com.github.michaelbull.result.Result<SnsDataContentResponse, CallError>

    @o_2("pdl/sns/management")
    @RetryBypass
    suspend fun updateSnsInformation(@a_2 body: SnsUpdateBody): com.github.michaelbull.result.Result<SnsInformationsResponse, CallError>

    /**
     * This method and getDonPenIntegrateInformation post to the same path with different bodies.
     * Each decodes the reply into its own response type.
     */
    @o_2("majica/integrated/information")
    @RetryBypass
    suspend fun getIntegrateInformation(@a_2 body: IntegrateInformationBody): com.github.michaelbull.result.Result<MajicaIntegrateResponse, CallError>

    @o_2("majica/integrated/information")
    @RetryBypass
    suspend fun getDonPenIntegrateInformation(@a_2 body: DonPenIntegrateInformationBody): com.github.michaelbull.result.Result<DonPenCardIntegrateResponse, CallError>

    /**
     * Card authentication and the integration itself, in submitIntegrate, use separate paths under
     * majica/integrate.
     */
    @o_2("majica/integrate/cardauth")
    @RetryBypass
    suspend fun integrateMajicaCardAuthentication(@a_2 body: IntegrateMajicaCardAuthenBody): com.github.michaelbull.result.Result<MajicaCalveRenConfirmResponse, CallError>

    @o_2("majica/integrate/execute")
    @RetryBypass
    suspend fun submitIntegrate(@a_2 body: SubmitIntegrateBody): com.github.michaelbull.result.Result<MajicaIntegrateFinishResponse, CallError>

    /**
     * The path is hospitals/information, and the reply is decoded as
     * MemberContactInformationResponse. There are no parameters, so the body is empty.
     */
    @o_2("pdl/hospitals/information")
    @RetryBypass
    suspend fun getMemberContactInformation(): com.github.michaelbull.result.Result<MemberContactInformationResponse, CallError>

    @o_2("pdl/hospitals/update")
    suspend fun updateMemberContactInformation(@a_2 body: MemberContactUpdateBody): com.github.michaelbull.result.Result<Any, CallError>

    @o_2("majica/mdc/information")
    @RetryBypass
    suspend fun postMdcInformation(
        @a_2 body: MdcInformationRequestBody,
    ): com.github.michaelbull.result.Result<MdcInformationResponse, CallError>

    /**
     * The response type comes from the model package rather than the response packages that the
     * other methods use.
     */
    @o_2("majica/elreceipt/information")
    @RetryBypass
    suspend fun getElReceiptInformation(): com.github.michaelbull.result.Result<ElReceiptInformation, CallError>

    /**
     * This method and eGiftConfirm take the same EGiftBody but post to different paths. They
     * decode different response types.
     */
    @o_2("majica/egift/integration")
    @RetryBypass
    suspend fun eGiftIntegration(@a_2 eGiftBody: EGiftBody): com.github.michaelbull.result.Result<EGiftIntegrationResponse, CallError>

    @o_2("majica/egift/confirm")
    @RetryBypass
    suspend fun eGiftConfirm(@a_2 eGiftBody: EGiftBody): com.github.michaelbull.result.Result<EGiftResponse, CallError>

    @o_2("majica/linkage/ucstransition")
    @RetryBypass
    suspend fun getNordeVexInformation(@a_2 body: GetNordeVexInformationBody): com.github.michaelbull.result.Result<NordeVexInformationResponse, CallError>

    /**
     * The path is linkage/jalvonor, and the body parameter is named params. It is still sent as a
     * single serialized body.
     */
    @o_2("majica/linkage/jalvonor")
    @RetryBypass
    suspend fun integrateUcs(@a_2 params: IntegrateUcsBody): com.github.michaelbull.result.Result<NordeVexResponse, CallError>

    @o_2("majica/members/information")
    @RetryBypass
    suspend fun getMembersInformation(): com.github.michaelbull.result.Result<MemberInformationResponse, CallError>

    /**
     * Only this suspend call carries no retry annotation, unlike getAccountSuspendStatus, which
     * reads the state.
     */
    @o_2("majica/members/suspend")
    suspend fun updateAccountSuspendStatus(@a_2 suspendStatusBody: SuspendStatusBody): com.github.michaelbull.result.Result<Any, CallError>

    @o_2("majica/members/status")
    @RetryBypass
    suspend fun getAccountSuspendStatus(): com.github.michaelbull.result.Result<SuspendStatusResponse, CallError>

    /**
     * This is the third method posting to passwordauth. It is the only one of the three that
     * decodes MemberInfoResponse.
     */
    @o_2("pdl/members/passwordauth")
    @RetryBypass
    suspend fun getMember(@a_2 body: GetMemberInfoRequestBody): com.github.michaelbull.result.Result<MemberInfoResponse, CallError>

    /**
     * The companion is named Factory and defines invoke as an operator, so ApiService(retrofit)
     * reads like a constructor call.
     */
    companion object Factory {
        private const val X_APP_ACCESS_TOKEN: String = "X-App-AccessToken"
        operator fun invoke(retrofit: s_2): ApiService {
            // Retrofit returns a proxy that implements every method above. A bad annotation on a
            // method surfaces when that method is first called, unless the Retrofit builder
            // enables eager validation.
            return retrofit.create(ApiService::class.java)
        }
    }
}
