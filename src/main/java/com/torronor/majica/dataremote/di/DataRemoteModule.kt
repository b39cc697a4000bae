/*
 * Wires the remote data layer: the interface half maps each data source and error handler
 * interface to its implementation, and the companion builds the networking stack. Timeouts and
 * interceptors go into one OkHttp client recipe, which, with a Moshi converter and a result call
 * adapter, backs two Retrofit instances that differ only in base URL. The unqualified instance
 * yields ApiService and the maintenance one yields MaintenanceApiService. The same ThrowableMapper
 * binding serves both the call adapter and the data sources that map Err values themselves. No
 * provider carries a scope, so Dagger runs each one on every request for its type.
 */
package com.torronor.majica.dataremote.di

import android.content.Context
import app.dispatch.DispatcherSource
import app.mapper.ApiErrorConverter
import app.mapper.ThrowableMapper
import app.net.interceptor.ContextInterceptor
import com.torronor.majica.dataremote.BarcodeOfflineErrorHandler
import com.torronor.majica.dataremote.CommonOfflineErrorHandler
import com.torronor.majica.dataremote.MaintenanceErrorHandler
import com.torronor.majica.dataremote.SuspendedAccountErrorHandler
import com.torronor.majica.dataremote.DefaultBarcodeOfflineErrorHandler
import com.torronor.majica.dataremote.DefaultCommonOfflineErrorHandler
import com.torronor.majica.dataremote.DefaultMaintenanceErrorHandler
import com.torronor.majica.dataremote.DefaultSuspendedAccountErrorHandler
import com.torronor.majica.dataremote.datasource.AddressRemoteDataSource
import com.torronor.majica.dataremote.datasource.AddressRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.AuthRemoteDataSource
import com.torronor.majica.dataremote.datasource.AuthRemoteDataSource2
import com.torronor.majica.dataremote.datasource.AuthRemoteDataSource3
import com.torronor.majica.dataremote.datasource.AuthRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.AuthTokenRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.CautionStatementRemoteDataSource
import com.torronor.majica.dataremote.datasource.CautionStatementRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.ChargeRemoteDataSource
import com.torronor.majica.dataremote.datasource.ChargeRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.ContentRemoteDataSource
import com.torronor.majica.dataremote.datasource.DefaultFileRemoteDataSource
import com.torronor.majica.dataremote.datasource.ExternalConnectorDataSource
import com.torronor.majica.dataremote.datasource.ExternalConnectorDataSourceImp
import com.torronor.majica.dataremote.datasource.FileRemoteDataSource
import com.torronor.majica.dataremote.datasource.FireStoreRemoteDataSource
import com.torronor.majica.dataremote.datasource.FireStoreRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.FirebaseAuthRemoteDataSource
import com.torronor.majica.dataremote.datasource.FirebaseAuthRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.HomeRemoteDataSource
import com.torronor.majica.dataremote.datasource.HomeRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.MessageRemoteDataSource
import com.torronor.majica.dataremote.datasource.MessageRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.MoneyChargeWebInfoRemoteDataSource
import com.torronor.majica.dataremote.datasource.MoneyChargeWebInfoRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.PassInformationRemoteDataSource
import com.torronor.majica.dataremote.datasource.PassInformationRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.RedirectUrlRemoteDataSource
import com.torronor.majica.dataremote.datasource.RedirectUrlRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.RegisterRemoteDataSourceImp
import com.torronor.majica.dataremote.datasource.SecretTokenRemoteDataSource
import com.torronor.majica.dataremote.datasource.SecretTokenRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.SmsRegisterRemoteDataSource
import com.torronor.majica.dataremote.datasource.StoreRemoteDataSource
import com.torronor.majica.dataremote.datasource.StoreRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.TimelineRemoteDataSourceImpl
import com.torronor.majica.dataremote.datasource.TokenRemoteDataSourceImp
import com.torronor.majica.dataremote.interceptor.HeaderAuthInterceptor
import com.torronor.majica.dataremote.response.BaseResponse
import com.torronor.majica.dataremote.response.PopupButtonsResponse
import com.torronor.majica.dataremote.response.RedirectUrlResponse
import com.torronor.majica.dataremote.retry.RetryRequestManager
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.dataremote.service.MaintenanceApiService
import com.torronor.majica.dataremote.service.ResultCallAdapterFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapter
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

