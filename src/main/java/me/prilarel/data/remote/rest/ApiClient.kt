/*
 * Declares the Retrofit service that turns each Kotlin call into one HTTP request and exposes the
 * reply as an RxJava 3 Observable. All but three methods take the target address and a header map
 * as arguments, so the caller picks the endpoint and builds the headers for every call. The three
 * methods without @Url go to fixed Instagram and Google addresses. A request carries data either
 * as a serialized @Body object or as form fields under @FormUrlEncoded, never both in one method.
 * Most replies are parsed into ApiRespond around a DTO; requestToUrl keeps Retrofit's Response,
 * and the external calls return their DTO bare. The interface holds no state, and no request goes
 * out until the returned Observable is subscribed.
 */
package me.prilarel.data.remote.rest

import io.reactivex.rxjava3.core.Observable
import me.prilarel.common.api.ApiRespond
import me.prilarel.data.remote.bean.AddressDataDTO
import me.prilarel.data.remote.bean.AppAuthActionResultDTO
import me.prilarel.data.remote.bean.AppAuthInfoDTO
import me.prilarel.data.remote.bean.AppViewPathDTO
import me.prilarel.data.remote.bean.AuthUserExistDTO
import me.prilarel.data.remote.bean.BalanceChargeResponseDTO
import me.prilarel.data.remote.bean.CardAuthDTO
import me.prilarel.data.remote.bean.ChangePassDTO
import me.prilarel.data.remote.bean.ChirashiDetailDTO
import me.prilarel.data.remote.bean.ConfirmPassDTO
import me.prilarel.data.remote.bean.CouponDetailPopupDTO
import me.prilarel.data.remote.bean.CouponInfoDTO
import me.prilarel.data.remote.bean.DigitCardInfoDTO
import me.prilarel.data.remote.bean.DigitalCardDTO
import me.prilarel.data.remote.bean.DoOpenCardIntegrateDTO
import me.prilarel.data.remote.bean.EGiftDTO
import me.prilarel.data.remote.bean.EGiftIntegrationDataDTO
import me.prilarel.data.remote.bean.ExternalInformationDTO
import me.prilarel.data.remote.bean.GetUserIdResult
import me.prilarel.data.remote.bean.HavingCouponDTO
import me.prilarel.data.remote.bean.HistoryCouponDTO
import me.prilarel.data.remote.bean.HomeInformationDTO
import me.prilarel.data.remote.bean.HomePopupDTO
import me.prilarel.data.remote.bean.HospitalInfoDTO
import me.prilarel.data.remote.bean.InfoStoreDTO
import me.prilarel.data.remote.bean.InstagramDTO
import me.prilarel.data.remote.bean.MaintainInformationDTO
import me.prilarel.data.remote.bean.MajicaCalveRenConfirmDTO
import me.prilarel.data.remote.bean.MajicaIntegrateDTO
import me.prilarel.data.remote.bean.MajicaIntegrateFinishDTO
import me.prilarel.data.remote.bean.MdcInformationDTO
import me.prilarel.data.remote.bean.MemberAuthDTO
import me.prilarel.data.remote.bean.MemberResultDTO
import me.prilarel.data.remote.bean.MemberStatusDTO
import me.prilarel.data.remote.bean.MessageInformationDTO
import me.prilarel.data.remote.bean.MoneyChargeResponseDTO
import me.prilarel.data.remote.bean.PaymentCompleteDTO
import me.prilarel.data.remote.bean.PersonalAuthDTO
import me.prilarel.data.remote.bean.PrefectureDTO
import me.prilarel.data.remote.bean.PriceScanResultDTO
import me.prilarel.data.remote.bean.ResultConfirmPinDTO
import me.prilarel.data.remote.bean.ResultMajicaDataDTO
import me.prilarel.data.remote.bean.ResultRegisterDTO
import me.prilarel.data.remote.bean.SettingDirectMailDTO
import me.prilarel.data.remote.bean.SnsDataContentDTO
import me.prilarel.data.remote.bean.SnsInformationsDTO
import me.prilarel.data.remote.bean.StoreChirashiDTO
import me.prilarel.data.remote.bean.StoreDTO
import me.prilarel.data.remote.bean.SubmitIntegrateParams
import me.prilarel.data.remote.bean.NordeVexCompletionDTO
import me.prilarel.data.remote.bean.NordeVexDTO
import me.prilarel.data.remote.bean.NordeVexInformationDTO
import me.prilarel.data.remote.bean.UnikoCalveRenDTO
import me.prilarel.data.remote.bean.UpdateRegisterInfoResultDTO
import me.prilarel.data.remote.bean.UserConfirmDTO
import me.prilarel.data.remote.bean.WarningMessageDTO
import me.prilarel.data.remote.bean.WebChargeDTO
import me.prilarel.data.remote.bean.WebReceiptDTO
import me.prilarel.data.remote.bean.YoutubeValidateVideoDTO
import me.prilarel.data.remote.params.AuthTokenParams
import me.prilarel.data.remote.params.AuthUserExistParams
import me.prilarel.data.remote.params.QuavoVelParams
import me.prilarel.data.remote.params.CancelCouponParam
import me.prilarel.data.remote.params.CardAuthParams
import me.prilarel.data.remote.params.ChangePassParam
import me.prilarel.data.remote.params.ChargeMoneyParams
import me.prilarel.data.remote.params.CompleteNordeVexParams
import me.prilarel.data.remote.params.ConfirmDataParams
import me.prilarel.data.remote.params.CouponDetailPopupParam
import me.prilarel.data.remote.params.DeleteMessageParams
import me.prilarel.data.remote.params.DigitCardParams
import me.prilarel.data.remote.params.DirectMailParam
import me.prilarel.data.remote.params.GetNordeVexInformationParams
import me.prilarel.data.remote.params.HavingCouponParams
import me.prilarel.data.remote.params.HistoryCouponParam
import me.prilarel.data.remote.params.HomePopupParams
import me.prilarel.data.remote.params.InfoPaymentCompleteParam
import me.prilarel.data.remote.params.IntegrateInformationParams
import me.prilarel.data.remote.params.IntegrateMajicaCardAuthenticationParams
import me.prilarel.data.remote.params.IntegrateUcsParams
import me.prilarel.data.remote.params.IntegrateUnikoCardParams
import me.prilarel.data.remote.params.MemberInformationParams
import me.prilarel.data.remote.params.MessageParams
import me.prilarel.data.remote.params.NmarkParams
import me.prilarel.data.remote.params.PersonalAuthenticationParams
import me.prilarel.data.remote.params.PriceScanParams
import me.prilarel.data.remote.params.SnsParams
import me.prilarel.data.remote.params.StoreByLocationParams
import me.prilarel.data.remote.params.StoreDetailParams
import me.prilarel.data.remote.params.SubmitNewPasswordParams
import me.prilarel.data.remote.params.UpdateAgreementParam
import me.prilarel.data.remote.params.UpdateCouponParams
import me.prilarel.data.remote.params.UpdateHospitalParam
import me.prilarel.data.remote.params.ZipCodeParam
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiClient {

    @FormUrlEncoded
    @POST
    fun confirmPassword(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("dispscreen") dispscreen: Int?,
        @Field("authtype") authtype: String,
        @Field("authkey") authkey: String
    ): Observable<ApiRespond<ConfirmPassDTO>>

    /**
     * The fixed authToken field and the entries of fieldMap go into the same form body, so a map
     * that also holds the key authToken sends that key twice rather than replacing it. pCode
     * defaults to null and is then omitted; Kotlin fills in the default before Retrofit sees the
     * call.
     */
    @FormUrlEncoded
    @POST
    fun updateRegisterInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("authToken") authToken: String,
        @FieldMap fieldMap: Map<String, String>,
        @Field("pCode") pCode: String? = null
    ): Observable<ApiRespond<UpdateRegisterInfoResultDTO>>

    @POST
    fun authBirthday(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: QuavoVelParams
    ): Observable<ApiRespond<UserConfirmDTO>>

    /**
     * Same shape as authBirthday: url, header map and a serialized body, with the reply read into
     * ApiRespond around CardAuthDTO.
     */
    @POST
    fun authCard(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: CardAuthParams
    ): Observable<ApiRespond<CardAuthDTO>>

    /**
     * objectId and popInfoId default to null and are then left out, so a call that passes only the
     * three required strings sends exactly three pairs. The Any payload leaves the data part of
     * the reply untyped.
     */
    @FormUrlEncoded
    @POST
    fun registerDeviceToken(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("devicetoken") deviceToken: String,
        @Field("devicetype") deviceType: String,
        @Field("pushengine") pushEngine: String,
        @Field("objectid") objectId: String? = null,
        @Field("popinfoid") popInfoId: String? = null
    ): Observable<ApiRespond<Any>>

    /**
     * Sends the ZipCodeParam object as the body and reads the reply into AddressDataDTO.
     */
    @POST
    fun getAddress(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: ZipCodeParam
    ): Observable<ApiRespond<AddressDataDTO>>

    /**
     * A POST with no body parameter still goes out as a POST with an empty request body; only the
     * url and headers vary between calls.
     */
    @POST
    fun getHospitalInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiRespond<HospitalInfoDTO>>

    /**
     * updateFavouriteStore, getDeleteStore and getAddStore send the same StoreDetailParams type
     * and all return ApiRespond<Unit>, so only the url the caller passes tells them apart. The
     * Unit payload leaves callers only the envelope.
     */
    @POST
    fun updateFavouriteStore(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: StoreDetailParams
    ): Observable<ApiRespond<Unit>>

    /**
     * The PersonalAuthenticationParams object is serialized as the body; the reply is read into
     * PersonalAuthDTO inside ApiRespond.
     */
    @POST
    fun getPersonAuth(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: PersonalAuthenticationParams
    ): Observable<ApiRespond<PersonalAuthDTO>>

    /**
     * Returns the same AuthUserExistDTO type as authCode, which sends its data as a form field map
     * instead of a serialized object.
     */
    @POST
    fun authUserExist(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: AuthUserExistParams
    ): Observable<ApiRespond<AuthUserExistDTO>>

    /**
     * Shares its body and result types with getAddStore, so the types do not catch a url passed to
     * the wrong one of the two.
     */
    @POST
    fun getDeleteStore(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: StoreDetailParams
    ): Observable<ApiRespond<Unit>>

    @POST
    fun getAddStore(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: StoreDetailParams
    ): Observable<ApiRespond<Unit>>

    /**
     * Posts AuthTokenParams and parses the result into GetUserIdResult.
     */
    @POST
    fun loginId(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: AuthTokenParams
    ): Observable<ApiRespond<GetUserIdResult>>

    /**
     * Sends a single form field, termid, and parses the reply as DigitalCardDTO.
     */
    @FormUrlEncoded
    @POST
    fun getAccessToken(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("termid") termid: String
    ): Observable<ApiRespond<DigitalCardDTO>>

    /**
     * Serialized IntegrateMajicaCardAuthenticationParams body; the reply is read into
     * MajicaCalveRenConfirmDTO.
     */
    @POST
    fun integrateMajicaCardAuthentication(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: IntegrateMajicaCardAuthenticationParams
    ): Observable<ApiRespond<MajicaCalveRenConfirmDTO>>

    /**
     * Posts SubmitNewPasswordParams and reads MemberResultDTO from the envelope.
     */
    @POST
    fun submitNewPassword(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: SubmitNewPasswordParams
    ): Observable<ApiRespond<MemberResultDTO>>

    /**
     * submitIntegrate and submitUnikoIntegrate take the same SubmitIntegrateParams and return the
     * same MajicaIntegrateFinishDTO, so only the url separates the two requests.
     */
    @POST
    fun submitIntegrate(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: SubmitIntegrateParams
    ): Observable<ApiRespond<MajicaIntegrateFinishDTO>>

    /**
     * Serialized CompleteNordeVexParams body with a NordeVexCompletionDTO reply.
     */
    @POST
    fun completeNordeVex(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: CompleteNordeVexParams
    ): Observable<ApiRespond<NordeVexCompletionDTO>>

    /**
     * Returns ApiRespond<Unit>, so callers get only the envelope and no payload.
     */
    @POST
    fun updateDirectMail(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: DirectMailParam
    ): Observable<ApiRespond<Unit>>

    /**
     * Body-less POST; it is sent the same way as getHospitalInfo, with an empty body.
     */
    @POST
    fun getWarningMessage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiRespond<WarningMessageDTO>>

    /**
     * getMessages and deleteMessage use separate param types, so a delete body cannot be passed to
     * the listing call or the other way round.
     */
    @POST
    fun getMessages(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: MessageParams
    ): Observable<ApiRespond<MessageInformationDTO>>

    /**
     * Serialized GetNordeVexInformationParams body, read back as NordeVexInformationDTO.
     */
    @POST
    fun getNordeVexInformation(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: GetNordeVexInformationParams
    ): Observable<ApiRespond<NordeVexInformationDTO>>

    @POST
    fun deleteMessage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: DeleteMessageParams
    ): Observable<ApiRespond<Unit>>

    /**
     * Sends MemberInformationParams and reads ResultMajicaDataDTO.
     */
    @POST
    fun getMemberRank(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: MemberInformationParams
    ): Observable<ApiRespond<ResultMajicaDataDTO>>

    /**
     * Serialized DigitCardParams body with a DigitCardInfoDTO reply.
     */
    @POST
    fun getDigitCardInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: DigitCardParams
    ): Observable<ApiRespond<DigitCardInfoDTO>>

    /**
     * Posts PriceScanParams and reads PriceScanResultDTO.
     */
    @POST
    fun priceScan(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: PriceScanParams
    ): Observable<ApiRespond<PriceScanResultDTO>>

    /**
     * Posts ConfirmDataParams and reads ResultRegisterDTO.
     */
    @POST
    fun confirmRegister(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: ConfirmDataParams
    ): Observable<ApiRespond<ResultRegisterDTO>>

    /**
     * chargeMoney posts ChargeMoneyParams and returns BalanceChargeResponseDTO, while
     * getMoneyCharge below sends no body and returns MoneyChargeResponseDTO.
     */
    @POST
    fun chargeMoney(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: ChargeMoneyParams
    ): Observable<ApiRespond<BalanceChargeResponseDTO>>

    @POST
    fun getMoneyCharge(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiRespond<MoneyChargeResponseDTO>>

    /**
     * getWebCharge and getWebReceipt are body-less POSTs that differ only in url and result type.
     */
    @POST
    fun getWebCharge(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiRespond<WebChargeDTO>>

    @POST
    fun getWebReceipt(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiRespond<WebReceiptDTO>>

    /**
     * Serialized InfoPaymentCompleteParam body, read back as PaymentCompleteDTO.
     */
    @POST
    fun paymentCompleteInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: InfoPaymentCompleteParam
    ): Observable<ApiRespond<PaymentCompleteDTO>>

    @POST
    fun getMemberStatus(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiRespond<MemberStatusDTO>>

    /**
     * The body is the list of NmarkParams itself, not an object wrapping it, so the converter
     * writes a top-level collection. An empty list is still sent as a body.
     */
    @POST
    fun homeInformation(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: List<NmarkParams>
    ): Observable<ApiRespond<HomeInformationDTO>>

    /**
     * Serialized HomePopupParams body with a HomePopupDTO reply.
     */
    @POST
    fun homePopup(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: HomePopupParams
    ): Observable<ApiRespond<HomePopupDTO>>

    /**
     * Body-less POST whose reply is read into MaintainInformationDTO.
     */
    @POST
    fun getDataMaintain(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiRespond<MaintainInformationDTO>>

    /**
     * cancelCoupon, getCouponDetailPopup and updateCouponStatus all return CouponDetailPopupDTO,
     * so one reply type serves all three coupon calls.
     */
    @POST
    fun cancelCoupon(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: CancelCouponParam
    ): Observable<ApiRespond<CouponDetailPopupDTO>>

    /**
     * Posts ChangePassParam and reads ChangePassDTO.
     */
    @POST
    fun changePassword(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: ChangePassParam
    ): Observable<ApiRespond<ChangePassDTO>>

    /**
     * Body-less POST returning ApiRespond<Unit>: only the url and headers go out, and only the
     * envelope comes back.
     */
    @POST
    fun pendingService(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiRespond<Unit>>

    /**
     * getHavingCoupon and getHistoryCoupon below each take their own param type and return their
     * own DTO.
     */
    @POST
    fun getHavingCoupon(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: HavingCouponParams
    ): Observable<ApiRespond<HavingCouponDTO>>

    @POST
    fun getHistoryCoupon(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: HistoryCouponParam
    ): Observable<ApiRespond<HistoryCouponDTO>>

    @POST
    fun getCouponDetailPopup(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: CouponDetailPopupParam
    ): Observable<ApiRespond<CouponDetailPopupDTO>>

    /**
     * getFollowStores, getStoresByLocation and getStoresByPrefecture share StoreDTO as the reply
     * type. They reach it with no body, a serialized body, and a single prefid form field, in that
     * order.
     */
    @POST
    fun getFollowStores(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiRespond<StoreDTO>>

    /**
     * Takes the same StoreDetailParams as the store add and delete calls but returns InfoStoreDTO.
     */
    @POST
    fun getInfoStoreFollow(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: StoreDetailParams
    ): Observable<ApiRespond<InfoStoreDTO>>

    /**
     * Serialized UpdateHospitalParam body; the Unit payload means only the envelope is returned.
     */
    @POST
    fun loadUpdateHospital(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: UpdateHospitalParam
    ): Observable<ApiRespond<Unit>>

    @POST
    fun updateCouponStatus(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: UpdateCouponParams
    ): Observable<ApiRespond<CouponDetailPopupDTO>>

    /**
     * Body-less POST read into SettingDirectMailDTO.
     */
    @POST
    fun settingDirectMail(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiRespond<SettingDirectMailDTO>>

    /**
     * getSnsInformation sends no body and returns SnsDataContentDTO; getSnsInfo below sends
     * SnsParams and returns SnsInformationsDTO.
     */
    @POST
    fun getSnsInformation(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiRespond<SnsDataContentDTO>>

    @POST
    fun getSnsInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: SnsParams
    ): Observable<ApiRespond<SnsInformationsDTO>>

    /**
     * giftcardno is the only form field. getEGiftIntegration sends the same field name but returns
     * EGiftIntegrationDataDTO.
     */
    @FormUrlEncoded
    @POST
    fun getEGiftInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("giftcardno") giftcardno: String
    ): Observable<ApiRespond<EGiftDTO>>

    /**
     * Both fields have non-null defaults, so both are always present in the form body even when
     * the caller passes neither, with service_code set to ec unless overridden.
     */
    @FormUrlEncoded
    @POST
    fun getInfoAppAuth(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("service_code") serviceCode: String = "ec",
        @Field("source") source: String = ""
    ): Observable<ApiRespond<AppAuthInfoDTO>>

    /**
     * service_code is always sent, ec by default, while rd, cancelurl and actiontype are each left
     * out when null. A call that gives only actiontype sends two pairs: service_code=ec and
     * actiontype. Form values are URL-encoded, so cancelurl can hold a full address.
     */
    @FormUrlEncoded
    @POST
    fun actionAppAuth(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("service_code") serviceCode: String = "ec",
        @Field("rd") rd: String? = null,
        @Field("cancelurl") cancelurl: String? = null,
        @Field("actiontype") actiontype: String? = null
    ): Observable<ApiRespond<AppAuthActionResultDTO>>

    /**
     * The payload is typed Any, so the converter decides what object, if any, lands in the data
     * part of the envelope.
     */
    @POST
    fun updateAgreement(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: UpdateAgreementParam
    ): Observable<ApiRespond<Any>>

    @GET
    fun requestToUrl(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<AppViewPathDTO>>

    /**
     * Body-less POST read into PrefectureDTO.
     */
    @POST
    fun getPrefectures(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiRespond<PrefectureDTO>>

    @POST
    fun getStoresByLocation(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: StoreByLocationParams
    ): Observable<ApiRespond<StoreDTO>>

    /**
     * Form-encoded with the single field prefid, whose value is sent exactly as the caller passes
     * it.
     */
    @FormUrlEncoded
    @POST
    fun getStoresByPrefecture(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("prefid") prefid: String
    ): Observable<ApiRespond<StoreDTO>>

    /**
     * Serialized IntegrateInformationParams body with a MajicaIntegrateDTO reply.
     */
    @POST
    fun getIntegrateInformation(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: IntegrateInformationParams
    ): Observable<ApiRespond<MajicaIntegrateDTO>>

    /**
     * Serialized IntegrateUnikoCardParams body, read back as UnikoCalveRenDTO.
     */
    @POST
    fun integrateUnikoCard(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: IntegrateUnikoCardParams
    ): Observable<ApiRespond<UnikoCalveRenDTO>>

    @POST
    fun submitUnikoIntegrate(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: SubmitIntegrateParams
    ): Observable<ApiRespond<MajicaIntegrateFinishDTO>>

    /**
     * All four fields are non-null, so every call sends groupid, storeid, serialstoreid and
     * referer; an Int such as storeid = 105 is written as storeid=105.
     */
    @FormUrlEncoded
    @POST
    fun getChirashiDetail(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("groupid") groupid: Int,
        @Field("storeid") storeid: Int,
        @Field("serialstoreid") serialstoreid: Int,
        @Field("referer") referer: String
    ): Observable<ApiRespond<ChirashiDetailDTO>>

    /**
     * label is always sent and pcode only when non-null. Form keys are case-sensitive, so this
     * pcode is a different key from the pCode of updateRegisterInfo.
     */
    @FormUrlEncoded
    @POST
    fun mdcInformation(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("label") label: String,
        @Field("pcode") pcode: String? = null
    ): Observable<ApiRespond<MdcInformationDTO>>

    /**
     * Sends label, authtype and authkey on every call and pcode only when given; with pcode null
     * the body holds exactly three pairs.
     */
    @FormUrlEncoded
    @POST
    fun memberAuth(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("label") label: String,
        @Field("authtype") authtype: String,
        @Field("authkey") authkey: String,
        @Field("pcode") pcode: String? = null
    ): Observable<ApiRespond<MemberAuthDTO>>

    /**
     * The single field pinno carries the value the caller passes.
     */
    @FormUrlEncoded
    @POST
    fun authPin(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("pinno") pinno: String
    ): Observable<ApiRespond<ResultConfirmPinDTO>>

    /**
     * The whole form body comes from fieldMap. Retrofit rejects null keys or values, which the
     * Map<String, String> type already rules out from Kotlin, and an empty map sends a form body
     * with no pairs.
     */
    @FormUrlEncoded
    @POST
    fun authCode(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: Map<String, String>
    ): Observable<ApiRespond<AuthUserExistDTO>>

    /**
     * Serialized IntegrateUcsParams body; the reply is read into NordeVexDTO.
     */
    @POST
    fun integrateUcs(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: IntegrateUcsParams
    ): Observable<ApiRespond<NordeVexDTO>>

    /**
     * One form field, label, with an ExternalInformationDTO reply.
     */
    @FormUrlEncoded
    @POST
    fun getExternalInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("label") label: String
    ): Observable<ApiRespond<ExternalInformationDTO>>

    /**
     * Body-less POST read into DoOpenCardIntegrateDTO.
     */
    @POST
    fun getDoOpenCardIntegrateInformation(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiRespond<DoOpenCardIntegrateDTO>>

    @FormUrlEncoded
    @POST
    fun getEGiftIntegration(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("giftcardno") giftcardno: String
    ): Observable<ApiRespond<EGiftIntegrationDataDTO>>

    /**
     * label is nullable with the default flyer: leaving it out sends label=flyer, while passing
     * null explicitly drops the field. The coordinates are Strings here and are sent only when
     * given; getmystores defaults to 1.
     */
    @FormUrlEncoded
    @POST
    fun getStoreChirashi(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("latitude") latitude: String? = null,
        @Field("longitude") longitude: String? = null,
        @Field("label") label: String? = "flyer",
        @Field("getmystores") getMyStores: Int = 1
    ): Observable<ApiRespond<StoreChirashiDTO>>

    /**
     * Every field is optional and null by default, so only the ones the caller sets go out, in
     * parameter order. For example, serialstoreid = 12 and pagenum = 2 alone give the body
     * serialstoreid=12&pagenum=2. Numbers use their toString form, so latitude = 35.5 is sent as
     * 35.5.
     */
    @FormUrlEncoded
    @POST
    fun getCouponInformation(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("serialstoreid") serialstoreid: Int? = null,
        @Field("referencedatetime") referencedatetime: String? = null,
        @Field("genre") genre: String? = null,
        @Field("category") category: String? = null,
        @Field("pagenum") pagenum: Int? = null,
        @Field("expirationTermDate") expirationTermDate: Long? = null,
        @Field("latitude") latitude: Double? = null,
        @Field("longitude") longitude: Double? = null,
        @Field("itemCategroy") itemCategroy: String? = null,
        @Field("itemSubCategory") itemSubCategory: String? = null,
        @Field("sort") sort: String? = null
    ): Observable<ApiRespond<CouponInfoDTO>>

    /**
     * Reuses CouponInfoDTO as the reply. label defaults to pricescan and getmystores to 1, and
     * both are always sent. latitude, longitude and prefid go out only when non-null; the
     * coordinates here are Doubles, unlike the String coordinates of getStoreChirashi.
     */
    @FormUrlEncoded
    @POST
    fun getContentStoreInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("label") label: String = "pricescan",
        @Field("getmystores") getMyStores: Int = 1,
        @Field("latitude") latitude: Double? = null,
        @Field("longitude") longitude: Double? = null,
        @Field("prefid") prefid: String? = null
    ): Observable<ApiRespond<CouponInfoDTO>>


    // ──────────────────────────────────────────────
    //   [B] Instagram API
    // ──────────────────────────────────────────────

    @FormUrlEncoded
    @POST("https://api.instagram.com/oauth/access_token")
    fun getAccessTokenInstagram(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code") code: String,
        @Field("grant_type") grantType: String = "authorization_code"
    ): Observable<InstagramDTO>

    @GET("https://graph.instagram.com/{userId}")
    fun getUserInfoInstagram(
        @Path("userId") userId: String,
        @Query("access_token") accessToken: String,
        @Query("fields") fields: String = "id,username"
    ): Observable<InstagramDTO>


    // ──────────────────────────────────────────────
    //   [C] Google API
    // ──────────────────────────────────────────────

    @GET("https://www.googleapis.com/youtube/v3/videos")
    fun validateVideoYoutube(
        @Query("id") id: String,
        @Query("key") key: String,
        @Query("part") part: String
    ): Observable<YoutubeValidateVideoDTO>
}
