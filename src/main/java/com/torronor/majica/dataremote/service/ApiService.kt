/*
 * Declares the main server's v1 endpoints as a Retrofit interface, and Factory.invoke has Retrofit
 * generate the implementation from the annotations. Each suspend method except downloadFile
 * returns a Result whose error side is CallError (HttpError, IOError or UnexpectedCallError), so
 * callers branch on a value. Each request body is serialised from the @Body argument. Where a
 * token is taken, it goes into the header named by X_APP_ACCESS_TOKEN. Handling beyond the HTTP
 * mapping is chosen by the RetryBypass, RetryExemption and RetryPolicy annotations alone, so
 * moving a call between groups means changing its annotations.
 */
package com.torronor.majica.dataremote.service

import com.github.michaelbull.result.Result
import com.torronor.majica.dataremote.request.ChargeRequestBody
import com.torronor.majica.dataremote.request.CheckPasswordBody
import com.torronor.majica.dataremote.request.CheckSecretTokenBody
import com.torronor.majica.dataremote.request.ContentNotificationNewsRequestBody
import com.torronor.majica.dataremote.request.GetMyStoreRequestBody
import com.torronor.majica.dataremote.request.GetNearStoreRequestBody
import com.torronor.majica.dataremote.request.GetStoreInfoTabsRequestBody
import com.torronor.majica.dataremote.request.GetTimelineBody
import com.torronor.majica.dataremote.request.LoginQuavoVelRequestBody
import com.torronor.majica.dataremote.request.auth.AuthCodeRequestBody
import com.torronor.majica.dataremote.request.auth.AuthEmailRequestBody
import com.torronor.majica.dataremote.request.auth.AuthTelRequestBody
import com.torronor.majica.dataremote.request.auth.CardAuthRequestBody
import com.torronor.majica.dataremote.request.auth.GetAddressesBody
import com.torronor.majica.dataremote.request.auth.GetSecretTokenBody
import com.torronor.majica.dataremote.request.auth.LoginProcessingBody
import com.torronor.majica.dataremote.request.auth.MemberInfoRequestBody
import com.torronor.majica.dataremote.request.auth.MemberRegistrationRequestBody
import com.torronor.majica.dataremote.request.auth.QuavoVelRequestBody
import com.torronor.majica.dataremote.request.auth.SMSAuthRequestBody
import com.torronor.majica.dataremote.request.auth.SMSConfirmRequestBody
import com.torronor.majica.dataremote.request.auth.SMSLoginConfirmRequestBody
import com.torronor.majica.dataremote.request.auth.SMSLoginRequestBody
import com.torronor.majica.dataremote.request.auth.StoreRequestBody
import com.torronor.majica.dataremote.request.auth.TokenRequest
import com.torronor.majica.dataremote.request.auth.UpdatePasswordRequestBody
import com.torronor.majica.dataremote.request.external.ExternalRequestBody
import com.torronor.majica.dataremote.request.message.DeleteMessageBody
import com.torronor.majica.dataremote.request.message.GetMessageDetailBody
import com.torronor.majica.dataremote.request.message.GetMessagesBody
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote.response.ContentNotificationNewsResponse
import com.torronor.majica.dataremote.response.StoreInfoTabResponse
import com.torronor.majica.dataremote.response.TimelineResponse
import com.torronor.majica.dataremote.response.auth.AddressResponse
import com.torronor.majica.dataremote.response.auth.AuthEmailResponse
import com.torronor.majica.dataremote.response.auth.AuthTelResponse
import com.torronor.majica.dataremote.response.auth.CardAuthResponse
import com.torronor.majica.dataremote.response.auth.LoginConfirmResponse
import com.torronor.majica.dataremote.response.auth.LoginProcessingResponse
import com.torronor.majica.dataremote.response.auth.MemberInfoResponse
import com.torronor.majica.dataremote.response.auth.MemberRegistrationResponse
import com.torronor.majica.dataremote.response.auth.SMSAuthResponse
import com.torronor.majica.dataremote.response.auth.SMSLoginResponse
import com.torronor.majica.dataremote.response.auth.SecretTokenResponse
import com.torronor.majica.dataremote.response.auth.StoreInformationResponse
import com.torronor.majica.dataremote.response.auth.TokenResponse
import com.torronor.majica.dataremote.response.auth.UpdatePasswordResponse
import com.torronor.majica.dataremote.response.caution.CautionStatementResponse
import com.torronor.majica.dataremote.response.charge.ChargeResponse
import com.torronor.majica.dataremote.response.charge.MoneyChargeInformationResponse
import com.torronor.majica.dataremote.response.external.ExternalConnectorResponse
import com.torronor.majica.dataremote.response.home.HomeInformationResponse
import com.torronor.majica.dataremote.response.message.MessageDetailResponse
import com.torronor.majica.dataremote.response.message.MessagesResponse
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The v1 API on the main server. Paths are relative to `<base>/v1/`; every call is a POST whose
 * envelope the ResultCallAdapterFactory turns into a Result. Calls answering one object carry
 * [RetryBypass] (the envelope's result is a one-item list); list answers and `Any` answers read the
 * result as it is. Calls whose failures go to the BarcodeOfflineErrorHandler are [RetryExemption].
 * A `token` parameter travels in the X-App-AccessToken header.
 */
interface ApiService {

    /**
     * The body comes before the header here, the reverse of every other token-carrying call, so
     * positional callers must not assume the usual order.
     */
    @POST("contents/areas/address")
    suspend fun getAddresses(
        @Body body: GetAddressesBody,
        @Header(X_APP_ACCESS_TOKEN) token: String,
    ): Result<List<AddressResponse>, CallError>

    /**
     * Answers an AuthTokenResponse, like checkPassword, checkSecretToken and registerQuavoVel, so
     * all four yield the same token shape.
     */
    @POST("pdl/auth/birthday")
    @RetryBypass
    suspend fun loginQuavoVel(
        @Header(X_APP_ACCESS_TOKEN) token: String,
        @Body body: LoginQuavoVelRequestBody,
    ): Result<AuthTokenResponse, CallError>

    /**
     * Sends the access token as a header, so it can only be called once a token is held.
     */
    @POST("pdl/members/loginprocessing")
    @RetryBypass
    suspend fun loginProcessing(
        @Header(X_APP_ACCESS_TOKEN) token: String,
        @Body body: LoginProcessingBody,
    ): Result<LoginProcessingResponse, CallError>

    /**
     * Unlike smsLogin, this call carries the access-token header.
     */
    @POST("pdl/members/smslogincheck")
    @RetryBypass
    suspend fun smsLoginCheck(
        @Header(X_APP_ACCESS_TOKEN) token: String,
        @Body body: SMSLoginConfirmRequestBody,
    ): Result<LoginConfirmResponse, CallError>

    /**
     * No header is sent, so the request body is the only input.
     */
    @POST("pdl/members/smslogin")
    @RetryBypass
    suspend fun smsLogin(@Body body: SMSLoginRequestBody): Result<SMSLoginResponse, CallError>

    /**
     * Token-authenticated; the new password travels in the request body.
     */
    @POST("pdl/passwords/update")
    @RetryBypass
    suspend fun updatePassword(
        @Header(X_APP_ACCESS_TOKEN) token: String,
        @Body body: UpdatePasswordRequestBody,
    ): Result<UpdatePasswordResponse, CallError>

    /**
     * Sent without the header, so it can be used before any access token exists.
     */
    @POST("pdl/auth/password")
    @RetryBypass
    suspend fun checkPassword(@Body body: CheckPasswordBody): Result<AuthTokenResponse, CallError>

    /** [statementId] is the action the statement is shown for, e.g. "install" or "start". */
    @POST("contents/cooperation/warning-message/action/{id}")
    @RetryBypass
    @RetryExemption
    suspend fun getCautionStatement(@Path("id") statementId: String): Result<CautionStatementResponse, CallError>

    /**
     * Neither money-charge call sends the access-token header.
     */
    @POST("majica/moneycharge/charge")
    @RetryBypass
    suspend fun charge(@Body body: ChargeRequestBody): Result<ChargeResponse, CallError>

    @POST("majica/moneycharge/information")
    @RetryBypass
    suspend fun getChargeInfo(): Result<MoneyChargeInformationResponse, CallError>

    /** Plain download of any URL; the body is read by the caller. */
    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): ResponseBody

    /**
     * Takes a body but no header.
     */
    @POST("connect/external/information")
    @RetryBypass
    suspend fun getExternalConnectorInfo(@Body body: ExternalRequestBody): Result<ExternalConnectorResponse, CallError>

    /**
     * This is the only call in this interface carrying RetryPolicy. getHomeInformationInSplash
     * hits the same path without it, so choose between the two by the failure handling wanted.
     */
    @POST("pdl/homes/information")
    @RetryPolicy
    @RetryBypass
    @RetryExemption
    suspend fun getHomeInformation(): Result<HomeInformationResponse, CallError>

    /** Same endpoint as [getHomeInformation]; the splash screen handles its own failures. */
    @POST("pdl/homes/information")
    @RetryBypass
    @RetryExemption
    suspend fun getHomeInformationInSplash(): Result<HomeInformationResponse, CallError>

    /**
     * Paged or filtered by GetMessagesBody; no header is sent.
     */
    @POST("contents/messages/information")
    @RetryBypass
    suspend fun getMessages(@Body body: GetMessagesBody): Result<MessagesResponse, CallError>

    /**
     * Reads one message selected by GetMessageDetailBody.
     */
    @POST("contents/messages/detail")
    @RetryBypass
    suspend fun getMessageDetail(@Body body: GetMessageDetailBody): Result<MessageDetailResponse, CallError>

    /**
     * Has no RetryBypass and answers Any, so success carries no typed data.
     */
    @POST("contents/messages/delete")
    suspend fun deleteMessages(@Body body: DeleteMessageBody): Result<Any, CallError>

    /**
     * Counterpart of SmsRegisterRemoteDataSource.authCodeCheck, with the token sent as header.
     */
    @POST("pdl/auth/authcodecheck")
    @RetryBypass
    suspend fun authCodeCheck(
        @Header(X_APP_ACCESS_TOKEN) token: String,
        @Body body: AuthCodeRequestBody,
    ): Result<AuthTelResponse, CallError>

    /**
     * Counterpart of SmsRegisterRemoteDataSource.authEmail.
     */
    @POST("pdl/auth/email")
    @RetryBypass
    suspend fun authEmail(
        @Header(X_APP_ACCESS_TOKEN) token: String,
        @Body body: AuthEmailRequestBody,
    ): Result<AuthEmailResponse, CallError>

    /**
     * Counterpart of SmsRegisterRemoteDataSource.authTel; it shares AuthTelResponse with
     * authCodeCheck.
     */
    @POST("pdl/auth/tel")
    @RetryBypass
    suspend fun authTel(
        @Header(X_APP_ACCESS_TOKEN) token: String,
        @Body body: AuthTelRequestBody,
    ): Result<AuthTelResponse, CallError>

    /**
     * Counterpart of SmsRegisterRemoteDataSource.getMemberInfo.
     */
    @POST("pdl/members/memberinfo")
    @RetryBypass
    suspend fun getMemberInfo(
        @Header(X_APP_ACCESS_TOKEN) token: String,
        @Body body: MemberInfoRequestBody,
    ): Result<MemberInfoResponse, CallError>

    /**
     * Counterpart of SmsRegisterRemoteDataSource.registerQuavoVel; it returns a token response.
     */
    @POST("pdl/members/birthdayregist")
    @RetryBypass
    suspend fun registerQuavoVel(
        @Header(X_APP_ACCESS_TOKEN) token: String,
        @Body body: QuavoVelRequestBody,
    ): Result<AuthTokenResponse, CallError>

    /**
     * Sent without the header, matching the token-less registerCardAuth in the data source.
     */
    @POST("pdl/members/cardauth")
    @RetryBypass
    suspend fun registerCardAuth(@Body body: CardAuthRequestBody): Result<CardAuthResponse, CallError>

    /**
     * Counterpart of SmsRegisterRemoteDataSource.registerMember.
     */
    @POST("pdl/members/registration")
    @RetryBypass
    suspend fun registerMember(
        @Header(X_APP_ACCESS_TOKEN) token: String,
        @Body body: MemberRegistrationRequestBody,
    ): Result<MemberRegistrationResponse, CallError>

    /**
     * Counterpart of SmsRegisterRemoteDataSource.smsAuth.
     */
    @POST("pdl/members/smsauthsend")
    @RetryBypass
    suspend fun smsAuth(
        @Header(X_APP_ACCESS_TOKEN) token: String,
        @Body body: SMSAuthRequestBody,
    ): Result<SMSAuthResponse, CallError>

    /**
     * Without RetryBypass and typed Any, success carries no payload, and no header is sent.
     */
    @POST("pdl/members/smsauth")
    suspend fun smsConfirm(@Body body: SMSConfirmRequestBody): Result<Any, CallError>

    /**
     * Posts to pdl/auth/device without a header and answers the same AuthTokenResponse as the
     * password and birthday checks.
     */
    @POST("pdl/auth/device")
    @RetryBypass
    suspend fun checkSecretToken(@Body body: CheckSecretTokenBody): Result<AuthTokenResponse, CallError>

    /**
     * Takes no header; the body alone identifies the request.
     */
    @POST("pdl/members/getsecrettoken")
    @RetryBypass
    suspend fun getSecretToken(@Body body: GetSecretTokenBody): Result<SecretTokenResponse, CallError>

    /**
     * Shares GetNearStoreRequestBody with getNearStoreWithToken, but posts under pdl/ and sends no
     * header.
     */
    @POST("pdl/stores/positions")
    @RetryBypass
    suspend fun getNearStore(@Body body: GetNearStoreRequestBody): Result<StoreInformationResponse, CallError>

    /**
     * Same body as getNearStore, but posted under contents/ and with the access-token header.
     */
    @POST("contents/stores/positions")
    @RetryBypass
    suspend fun getNearStoreWithToken(
        @Header(X_APP_ACCESS_TOKEN) token: String,
        @Body body: GetNearStoreRequestBody,
    ): Result<StoreInformationResponse, CallError>

    /**
     * Takes no header; location or member data must travel in GetMyStoreRequestBody.
     */
    @POST("contents/mystores/store")
    @RetryBypass
    suspend fun getMyStore(@Body body: GetMyStoreRequestBody): Result<StoreInformationResponse, CallError>

    /**
     * StoreRequestBody carries the paging and filter input.
     */
    @POST("contents/stores/information")
    @RetryBypass
    suspend fun getStoreInformation(@Body body: StoreRequestBody): Result<StoreInformationResponse, CallError>

    /**
     * Shares GetStoreInfoTabsRequestBody with melroRex and unfollowStore, so one body type feeds
     * three endpoints.
     */
    @POST("contents/stores/tabs")
    @RetryBypass
    suspend fun getStoreInfoTabs(@Body body: GetStoreInfoTabsRequestBody): Result<StoreInfoTabResponse, CallError>

    /** Follows the store (adds it to my stores). */
    @POST("pdl/mystores/add")
    suspend fun melroRex(@Body body: GetStoreInfoTabsRequestBody): Result<Any, CallError>

    /**
     * Uses the same body type as melroRex but posts to the delete path; it answers Any.
     */
    @POST("pdl/mystores/delete")
    suspend fun unfollowStore(@Body body: GetStoreInfoTabsRequestBody): Result<Any, CallError>

    /**
     * Takes no header; the body selects the news.
     */
    @POST("contents/notifications/news")
    @RetryBypass
    suspend fun getNotificationNews(@Body body: ContentNotificationNewsRequestBody): Result<ContentNotificationNewsResponse, CallError>

    /**
     * Takes no header; the body selects the timeline.
     */
    @POST("contents/timelines/information")
    @RetryBypass
    suspend fun getTimeline(@Body body: GetTimelineBody): Result<TimelineResponse, CallError>

    /**
     * Answers TokenResponse, a different type from the AuthTokenResponse of the auth calls.
     */
    @POST("majica/cardless/issue")
    @RetryBypass
    suspend fun getAccessToken(@Body body: TokenRequest): Result<TokenResponse, CallError>

    /**
     * Declared as operator invoke so that ApiService(retrofit) reads like a constructor call.
     */
    companion object Factory {
        // Every @Header in this interface names this constant, so changing it renames the header
        // on all token-carrying calls at once.
        private const val X_APP_ACCESS_TOKEN: String = "X-App-AccessToken"

        // The behaviour of the service depends on this Retrofit's base URL, converters and call
        // adapters; without an adapter that yields Result, the Result-typed methods cannot be
        // served.
        operator fun invoke(retrofit: Retrofit): ApiService {
            // Unless validateEagerly is set, Retrofit builds each method's handler on its first
            // call, so a misconfigured method fails at that call, not here.
            return retrofit.create(ApiService::class.java)
        }
    }
}