@Module
internal interface DataRemoteModule {

    /**
     * Every ThrowableMapper injection receives ApiErrorConverter, both the errorMapper of the data
     * sources and the mapper handed to the call adapter factory below.
     */
    @Binds
    fun remoteErrorMapper(
        apiErrorEntityMapper: ApiErrorConverter
    ): ThrowableMapper

    @Binds
    fun homeRemoteDataSource(
        homeRemoteDataSourceImpl: HomeRemoteDataSourceImpl
    ): HomeRemoteDataSource

    @Binds
    fun storeRemoteDataSource(
        storeRemoteDataSourceImpl: StoreRemoteDataSourceImpl
    ): StoreRemoteDataSource

    @Binds
    fun messageRemoteDataSource(
        impl: MessageRemoteDataSourceImpl
    ): MessageRemoteDataSource

    /**
     * ContentRemoteDataSource is served by TimelineRemoteDataSourceImpl, whose methods cover
     * notification news and the timeline.
     */
    @Binds
    fun timelineRemoteDataSource(
        impl: TimelineRemoteDataSourceImpl
    ): ContentRemoteDataSource

    @Binds
    fun addressRemoteDataSource(
        impl: AddressRemoteDataSourceImpl
    ): AddressRemoteDataSource

    @Binds
    fun moneyChargeWebInfoRemoteDataSource(
        impl: MoneyChargeWebInfoRemoteDataSourceImpl
    ): MoneyChargeWebInfoRemoteDataSource

    @Binds
    fun chargeRemoteDataSource(
        impl: ChargeRemoteDataSourceImpl
    ): ChargeRemoteDataSource

    @Binds
    fun cautionStatementRemoteDataSource(
        impl: CautionStatementRemoteDataSourceImpl
    ): CautionStatementRemoteDataSource

    @Binds
    fun passInformationRemoteDataSource(
        impl: PassInformationRemoteDataSourceImpl
    ): PassInformationRemoteDataSource

    @Binds
    fun externalConnectorDataSource(
        impl: ExternalConnectorDataSourceImp
    ): ExternalConnectorDataSource

    @Binds
    fun secretTokenRemoteDataSource(
        impl: SecretTokenRemoteDataSourceImpl
    ): SecretTokenRemoteDataSource

    @Binds
    fun fileRemoteDataSource(
        impl: DefaultFileRemoteDataSource
    ): FileRemoteDataSource

    /**
     * The three numbered auth interfaces each get a different implementation here and at the two
     * bindings below, so injecting the wrong number yields a different class.
     */
    @Binds
    fun authTokenRemoteDataSource(
        impl: AuthTokenRemoteDataSourceImpl
    ): AuthRemoteDataSource2

    @Binds
    fun smsRegisterDataSource(
        impl: RegisterRemoteDataSourceImp
    ): SmsRegisterRemoteDataSource

    @Binds
    fun tokenRemoteDatasource(
        impl: TokenRemoteDataSourceImp
    ): AuthRemoteDataSource3

    @Binds
    fun authRemoteDataSource(
        impl: AuthRemoteDataSourceImpl
    ): AuthRemoteDataSource

    @Binds
    fun redirectUrlRemoteDataSource(
        impl: RedirectUrlRemoteDataSourceImpl
    ): RedirectUrlRemoteDataSource

    @Binds
    fun firebaseAuthRemoteDataSource(
        impl: FirebaseAuthRemoteDataSourceImpl
    ): FirebaseAuthRemoteDataSource

    @Binds
    fun fireStoreRemoteDataSource(
        impl: FireStoreRemoteDataSourceImpl
    ): FireStoreRemoteDataSource

    @Binds
    fun suspendedAccountErrorHandler(
        handler: DefaultSuspendedAccountErrorHandler
    ): SuspendedAccountErrorHandler

    @Binds
    fun maintenanceErrorHandler(
        handler: DefaultMaintenanceErrorHandler
    ): MaintenanceErrorHandler

    @Binds
    fun barcodeOfflineErrorHandler(
        handler: DefaultBarcodeOfflineErrorHandler
    ): BarcodeOfflineErrorHandler

    /**
     * The common offline handler bound here is also the one passed into ResultCallAdapterFactory,
     * so it takes part in every call made through either Retrofit instance.
     */
    @Binds
    fun commonOfflineErrorHandler(
        handler: DefaultCommonOfflineErrorHandler
    ): CommonOfflineErrorHandler

    companion object {

        /**
         * The reified moshi.adapter<T>() extension is marked ExperimentalStdlibApi because it
         * derives the type with typeOf, hence the opt-in on each provider that uses it.
         */
        @OptIn(ExperimentalStdlibApi::class)
        @Provides
        fun errorResponseJsonAdapter(moshi: Moshi): JsonAdapter<BaseResponse.ErrorResponse> {
            return moshi.adapter<BaseResponse.ErrorResponse>()
        }

        @Provides
        fun errorResponsesJsonAdapter(moshi: Moshi): JsonAdapter<List<BaseResponse.ErrorResponse>> {
            // Builds the List<ErrorResponse> type explicitly with Types.newParameterizedType,
            // which is not experimental and so needs no opt-in.
            return moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponse.ErrorResponse::class.java))
        }

        @OptIn(ExperimentalStdlibApi::class)
        @Provides
        fun listPopupScreenJsonAdapter(moshi: Moshi): JsonAdapter<PopupButtonsResponse> {
            return moshi.adapter<PopupButtonsResponse>()
        }

        @OptIn(ExperimentalStdlibApi::class)
        @Provides
        fun redirectUrlResponseJsonAdapter(moshi: Moshi): JsonAdapter<RedirectUrlResponse> {
            return moshi.adapter<RedirectUrlResponse>()
        }

        /**
         * One converter built on the injected Moshi is named so that both Retrofit builders ask
         * for it explicitly; being unscoped, each builder still gets a new factory.
         */
        @Provides
        @Named("moshi_converter_factory")
        fun moshiConverterFactory(moshi: Moshi) = MoshiConverterFactory.create(moshi)

        /**
         * The system property majica.base_url (set by the start command and the tests) points both
         * servers at another host; without it the coded hosts are used.
         */
        @Provides
        @Named("base_url")
        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: "https://api.store.example"

        /**
         * Retrofit requires a base URL ending in a slash, and this suffix supplies it, so the
         * default becomes the coded host followed by /v1/.
         */
        @Provides
        @Named("v1_name")
        fun v1Name(): String = "/v1/"

        @Provides
        @Named("base_url_ma")
        fun maintenanceBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: "https://api2.store.example"

        /**
         * Both URL providers read this property each time Dagger invokes them, so it must be set
         * before a Retrofit instance is built for the value to apply to it.
         */
        private const val BASE_URL_PROPERTY = "majica.base_url"

        /**
         * Takes the Retrofit without a qualifier, which is the one from retrofitV1, so ApiService
         * calls go to base_url.
         */
        @Provides
        fun apiService(retrofit: Retrofit): ApiService = ApiService.Factory.invoke(retrofit)

        /**
         * The maintenance qualifier selects the Retrofit rooted at base_url_ma.
         */
        @Provides
        fun maintenanceApiService(@Named("maintenance_retrofit") retrofit: Retrofit): MaintenanceApiService = MaintenanceApiService.Factory.invoke(retrofit)

        /**
         * Though named call_timeout, this value is applied as the connect timeout in okHttpClient,
         * not as OkHttp's whole-call timeout.
         */
        @Provides
        @Named("call_timeout")
        fun okHttpClientConnectionTimeout(): Long = 30L // in seconds

        @Provides
        @Named("read_timeout")
        fun okHttpClientReadTimeout(): Long = 30L // in seconds

        @Provides
        @Named("write_timeout")
        fun okHttpClientWriteTimeout(): Long = 30L // in seconds

        /**
         * Both Retrofit instances ask for this client. Without a scope, each gets its own client
         * built from the same timeouts and interceptors, so they share no connection pool.
         */
        @Provides
        @Named("connection")
        fun okHttpClient(
            context: Context,
            @Named("call_timeout") connectionTimeout: Long,
            @Named("read_timeout") readTimeout: Long,
            @Named("write_timeout") writeTimeout: Long,
            headerAuthInterceptor: HeaderAuthInterceptor
        ): OkHttpClient {
            // At level NONE the logging interceptor passes requests through without writing
            // anything; raising the level here enables its output.
            val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
            // Application interceptors run in the order they are added. The auth header and
            // logging therefore see the original Instagram URL, and the host rewrite comes last
            // among them.
            return OkHttpClient.Builder()
                .connectTimeout(connectionTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .addInterceptor(headerAuthInterceptor)
                .addInterceptor(logging)
                .addInterceptor(ContextInterceptor(context))
                .addInterceptor(instagramHosts()).build()
        }

        /**
         * The system property majica.instagram_url (as majica.base_url) sends the calls to
         * Instagram's hosts (ApiService2's token and user calls) to that server, under a path named
         * after the host.
         */
        private fun instagramHosts() = okhttp3.Interceptor { chain ->
            val url = chain.request().url
            // The property is read on every request. A missing or unparsable value gives null,
            // which leaves all traffic untouched.
            val base = System.getProperty("majica.instagram_url")?.toHttpUrlOrNull()
            // The suffix test also matches subdomains, for example graph.instagram.com.
            if (base == null || !url.host.endsWith("instagram.com")) return@Interceptor chain.proceed(chain.request())
            // The old host becomes one path segment under the base path, the old path follows it,
            // and the query is copied as is. With a base path of /mock, a request to
            // graph.instagram.com for /me?fields=id becomes /mock/graph.instagram.com/me?fields=id
            // on the base host. Method, headers and body are kept by newBuilder.
            val moved = base.newBuilder().addPathSegment(url.host).addEncodedPathSegments(url.encodedPath.removePrefix("/"))
                .encodedQuery(url.encodedQuery).build()
            chain.proceed(chain.request().newBuilder().url(moved).build())
        }

        /**
         * Unqualified, so this is the Retrofit that apiService receives. Its root is base_url plus
         * v1_name, and every call goes through the shared client recipe, the converter and the
         * result call adapter.
         */
        @Provides
        fun retrofitV1(
            @Named("base_url") baseUrl: String,
            @Named("v1_name") v1Name: String,
            @Named("connection") client: OkHttpClient,
            @Named("moshi_converter_factory") moshiConverterFactory: MoshiConverterFactory,
            @Named("call_adapter_factory") resultCallAdapterFactory: ResultCallAdapterFactory,
        ): Retrofit = Retrofit.Builder()
            .baseUrl("$baseUrl$v1Name")
            .client(client)
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(resultCallAdapterFactory)
            .build()

        /**
         * Identical to retrofitV1 apart from reading base_url_ma, so any change to the converter,
         * adapter or client must be made in both.
         */
        @Provides
        @Named("maintenance_retrofit")
        fun maintenanceRetrofitV1(
            @Named("base_url_ma") baseUrl: String,
            @Named("v1_name") v1Name: String,
            @Named("connection") client: OkHttpClient,
            @Named("moshi_converter_factory") moshiConverterFactory: MoshiConverterFactory,
            @Named("call_adapter_factory") resultCallAdapterFactory: ResultCallAdapterFactory,
        ): Retrofit = Retrofit.Builder()
            .baseUrl("$baseUrl$v1Name")
            .client(client)
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(resultCallAdapterFactory)
            .build()

        /**
         * Combines the ThrowableMapper bound above, the dispatcher source, the retry manager and
         * the common offline handler into the adapter factory that both Retrofit instances
         * install.
         */
        @Provides
        @Named("call_adapter_factory")
        fun resultCallAdapterFactory(
            remoteErrorMapper: ThrowableMapper,
            appCoroutineScope: DispatcherSource,
            retryRequestManager: RetryRequestManager,
            commonOfflineErrorHandler: CommonOfflineErrorHandler
        ): ResultCallAdapterFactory =
            ResultCallAdapterFactory.create(remoteErrorMapper,
                appCoroutineScope,
                retryRequestManager,
                commonOfflineErrorHandler
            )

        /**
         * Though unscoped, every injection receives the default app's shared instance because
         * getInstance returns it; the default Firebase app must already be initialized.
         */
        @Provides
        fun firebaseAuth(): FirebaseAuth {
            return FirebaseAuth.getInstance()
        }

        @Provides
        fun firebaseFireStore(): FirebaseFirestore {
            return FirebaseFirestore.getInstance()
        }
    }
}
