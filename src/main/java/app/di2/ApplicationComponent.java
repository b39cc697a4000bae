/*
 * Builds the app's dependency graph: the HTTP stack (OkHttp, two Retrofit instances, Moshi),
 * DataStore and SharedPreferences stores, Tink and Android Keystore encryption for token stores,
 * error mappers, and the repositories that combine them. The constructor only creates providers,
 * each tagged with an integer id. SwitchingProvider.get() switches on that id to build the object
 * and pulls its inputs from the component's fields, so nothing is built until it is first
 * requested. Providers wrapped in DoubleCheck hand out one instance per component, while the
 * create* methods build new repositories and data sources on every call around those shared parts.
 * The ThrowableMapper sits in a DelegateFactory that is filled in late in the constructor, which
 * lets the error handlers, the maintenance API and the network stack refer to one another.
 */
package app.di2;

import static dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import analytics.DataRemoteModule_Companion_FirebaseAnalyticsFactory;
import app.coroutines.DefaultAppCoroutineDispatchers;
import app.coroutines.DefaultAppCoroutineScope;
import app.crypto.DispatcherHolder;
import app.crypto.KeyStoreAeadExceptionHandler;
import app.crypto.SyncObject;
import app.crypto.TinkAeadExceptionHandler;
import app.devicetoken.NcmbDeviceTokenSource;
import app.dispatch.DispatcherProvider;
import app.dispatch.DispatcherSource;
import repository.AuthRepository;
import repository.RegisterRepository;
import app.domain.repository.MemberUpdateService;
import app.domain.repository.SmsConfirmService;
import app.local.store.AccessTokenStore;
import app.local.store.BannerLocalSource;
import app.local.store.CautionStatementStore;
import app.local.store.DeviceIdStore;
import app.local.store.HashIdStore;
import app.local.store.IdentifierStore;
import app.local.store.MessageReferenceStore;
import app.local.store.OfflineHomeInfoStore;
import app.local.store.ReferenceDateTimeStore;
import app.local.store.SecretTokenMetaStore;
import app.mapper.ApiErrorConverter;
import app.mapper.ThrowableMapper;
import app.mapper2.ApiExceptionMapper;
import app.mapper2.BasicApiExceptionMapper;
import app.mapper2.MapperFunction;
import app.preferences.PreferencesModule_Companion_ProvideSharedPrefetencesFactory;
import app.prefs.AppPreferences;
import app.prefs.MBassLastTimeReader;
import app.storage.AlnovanStore;
import coupon.CouponDao;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import calvomex.SecureTokenStore;
import javax.inject.Provider;
import popinfo.ui.PopinfoDataSource;
import providers.ProviderFactories;
import storage.errors.LocalStorageErrorMapper;
import storage.errors.ThrowableToLocalStorageError;
import analytics.FirebaseAnalyticsTracker;
import com.google.crypto.tink.aead.AeadConfig;
import media.YoutubeHandler;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import com.torronor.majica.data.repository.AuthRepositoryImpl;
import com.torronor.majica.data.repository.CautionStatementRepositoryImpl;
import com.torronor.majica.data.repository.ChargeRepositoryImpl;
import com.torronor.majica.data.repository.HomeInfoSynchronizer;
import com.torronor.majica.data.repository.HomeRepositoryImpl;
import com.torronor.majica.data.repository.LoginRepositoryImpl;
import com.torronor.majica.data.repository.MessageRepositoryImpl;
import com.torronor.majica.data.repository.RegisterRepositoryImpl;
import com.torronor.majica.data.repository.StoreRepositoryImpl;
import com.torronor.majica.data.repository.TimelineRepositoryImpl;
import com.torronor.majica.data.repository.UUIDRepositoryImpl;
import com.torronor.majica.data2.repository.AccountInfoRepositoryImpl;
import com.torronor.majica.data2.repository.CouponRepositoryImpl;
import com.torronor.majica.data2.repository.EGiftRepositoryImpl;
import com.torronor.majica.data2.repository.InstagramRepositoryImpl;
import com.torronor.majica.data2.repository.CalveRenRepositoryImpl;
import com.torronor.majica.data2.repository.MemberContactInfoRepositoryImpl;
import com.torronor.majica.data2.repository.MemberRepositoryImpl;
import com.torronor.majica.data2.repository.MembersInfoRepositoryImpl;
import com.torronor.majica.data2.repository.MyStoresRepositoryImpl;
import com.torronor.majica.data2.repository.SnsRepositoryImpl;
import com.torronor.majica.data2.repository.SuspendAccountRepositoryImpl;
import com.torronor.majica.datalocal.crypto.Crypto;
import com.torronor.majica.datalocal.crypto.CryptoImpl;
import com.torronor.majica.datalocal.datasource.DataStoreAccessTokenLocalDataSource;
import com.torronor.majica.datalocal.datasource.DataStoreAppVersionLocalDataSource;
import com.torronor.majica.datalocal.datasource.DataStoreBannerLocalDataSource;
import com.torronor.majica.datalocal.datasource.DataStoreCautionStatementLocalDataSource;
import com.torronor.majica.datalocal.datasource.DataStoreHashIdLocalDataSource;
import com.torronor.majica.datalocal.datasource.DataStoreMessageReferencesLocalDataSource;
import com.torronor.majica.datalocal.datasource.DataStoreOfflineHomeInfoLocalDataSource;
import com.torronor.majica.datalocal.datasource.DataStoreSecretTokenLocalDataSource;
import com.torronor.majica.datalocal.datasource.DataStoreSecretTokenMetaLocalDataSourceImpl;
import com.torronor.majica.datalocal.datasource.DataStoreUUIDDataSource;
import com.torronor.majica.datalocal.di.SecureDataStoreProvider;
import com.torronor.majica.datalocal.di.AppDataStoreProvider;
import com.torronor.majica.datalocal.model.AccessTokenLocal;
import com.torronor.majica.datalocal.model.AccessTokenLocalSerializer;
import com.torronor.majica.datalocal.model.CautionStatementLocal;
import com.torronor.majica.datalocal.model.CautionStatementLocalSerializer;
import com.torronor.majica.datalocal.model.HashIdLocal;
import com.torronor.majica.datalocal.model.HashIdLocalSerializer;
import com.torronor.majica.datalocal.model.MessageReferenceLocal;
import com.torronor.majica.datalocal.model.MessageReferencesLocalSerializer;
import com.torronor.majica.datalocal.model.NotificationDataLocal;
import com.torronor.majica.datalocal.model.OfflineHomeInfoLocal;
import com.torronor.majica.datalocal.model.OfflineHomeInfoLocalSerializer;
import com.torronor.majica.datalocal.model.PrefectureLocal;
import com.torronor.majica.datalocal.model.ReferenceDateTimeMsg;
import com.torronor.majica.datalocal.model.ReferenceDateTimeMsgLocalSerializer;
import com.torronor.majica.datalocal.model.SecretTokenLocalSerializer;
import com.torronor.majica.datalocal.model.SecretTokenMetaLocal;
import com.torronor.majica.datalocal.model.SecretTokenMetaLocalSerializer;
import com.torronor.majica.datalocal2.database.AppDatabase2;
import com.torronor.majica.datalocal2.utils.PreferencesHolder;
import com.torronor.majica.datalocal2.utils.PopupCouponPrefs;
import com.torronor.majica.datalocal2.utils.PopupMoneyManager;
import com.torronor.majica.dataremote.BarcodeOfflineErrorHandler;
import com.torronor.majica.dataremote.CommonOfflineErrorHandler;
import com.torronor.majica.dataremote.DefaultBarcodeOfflineErrorHandler;
import com.torronor.majica.dataremote.DefaultCommonOfflineErrorHandler;
import com.torronor.majica.dataremote.DefaultMaintenanceErrorHandler;
import com.torronor.majica.dataremote.DefaultSuspendedAccountErrorHandler;
import com.torronor.majica.dataremote.MaintenanceErrorHandler;
import com.torronor.majica.dataremote.SuspendedAccountErrorHandler;
import com.torronor.majica.dataremote.datasource.AuthRemoteDataSourceImpl;
import com.torronor.majica.dataremote.datasource.AuthTokenRemoteDataSourceImpl;
import com.torronor.majica.dataremote.datasource.CautionStatementRemoteDataSourceImpl;
import com.torronor.majica.dataremote.datasource.ChargeRemoteDataSourceImpl;
import com.torronor.majica.dataremote.datasource.DefaultFileRemoteDataSource;
import com.torronor.majica.dataremote.datasource.FireStoreRemoteDataSourceImpl;
import com.torronor.majica.dataremote.datasource.HomeRemoteDataSourceImpl;
import com.torronor.majica.dataremote.datasource.MessageRemoteDataSourceImpl;
import com.torronor.majica.dataremote.datasource.PassInformationRemoteDataSourceImpl;
import com.torronor.majica.dataremote.datasource.RegisterRemoteDataSourceImp;
import com.torronor.majica.dataremote.datasource.SecretTokenRemoteDataSourceImpl;
import com.torronor.majica.dataremote.datasource.StoreRemoteDataSourceImpl;
import com.torronor.majica.dataremote.datasource.TimelineRemoteDataSourceImpl;
import com.torronor.majica.dataremote.datasource.TokenRemoteDataSourceImp;
import com.torronor.majica.dataremote.di.ApiServiceFactory;
import com.torronor.majica.dataremote.di.DataRemoteModule;
import com.torronor.majica.dataremote.di.DataRemoteModule_Companion_BaseUrlFactory;
import com.torronor.majica.dataremote.di.DataRemoteModule_Companion_FirebaseAuthFactory;
import com.torronor.majica.dataremote.di.DataRemoteModule_Companion_FirebaseFireStoreFactory;
import com.torronor.majica.dataremote.di.DataRemoteModule_Companion_MaintenanceBaseUrlFactory;
import com.torronor.majica.dataremote.di.DataRemoteModule_Companion_V1NameFactory;
import com.torronor.majica.dataremote.di.ErrorResponseJsonAdapterFactory;
import com.torronor.majica.dataremote.di.ErrorResponsesJsonAdapterFactory;
import com.torronor.majica.dataremote.di.ListPopupScreenJsonAdapterFactory;
import com.torronor.majica.dataremote.di.MaintenanceApiServiceFactory;
import com.torronor.majica.dataremote.di.MaintenanceRetrofitFactory;
import com.torronor.majica.dataremote.di.MoshiConverterFactoryFactory;
import com.torronor.majica.dataremote.di.OkHttpClientFactory;
import com.torronor.majica.dataremote.di.RedirectUrlResponseJsonAdapterFactory;
import com.torronor.majica.dataremote.di.ResultCallAdapterFactoryFactory;
import com.torronor.majica.dataremote.di.RetrofitV1Factory;
import com.torronor.majica.dataremote.interceptor.HeaderAuthInterceptor;
import com.torronor.majica.dataremote.response.PopupButtonsResponse;
import com.torronor.majica.dataremote.response.RedirectUrlResponse;
import com.torronor.majica.dataremote.retry.RetryRequestManager;
import com.torronor.majica.dataremote.service.ApiService;
import com.torronor.majica.dataremote.service.MaintenanceApiService;
import com.torronor.majica.dataremote.service.ResultCallAdapterFactory;
import com.torronor.majica.dataremote2.datasource.AccountInfoRemoteDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.AccountSuspendStatusRemoteDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.AuthPasswordRemoteDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.CouponRemoteDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.EGiftRemoteDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.InstagramRemoteDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.CalveRenDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.MemberContactInfoDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.MemberContactUpdateDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.MemberRemoteDataSourceImp;
import com.torronor.majica.dataremote2.datasource.MembersInfoRemoteDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.MyStoresRemoteDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.SnsRemoteDataSourceImpl;
import com.torronor.majica.dataremote2.di.ApiService2Factory;
import com.torronor.majica.dataremote2.service.ApiService2;
import com.torronor.majica.domain.usecase.CautionStatementSaveUseCase;
import com.torronor.majica.domain2.usecase.MigrateDataLocalUseCase;
import com.torronor.majica.features.youtube.YoutubeApiKeyProvider;
import com.torronor.majica.popinfo.sdk.AlnovanSingletonImpl;
import com.google.common.collect.ImmutableSet;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class ApplicationComponent extends AppComponent {
  /**
   * SyncObject from id 8; passed to the CryptoImpl made in createCrypto, to the CryptoImpl made in
   * id 13, and twice into the id 14 Aead setup.
   */
  public Provider<SyncObject> syncObjectProvider;

  /**
   * DoubleCheck over id 7, so every consumer gets the same DefaultAppCoroutineDispatchers;
   * repositories, CryptoImpl, DispatcherHolder, RetryRequestManager and DefaultAppCoroutineScope
   * (id 11) all read it.
   */
  public Provider<DispatcherProvider> coroutineDispatchers;

  /**
   * DataStore<SecretTokenMetaLocal> from id 10; its only reader is the meta data source built in
   * id 9.
   */
  public Provider<DataStore<SecretTokenMetaLocal>> secretTokenMetaStore;

  /**
   * One cached ThrowableToLocalStorageError (id 12), passed to each DataStore-backed local source:
   * ids 4, 9, 13, 27, 29, 31, 46, 48, 54, 59 and 60.
   */
  public Provider<LocalStorageErrorMapper> dataStoreErrorProvider;

  /**
   * Preferences DataStore from id 28, shared by the UUID source (id 27), the app-version source
   * (id 31) and the banner source (id 59), so all their keys live in one store.
   */
  public Provider<DataStore<Preferences>> uuidPreferencesStore;

  /**
   * Cached DataStoreUUIDDataSource (id 27); read by createUUIDRepository, the login, account-info
   * and id 50 register repositories.
   */
  public Provider<DeviceIdStore> uuidRepositoryProvider;

  /**
   * v1 ApiService (id 0); every data-layer remote source that pairs it with the
   * authHeaderInterceptorRegistry mapper reads it.
   */
  public Provider<ApiService> apiServiceProvider;

  public Provider<SharedPreferences> uuidSharedPreferencesProvider;

  /**
   * AppPreferences (id 32) over the SharedPreferences of id 33; it also backs AlnovanStore,
   * NcmbDeviceTokenSource, PopupCouponPrefs, PreferencesHolder and the analytics tracker.
   */
  public Provider<AppPreferences> sharedPrefersManagerProvider;

  /**
   * SharedPreferences file of id 35; it and the file of id 36 are read together only by
   * MBassLastTimeReader (id 34).
   */
  public Provider<SharedPreferences> secretSharedPreferencesProvider;

  public Provider<SharedPreferences> lightSharedPreferencesProvider;

  public Provider<MBassLastTimeReader> sharedPrefersManagerLightProvider;

  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public Provider<PopupMoneyManager> datalocalUtilsProvider;

  public Provider<PopupCouponPrefs> datalocalUtilsCProvider;

  public Provider<PreferencesHolder> datalocalUtilsEProvider;

  /**
   * dataremote2 ApiService (id 43), created from the same v1 Retrofit (id 1) as
   * apiServiceProvider, so both share base URL, client and converter.
   */
  public Provider<com.torronor.majica.dataremote2.service.ApiService> apiService2Provider;

  /**
   * DoubleCheck over id 44: one ApiExceptionMapper shared by every dataremote2 data source built
   * here, including the three inside id 51.
   */
  public Provider<MapperFunction> moshiJsonProvider;

  public Provider<IdentifierStore> appVersionLocalDataSource;

  public Provider<HashIdStore> hashIdDataSourceProvider;

  public Provider<DataStore<HashIdLocal>> hashIdStore;

  public Provider<OfflineHomeInfoStore> offlineHomeInfoDataSourceProvider;

  /**
   * Each raw SwitchingProvider field is kept next to the DoubleCheck wrapper built from it; get()
   * on the raw one runs its case again and yields a new object, so consumers read the wrapper.
   */
  public SwitchingProvider<CommonOfflineErrorHandler> commonOfflineErrorHandlerProvider;

  public Provider<CommonOfflineErrorHandler> commonOfflineErrorHandler;

  /**
   * Cached DefaultBarcodeOfflineErrorHandler (id 25); passed to the caution-statement, home and
   * pass-information remote sources.
   */
  public Provider<BarcodeOfflineErrorHandler> passInformationProvider;

  /**
   * Cached DefaultMaintenanceErrorHandler (id 18); the mappers of ids 16 and 44 take it as their
   * maintenance handler.
   */
  public Provider<MaintenanceErrorHandler> suspendedAccountErrorHandler;

  /**
   * Cached DefaultSuspendedAccountErrorHandler (id 26); used by mappers 16 and 44 and passed twice
   * in createHomeRepository, where both places receive this one instance.
   */
  public Provider<SuspendedAccountErrorHandler> apiErrorHandler;

  public Provider<JsonAdapter<PopupButtonsResponse>> popupButtonsAdapterProvider;

  /**
   * Cached BasicApiExceptionMapper (id 67); its only consumer is createInstagramRepository.
   */
  public Provider<app.mapper2.ThrowableMapper> instagramApiProvider;

  /**
   * Cached data-layer AuthRepositoryImpl (id 3). The HeaderAuthInterceptor in id 2 receives this
   * provider itself, not its value.
   */
  public Provider<AuthRepository> okHttpProvider;

  /**
   * Cached data2 RegisterRepositoryImpl (id 64).
   */
  public Provider<SmsConfirmService> memberRepositoryProvider;

  /**
   * Handed to the service and retained-component builders so they can reach this component's
   * providers.
   */
  public final ApplicationComponent self = this;

  /**
   * Source of the application Context; each provideContext(appModule) call reads it.
   */
  public final ApplicationContextModule appModule;

  public SwitchingProvider<DispatcherProvider> aeadSupportProvider;

  public SwitchingProvider<DispatcherSource> coroutineDispatchersProvider;

  public Provider<DispatcherSource> coroutineDispatchersSource;

  public SwitchingProvider<LocalStorageErrorMapper> secretTokenMetaHelperProvider;

  public SwitchingProvider<SecretTokenMetaStore> secretTokenMetaDataSourceProvider;

  public Provider<SecretTokenMetaStore> secretTokenMetaLocalDataSource;

  public Provider<DataStore<AccessTokenLocal>> accessTokenStore;

  public SwitchingProvider<AccessTokenStore> accessTokenHelperProvider;

  public Provider<AccessTokenStore> secretTokenProvider;

  /**
   * Raw id 14 provider handed uncached to the CryptoImpl in id 13, so each get() there calls
   * SecureDataStoreProvider.secretTokenCryptoAead again.
   */
  public SwitchingProvider<Aead> cryptoProvider;

  public Provider<DispatcherHolder> secretTokenLocalStoreProvider;

  /**
   * Raw provider for id 13, passed as a provider to both auth repositories (ids 3 and 51); each
   * get() builds a new DataStoreSecretTokenLocalDataSource and calls
   * AppDataStoreProvider.secretTokenDataStore again.
   */
  public SwitchingProvider authRepositoryHelperProvider;

  /**
   * Moshi from id 17; feeds the converter factory, the error-response adapters, the JSON adapters
   * of ids 45, 58, 62 and 66, and the id 50 register repository.
   */
  public Provider<Moshi> moshiProvider;

  /**
   * DelegateFactory that is created empty in the constructor and later given DoubleCheck over id
   * 16, so it yields one ApiErrorConverter. All v1 remote sources, RetryRequestManager, the result
   * call adapter factory and the maintenance handler use it; a get() before its delegate is set
   * throws IllegalStateException.
   */
  public DelegateFactory<ThrowableMapper> authHeaderInterceptorRegistry;

  public Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  public Provider<RetryRequestManager> retryRequestManagerProvider;

  /**
   * Retrofit for the maintenance API (id 21).
   */
  public Provider<Retrofit> maintenanceApiServiceProvider;

  /**
   * MaintenanceApiService (id 20); its only consumer is the pass-information source of id 19.
   */
  public Provider<MaintenanceApiService> maintenanceRetrofitProvider;

  public SwitchingProvider<BarcodeOfflineErrorHandler> barcodeOfflineErrorHandlerProvider;

  /**
   * Raw id 19 provider, passed uncached to DefaultMaintenanceErrorHandler so a new
   * PassInformationRemoteDataSourceImpl is built on each get().
   */
  public SwitchingProvider maintenanceErrorHandlerProvider;

  public SwitchingProvider<MaintenanceErrorHandler> defaultMaintenanceErrorHandlerProvider;

  public SwitchingProvider<SuspendedAccountErrorHandler> defaultSuspendedAccountErrorHandlerProvider;

  /**
   * Raw id 16 provider; it is wrapped once in DoubleCheck and installed as the delegate of
   * authHeaderInterceptorRegistry.
   */
  public SwitchingProvider<ThrowableMapper> retrofitProvider;

  public SwitchingProvider<AuthRepository> preferencesProvider;

  public SwitchingProvider<DeviceIdStore> uuidRepositoryHelperProvider;

  /**
   * OkHttpClient from id 2; both the v1 Retrofit (id 1) and the maintenance Retrofit (id 21) are
   * built on it, so the header interceptor applies to both.
   */
  public Provider<OkHttpClient> callFactoryProvider;

  /**
   * v1 Retrofit (id 1), from which three service interfaces are created: ids 0, 43 and 65.
   */
  public Provider<Retrofit> retrofitV1Provider;

  public Provider<DataStore<CautionStatementLocal>> cautionStatementStore;

  public SwitchingProvider<CautionStatementStore> cautionStatementDataSourceProvider;

  public Provider<CautionStatementStore> cautionStatementLocalDataSource;

  public SwitchingProvider<IdentifierStore> appVersionDataSourceProvider;

  public SwitchingProvider<YoutubeHandler> youtubeProvider;

  public SwitchingProvider<MapperFunction> prefectureJsonProvider;

  /**
   * JsonAdapter<List<PrefectureLocal>> from id 45.
   */
  public Provider<JsonAdapter<List<PrefectureLocal>>> prefectureListAdapterProvider;

  public SwitchingProvider<HashIdStore> hashIdHelperProvider;

  public Provider<DataStore<OfflineHomeInfoLocal>> offlineHomeInfoStore;

  public SwitchingProvider<OfflineHomeInfoStore> offlineHomeInfoHelperProvider;

  public SwitchingProvider<RegisterRepository> registerTokenProvider;

  public Provider<RegisterRepository> registerRepositoryProvider;

  public SwitchingProvider<app.domain.repository.AuthRepository> authSecretProvider;

  public Provider<app.domain.repository.AuthRepository> authSecretDataSourceProvider;

  /**
   * AppDatabase2 from id 53; its only reader is the CouponDao lookup of id 52.
   */
  public Provider<AppDatabase2> appDatabaseProvider;

  public Provider<CouponDao> appDatabaseDaoProvider;

  public Provider<DataStore<MessageReferenceLocal>> messageReferencesStore;

  public SwitchingProvider<MessageReferenceStore> messageReferencesHelperProvider;

  public Provider<MessageReferenceStore> messageReferencesDataSourceProvider;

  public Provider<FirebaseAuth> firebaseAuthProvider;

  public Provider<FirebaseFirestore> firebaseFirestoreProvider;

  public SwitchingProvider<BannerLocalSource> bannerHelperProvider;

  public Provider<BannerLocalSource> bannerLocalDataSourceProvider;

  public Provider<DataStore<ReferenceDateTimeMsg>> referenceDateTimeStore;

  public SwitchingProvider<ReferenceDateTimeStore> referenceDateTimeHelperProvider;

  public Provider<ReferenceDateTimeStore> referenceDateTimeDataSourceProvider;

  public Provider<JsonAdapter<NotificationDataLocal>> notificationAdapterProvider;

  public SwitchingProvider<MemberUpdateService> memberHelperProvider;

  public Provider<MemberUpdateService> memberDataSourceProvider;

  public SwitchingProvider<SmsConfirmService> registerHelperProvider;

  /**
   * ApiService2 (id 65), also created from the v1 Retrofit; its only consumer is
   * createInstagramRepository.
   */
  public Provider<ApiService2> instagramServiceProvider;

  public Provider<JsonAdapter<RedirectUrlResponse>> redirectUrlAdapterProvider;

  public SwitchingProvider<app.mapper2.ThrowableMapper> instagramHelperProvider;

  /**
   * Empty body: nothing is injected into the application through this component.
   */
  @Override
  public final void injectApplication() {
  }

  @Override
  public final YoutubeHandler getAnalyticsSource() {
    // Returns the component-wide YoutubeHandler built by id 37, a YoutubeApiKeyProvider. Repeated
    // calls return the same instance.
    return youtubeFeatureProvider.get();
  }

  /**
   * A new empty set on every call, so callers see no Boolean values.
   */
  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  /**
   * DoubleCheck over id 11, so each call returns the same DefaultAppCoroutineScope built on the
   * shared dispatchers.
   */
  @Override
  public final DispatcherSource getCommonDispatchers() {
    return coroutineDispatchersSource.get();
  }

  @Override
  public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
    // Each call returns a new builder bound to this component; nothing is cached between calls.
    return new ServiceComponentBuilder(self);
  }

  @Override
  public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A fresh ComponentBuilder on every call.
    return new ComponentBuilder(self);
  }

  @Override
  public final MigrateDataLocalUseCase createMigrateDataLocalUseCase() {
    // A new AlnovanStore and a new SecureTokenStore are built on every call. The AuthRepository
    // (okHttpProvider, id 3) and the dispatchers come from DoubleCheck-wrapped providers and are
    // shared.
    return new MigrateDataLocalUseCase(new AlnovanStore(sharedPrefersManagerProvider.get()), new SecureTokenStore(sharedPrefersManagerLightProvider.get(), provideContext(appModule)), okHttpProvider.get(), coroutineDispatchers.get());
  }

  /**
   * A new repository is built on every call; only the stores, handlers and dispatchers inside it
   * are shared.
   */
  @Override
  public final CautionStatementSaveUseCase createCautionStatementSaveUseCase() {
    return new CautionStatementSaveUseCase(createCautionStatementRepository());
  }

  /**
   * CryptoImpl receives aeadProvider (id 6) itself, not an Aead, so the Keystore-backed keyset is
   * not opened when a serializer is constructed. Ids 5 and 47 call this for the access-token and
   * hash-id stores. The secret token store in id 13 uses a separate CryptoImpl over a different
   * Aead (id 14).
   */
  public final Crypto createCrypto() {
    Provider<Aead> aead = this.aeadProvider;
    DispatcherProvider dispatchers = coroutineDispatchers.get();
    SyncObject syncObject = syncObjectProvider.get();
    provideContext(appModule);
    secretTokenMetaLocalDataSource.get();
    return new CryptoImpl(aead, dispatchers, syncObject);
  }

  /**
   * Provider for the id 6 Aead, whose keyset is kept in shared preferences and protected by an
   * Android Keystore master key.
   */
  public Provider<Aead> aeadProvider;

  /**
   * Assigns every provider without calling get(): a SwitchingProvider reads the component's fields
   * only when get() runs, so the assignment order matters only where a provider object itself is
   * captured. The DelegateFactory is created before the providers that capture it and is given its
   * delegate once the id 16 provider exists.
   */
  public ApplicationComponent(ApplicationContextModule appModuleParam) {
    super(appModuleParam);
    this.appModule = appModuleParam;
    aeadProvider = ProviderFactories.wrapInFlow(this, 6);
    coroutineDispatchers = DoubleCheck.provider(aeadSupportProvider = new SwitchingProvider<>(this, 7));
    syncObjectProvider = ProviderFactories.wrapInFlow(this, 8);
    coroutineDispatchersSource = DoubleCheck.provider(coroutineDispatchersProvider = new SwitchingProvider<>(this, 11));
    secretTokenMetaStore = ProviderFactories.wrapInFlow(this, 10);
    dataStoreErrorProvider = DoubleCheck.provider(secretTokenMetaHelperProvider = new SwitchingProvider<>(this, 12));
    secretTokenMetaLocalDataSource = DoubleCheck.provider(secretTokenMetaDataSourceProvider = new SwitchingProvider<>(this, 9));
    accessTokenStore = ProviderFactories.wrapInFlow(this, 5);
    secretTokenProvider = DoubleCheck.provider(accessTokenHelperProvider = new SwitchingProvider<>(this, 4));
    cryptoProvider = new SwitchingProvider<>(this, 14);
    secretTokenLocalStoreProvider = ProviderFactories.wrapInFlow(this, 15);
    authRepositoryHelperProvider = new SwitchingProvider<>(this, 13);
    moshiProvider = ProviderFactories.wrapInFlow(this, 17);
    // Placeholder created now so later get() calls and DefaultMaintenanceErrorHandler (id 18) all
    // refer to this one object.
    authHeaderInterceptorRegistry = new DelegateFactory<>();
    moshiConverterFactoryProvider = ProviderFactories.wrapInFlow(this, 22);
    retryRequestManagerProvider = ProviderFactories.wrapInFlow(this, 23);
    commonOfflineErrorHandler = DoubleCheck.provider(commonOfflineErrorHandlerProvider = new SwitchingProvider<>(this, 24));
    maintenanceApiServiceProvider = ProviderFactories.wrapInFlow(this, 21);
    maintenanceRetrofitProvider = ProviderFactories.wrapInFlow(this, 20);
    passInformationProvider = DoubleCheck.provider(barcodeOfflineErrorHandlerProvider = new SwitchingProvider<>(this, 25));
    maintenanceErrorHandlerProvider = new SwitchingProvider<>(this, 19);
    suspendedAccountErrorHandler = DoubleCheck.provider(defaultMaintenanceErrorHandlerProvider = new SwitchingProvider<>(this, 18));
    apiErrorHandler = DoubleCheck.provider(defaultSuspendedAccountErrorHandlerProvider = new SwitchingProvider<>(this, 26));
    retrofitProvider = new SwitchingProvider<>(this, 16);
    // Closes the cycle: id 16 needs suspendedAccountErrorHandler (id 18), which holds this
    // registry as a provider, and id 19 calls registry.get(). setDelegate may be called only once
    // per DelegateFactory.
    DelegateFactory.setDelegate(authHeaderInterceptorRegistry, DoubleCheck.provider(retrofitProvider));
    // Cached id 3 AuthRepositoryImpl; building it reaches apiServiceProvider, then ids 0, 1 and 2.
    okHttpProvider = DoubleCheck.provider(preferencesProvider = new SwitchingProvider<>(this, 3));
    uuidPreferencesStore = ProviderFactories.wrapInFlow(this, 28);
    uuidRepositoryProvider = DoubleCheck.provider(uuidRepositoryHelperProvider = new SwitchingProvider<>(this, 27));
    callFactoryProvider = ProviderFactories.wrapInFlow(this, 2);
    retrofitV1Provider = ProviderFactories.wrapInFlow(this, 1);
    apiServiceProvider = ProviderFactories.wrapInFlow(this, 0);
    cautionStatementStore = ProviderFactories.wrapInFlow(this, 30);
    cautionStatementLocalDataSource = DoubleCheck.provider(cautionStatementDataSourceProvider = new SwitchingProvider<>(this, 29));
    appVersionLocalDataSource = DoubleCheck.provider(appVersionDataSourceProvider = new SwitchingProvider<>(this, 31));
    uuidSharedPreferencesProvider = ProviderFactories.wrapInFlow(this, 33);
    sharedPrefersManagerProvider = ProviderFactories.wrapInFlow(this, 32);
    secretSharedPreferencesProvider = ProviderFactories.wrapInFlow(this, 35);
    lightSharedPreferencesProvider = ProviderFactories.wrapInFlow(this, 36);
    sharedPrefersManagerLightProvider = ProviderFactories.wrapInFlow(this, 34);
    // DoubleCheck wrappers for ids 37 and 39, so getAnalyticsSource and the static provider
    // getters hand out one instance each.
    youtubeFeatureProvider = DoubleCheck.provider(youtubeProvider = new SwitchingProvider<>(this, 37));
    firebaseAnalyticsProvider = ProviderFactories.wrapInFlow(this, 38);
    alnovanSingletonProvider = DoubleCheck.provider(alnovanProvider = new SwitchingProvider<>(this, 39));
    datalocalUtilsProvider = ProviderFactories.wrapInFlow(this, 40);
    datalocalUtilsCProvider = ProviderFactories.wrapInFlow(this, 41);
    datalocalUtilsEProvider = ProviderFactories.wrapInFlow(this, 42);
    apiService2Provider = ProviderFactories.wrapInFlow(this, 43);
    moshiJsonProvider = DoubleCheck.provider(prefectureJsonProvider = new SwitchingProvider<>(this, 44));
    prefectureListAdapterProvider = ProviderFactories.wrapInFlow(this, 45);
    hashIdStore = ProviderFactories.wrapInFlow(this, 47);
    hashIdDataSourceProvider = DoubleCheck.provider(hashIdHelperProvider = new SwitchingProvider<>(this, 46));
    offlineHomeInfoStore = ProviderFactories.wrapInFlow(this, 49);
    offlineHomeInfoDataSourceProvider = DoubleCheck.provider(offlineHomeInfoHelperProvider = new SwitchingProvider<>(this, 48));
    registerRepositoryProvider = DoubleCheck.provider(registerTokenProvider = new SwitchingProvider<>(this, 50));
    authSecretDataSourceProvider = DoubleCheck.provider(authSecretProvider = new SwitchingProvider<>(this, 51));
    appDatabaseProvider = ProviderFactories.wrapInFlow(this, 53);
    appDatabaseDaoProvider = ProviderFactories.wrapInFlow(this, 52);
    messageReferencesStore = ProviderFactories.wrapInFlow(this, 55);
    messageReferencesDataSourceProvider = DoubleCheck.provider(messageReferencesHelperProvider = new SwitchingProvider<>(this, 54));
    firebaseAuthProvider = ProviderFactories.wrapInFlow(this, 56);
    firebaseFirestoreProvider = ProviderFactories.wrapInFlow(this, 57);
    popupButtonsAdapterProvider = ProviderFactories.wrapInFlow(this, 58);
    bannerLocalDataSourceProvider = DoubleCheck.provider(bannerHelperProvider = new SwitchingProvider<>(this, 59));
    referenceDateTimeStore = ProviderFactories.wrapInFlow(this, 61);
    referenceDateTimeDataSourceProvider = DoubleCheck.provider(referenceDateTimeHelperProvider = new SwitchingProvider<>(this, 60));
    notificationAdapterProvider = ProviderFactories.wrapInFlow(this, 62);
    memberDataSourceProvider = DoubleCheck.provider(memberHelperProvider = new SwitchingProvider<>(this, 63));
    memberRepositoryProvider = DoubleCheck.provider(registerHelperProvider = new SwitchingProvider<>(this, 64));
    instagramServiceProvider = ProviderFactories.wrapInFlow(this, 65);
    redirectUrlAdapterProvider = ProviderFactories.wrapInFlow(this, 66);
    instagramApiProvider = DoubleCheck.provider(instagramHelperProvider = new SwitchingProvider<>(this, 67));
  }

  /**
   * New StoreRemoteDataSourceImpl and repository on every call, over the v1 ApiService and the
   * shared ThrowableMapper.
   */
  public static StoreRepositoryImpl createStoreRepository(ApplicationComponent component) {
    return new StoreRepositoryImpl(new StoreRemoteDataSourceImpl(component.apiServiceProvider.get(), component.authHeaderInterceptorRegistry.get()));
  }

  /**
   * Combines a new remote source with the cached banner (id 59), reference date-time (id 60) and
   * message-reference (id 54) local sources.
   */
  public static TimelineRepositoryImpl createTimelineRepository(ApplicationComponent component) {
    return new TimelineRepositoryImpl(new TimelineRemoteDataSourceImpl(component.apiServiceProvider.get(), component.authHeaderInterceptorRegistry.get()), component.bannerLocalDataSourceProvider.get(), component.referenceDateTimeDataSourceProvider.get(), component.messageReferencesDataSourceProvider.get(), component.coroutineDispatchers.get());
  }

  /**
   * The Firestore source gets FirebaseFirestore (id 57), the popup-button JSON adapter (id 58) and
   * the shared ThrowableMapper.
   */
  public static androidx.lifecycle.s_2 createFireStoreDataSource(ApplicationComponent component) {
    return new androidx.lifecycle.s_2(new FireStoreRemoteDataSourceImpl(component.firebaseFirestoreProvider.get(), component.popupButtonsAdapterProvider.get(), component.authHeaderInterceptorRegistry.get()));
  }

  /**
   * Shares the cached message-reference source (id 54) with createTimelineRepository, so both
   * repositories read and write the same store.
   */
  public static MessageRepositoryImpl createMessageRepository(ApplicationComponent component) {
    return new MessageRepositoryImpl(component.messageReferencesDataSourceProvider.get(), new MessageRemoteDataSourceImpl(component.apiServiceProvider.get(), component.authHeaderInterceptorRegistry.get()), component.coroutineDispatchers.get());
  }

  /**
   * A new instance per call; id 3 and createLoginRepository each receive their own.
   */
  public final AuthRemoteDataSourceImpl createAuthRemoteDataSource() {
    return new AuthRemoteDataSourceImpl(apiServiceProvider.get(), authHeaderInterceptorRegistry.get());
  }

  /**
   * A new instance per call; used by id 50 and createLoginRepository.
   */
  public final RegisterRemoteDataSourceImp createRegisterRemoteDataSource() {
    return new RegisterRemoteDataSourceImp(apiServiceProvider.get(), authHeaderInterceptorRegistry.get());
  }

  /**
   * Builds fresh auth and register remote sources and a fresh NcmbDeviceTokenSource, and reuses
   * the cached UUID store (id 27).
   */
  public static LoginRepositoryImpl createLoginRepository(ApplicationComponent component) {
    return new LoginRepositoryImpl(component.createAuthRemoteDataSource(), component.createRegisterRemoteDataSource(), component.createDataCoroutineHelper(), component.coroutineDispatchers.get(), component.uuidRepositoryProvider.get());
  }

  /**
   * Pairs a remote source that also gets the barcode offline handler (id 25) with the cached
   * caution-statement (id 29) and app-version (id 31) local sources.
   */
  public final CautionStatementRepositoryImpl createCautionStatementRepository() {
    return new CautionStatementRepositoryImpl(new CautionStatementRemoteDataSourceImpl(apiServiceProvider.get(), authHeaderInterceptorRegistry.get(), passInformationProvider.get()), cautionStatementLocalDataSource.get(), appVersionLocalDataSource.get(), coroutineDispatchers.get());
  }

  /**
   * Same shape as the other dataremote2 repositories: a new remote source over the id 43
   * ApiService and the shared ApiExceptionMapper (id 44), plus the shared dispatchers.
   */
  public static MyStoresRepositoryImpl createMyStoresRepository(ApplicationComponent component) {
    return new MyStoresRepositoryImpl(new MyStoresRemoteDataSourceImpl(component.apiService2Provider.get(), component.moshiJsonProvider.get()), component.coroutineDispatchers.get());
  }

  public static MembersInfoRepositoryImpl createMembersInfoRepository(ApplicationComponent component) {
    return new MembersInfoRepositoryImpl(new MembersInfoRemoteDataSourceImpl(component.apiService2Provider.get(), component.moshiJsonProvider.get()), component.coroutineDispatchers.get());
  }

  /**
   * Unlike most dataremote2 repositories, the SNS repository receives no dispatchers.
   */
  public static SnsRepositoryImpl createSnsRepository(ApplicationComponent component) {
    return new SnsRepositoryImpl(new SnsRemoteDataSourceImpl(component.apiService2Provider.get(), component.moshiJsonProvider.get()));
  }

  public static SuspendAccountRepositoryImpl createSuspendAccountRepository(ApplicationComponent component) {
    return new SuspendAccountRepositoryImpl(new AccountSuspendStatusRemoteDataSourceImpl(component.apiService2Provider.get(), component.moshiJsonProvider.get()), component.coroutineDispatchers.get());
  }

  /**
   * A new UUIDRepositoryImpl per call over the cached UUID store; id 2 calls this once each time
   * it builds an OkHttpClient.
   */
  public final UUIDRepositoryImpl createUUIDRepository() {
    return new UUIDRepositoryImpl(uuidRepositoryProvider.get(), coroutineDispatchers.get());
  }

  /**
   * A new NcmbDeviceTokenSource per call over AppPreferences (id 32) and the application Context.
   */
  @Override
  public final NcmbDeviceTokenSource createDataCoroutineHelper() {
    return new NcmbDeviceTokenSource(sharedPrefersManagerProvider.get(), provideContext(appModule));
  }

  public static AccountInfoRepositoryImpl createAccountInfoRepository(ApplicationComponent component) {
    // Also receives the cached UUID store (id 27), as the login and register repositories do.
    return new AccountInfoRepositoryImpl(new AccountInfoRemoteDataSourceImpl(component.apiService2Provider.get(), component.moshiJsonProvider.get()), component.coroutineDispatchers.get(), component.uuidRepositoryProvider.get());
  }

  public static MemberContactInfoRepositoryImpl createMemberContactInfoRepository(ApplicationComponent component) {
    // Two separate data sources, one for reading contact info and one for updating it, built on
    // the same service and mapper.
    return new MemberContactInfoRepositoryImpl(new MemberContactInfoDataSourceImpl(component.apiService2Provider.get(), component.moshiJsonProvider.get()), new MemberContactUpdateDataSourceImpl(component.apiService2Provider.get(), component.moshiJsonProvider.get()));
  }

  public static CouponRepositoryImpl createCouponRepository(ApplicationComponent component) {
    return new CouponRepositoryImpl(new CouponRemoteDataSourceImpl(component.apiService2Provider.get(), component.moshiJsonProvider.get()), component.coroutineDispatchers.get());
  }

  public static EGiftRepositoryImpl createEGiftRepository(ApplicationComponent component) {
    return new EGiftRepositoryImpl(new EGiftRemoteDataSourceImpl(component.apiService2Provider.get(), component.moshiJsonProvider.get()), component.coroutineDispatchers.get());
  }

  public static InstagramRepositoryImpl createInstagramRepository(ApplicationComponent component) {
    // The only repository built on ApiService2 (id 65) and on BasicApiExceptionMapper (id 67)
    // rather than the id 43 service and id 44 mapper.
    return new InstagramRepositoryImpl(new InstagramRemoteDataSourceImpl(component.instagramServiceProvider.get(), component.instagramApiProvider.get()));
  }

  public static CalveRenRepositoryImpl createCalveRenRepository(ApplicationComponent component) {
    // No dispatchers are passed, as with createSnsRepository.
    return new CalveRenRepositoryImpl(new CalveRenDataSourceImpl(component.apiService2Provider.get(), component.moshiJsonProvider.get()));
  }

  public static ChargeRepositoryImpl createChargeRepository(ApplicationComponent component) {
    // A new charge remote source over the v1 ApiService and the shared ThrowableMapper.
    return new ChargeRepositoryImpl(new ChargeRemoteDataSourceImpl(component.apiServiceProvider.get(), component.authHeaderInterceptorRegistry.get()), component.coroutineDispatchers.get());
  }

  public static HomeRepositoryImpl createHomeRepository(ApplicationComponent component) {
    // The remote source gets the barcode offline handler; HomeInfoSynchronizer gets the cached
    // offline home info store (id 48), a new file source, DefaultSuspendedAccountErrorHandler (id
    // 26) and the DispatcherSource. The repository also receives id 26, so both hold the same
    // instance.
    return new HomeRepositoryImpl(new HomeRemoteDataSourceImpl(component.apiServiceProvider.get(), component.authHeaderInterceptorRegistry.get(), component.passInformationProvider.get()), component.hashIdDataSourceProvider.get(), component.coroutineDispatchers.get(), new HomeInfoSynchronizer(component.offlineHomeInfoDataSourceProvider.get(), new DefaultFileRemoteDataSource(component.apiServiceProvider.get(), component.authHeaderInterceptorRegistry.get()), component.apiErrorHandler.get(), component.coroutineDispatchersSource.get()), component.apiErrorHandler.get());
  }

  public static FirebaseAnalyticsTracker createAnalyticsTracker(ApplicationComponent component) {
    FirebaseAnalytics analytics = component.firebaseAnalyticsProvider.get();
    AppPreferences preferences = component.sharedPrefersManagerProvider.get();
    // A new tracker per call over FirebaseAnalytics (id 38) and AppPreferences (id 32).
    return new FirebaseAnalyticsTracker(analytics, preferences);
  }

  public static ApplicationContextModule getAppModule(ApplicationComponent component) {
    // Static accessors like this one let code holding the component read its module and provider
    // fields; the provider getters return the provider objects, so callers still go through the
    // caching wrappers.
    return component.appModule;
  }

  public static Provider getYoutubeFeatureProvider(ApplicationComponent component) {
    return component.youtubeFeatureProvider;
  }

  public static Provider getAlnovanSingletonProvider(ApplicationComponent component) {
    return component.alnovanSingletonProvider;
  }

  public static Provider getSharedPrefersManagerProvider(ApplicationComponent component) {
    return component.sharedPrefersManagerProvider;
  }

  public static AlnovanStore createAlnovanVersionCheck(ApplicationComponent component) {
    // A new AlnovanStore per call; id 39 builds AlnovanSingletonImpl with it.
    return new AlnovanStore(component.sharedPrefersManagerProvider.get());
  }

  public static JsonAdapter createErrorResponseAdapter(ApplicationComponent component) {
    // A new adapter per call from the shared Moshi; ids 16, 44 and 67 call this and its companion
    // below.
    return ErrorResponseJsonAdapterFactory.errorResponseJsonAdapter(component.moshiProvider.get());
  }

  public static JsonAdapter createErrorResponsesAdapter(ApplicationComponent component) {
    return ErrorResponsesJsonAdapterFactory.errorResponsesJsonAdapter(component.moshiProvider.get());
  }

  /**
   * One class builds every binding: the id given at construction picks a case in get(). Keeping
   * only the component and the id lets a provider exist before the fields it depends on are
   * assigned.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ApplicationComponent component;

    /**
     * Ids 0 to 67 have cases; any other value reaches the default branch.
     */
    public final int id;

    public SwitchingProvider(ApplicationComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Wraps the whole switch so that any throwable from a factory, including checked exceptions
      // such as those Tink's keyset calls declare, leaves get() through sneakyThrow without being
      // wrapped.
      try {
        switch (id) {
          case 0: // com.torronor.majica.dataremote.service.ApiService
          // v1 ApiService created from the id 1 Retrofit.
          return (T) ApiServiceFactory.apiService(component.retrofitV1Provider.get());

          case 1: // Retrofit for the v1 API
          // Each build asks provideResultCallAdapterFactory for a fresh factory, which calls
          // authHeaderInterceptorRegistry.get(), so the delegate must already be set.
          return (T) RetrofitV1Factory.retrofitV1(DataRemoteModule_Companion_BaseUrlFactory.baseUrl(), DataRemoteModule_Companion_V1NameFactory.v1Name(), component.callFactoryProvider.get(), component.moshiConverterFactoryProvider.get(), ApplicationComponent.provideResultCallAdapterFactory(component));

          case 2: // OkHttpClient
          // HeaderAuthInterceptor gets okHttpProvider rather than its value: building the id 3
          // AuthRepositoryImpl reaches apiServiceProvider, then id 0, id 1 and this case, so an
          // eager get() here would re-enter id 3 while it is being built.
          return (T) OkHttpClientFactory.okHttpClient(provideContext(component.appModule), DataRemoteModule.Companion.okHttpClientConnectionTimeout(), DataRemoteModule.Companion.okHttpClientReadTimeout(), DataRemoteModule.Companion.okHttpClientWriteTimeout(), new HeaderAuthInterceptor(component.okHttpProvider, component.createUUIDRepository(), component.coroutineDispatchers.get()));

          case 3: // com.torronor.majica.data.repository.AuthRepositoryImpl
          // Takes the cached access-token store (id 4) and meta store (id 9), but the secret-token
          // store only as the raw id 13 provider, so that store is created when the repository
          // asks for it.
          return (T) new AuthRepositoryImpl(component.secretTokenProvider.get(), component.authRepositoryHelperProvider, new SecretTokenRemoteDataSourceImpl(component.apiServiceProvider.get(), component.authHeaderInterceptorRegistry.get()), component.coroutineDispatchers.get(), component.secretTokenMetaLocalDataSource.get(), new AuthTokenRemoteDataSourceImpl(component.apiServiceProvider.get(), component.authHeaderInterceptorRegistry.get()), component.createAuthRemoteDataSource());

          case 4: // com.torronor.majica.datalocal.datasource.DataStoreAccessTokenLocalDataSource
          // Access-token data source over the encrypted DataStore of id 5 and the shared error
          // mapper.
          return (T) new DataStoreAccessTokenLocalDataSource(component.accessTokenStore.get(), component.dataStoreErrorProvider.get());

          case 5: // DataStore<AccessTokenLocal>
          // The serializer encrypts through createCrypto, so values read back from this store
          // depend on the id 6 keyset.
          return (T) SecureDataStoreProvider.accessTokenDataStore(provideContext(component.appModule), new AccessTokenLocalSerializer(component.createCrypto()), component.coroutineDispatchersSource.get());

          // Builds a Tink AEAD whose keyset is stored in shared preferences and encrypted by an
          // Android Keystore master key.
          case 6: { // Aead backed by an Android Keystore master key
            Context context = provideContext(component.appModule);
            // Registers Tink's AEAD key managers; getPrimitive(Aead.class) below needs this
            // registration first.
            AeadConfig.register();
            AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder();
            // The keyset is saved under this keyset name in this preferences file. If either
            // string changes, Tink finds no keyset and generates a new one, and data encrypted
            // under the old keys can no longer be decrypted.
            builder.withSharedPref(context, "__majica_encrypted_prefs_keyset__", "majica_secret_prefs");
            // The template is used only when a new keyset has to be generated; an existing keyset
            // keeps its keys.
            builder.withKeyTemplate(KeyTemplates.get("AES256_GCM"));
            // The Keystore alias of the master key that encrypts the stored keyset.
            builder.withMasterKeyUri("android-keystore://majica_master_key");
            // Returns the AEAD primitive of the keyset's primary key.
            Object aead = builder.build().getKeysetHandle().getPrimitive(Aead.class);
            return (T) aead;
          }

          case 7: // app.coroutines.DefaultAppCoroutineDispatchers
          return (T) new DefaultAppCoroutineDispatchers();

          case 8: // app.crypto.SyncObject
          return (T) new SyncObject();

          case 9: // com.torronor.majica.datalocal.datasource.DataStoreSecretTokenMetaLocalDataSourceImpl
          // Secret-token meta data source over the DataStore of id 10; ids 3, 14, 51 and
          // createCrypto read it through the cached secretTokenMetaLocalDataSource.
          return (T) new DataStoreSecretTokenMetaLocalDataSourceImpl(component.secretTokenMetaStore.get(), component.dataStoreErrorProvider.get());

          case 10: // DataStore<SecretTokenMetaLocal>
          // Unlike ids 5 and 47, this serializer receives no Crypto.
          return (T) SecureDataStoreProvider.secretTokenMetaDataStore(provideContext(component.appModule), new SecretTokenMetaLocalSerializer(), component.coroutineDispatchersSource.get());

          case 11: // app.coroutines.DefaultAppCoroutineScope
          // Serves as the DispatcherSource; the DataStores of ids 5, 10, 30, 47, 49, 55 and 61 and
          // the network error handling get it.
          return (T) new DefaultAppCoroutineScope(component.coroutineDispatchers.get());

          case 12: // storage.errors.ThrowableToLocalStorageError
          return (T) new ThrowableToLocalStorageError();

          case 13: // com.torronor.majica.datalocal.datasource.DataStoreSecretTokenLocalDataSource
          // The secret-token DataStore is encrypted by its own CryptoImpl, which takes the raw id
          // 14 Aead provider, not the id 6 Aead used by createCrypto. Its last argument is a
          // DispatcherHolder from id 15.
          return (T) new DataStoreSecretTokenLocalDataSource(AppDataStoreProvider.secretTokenDataStore(provideContext(component.appModule), new SecretTokenLocalSerializer(new CryptoImpl(component.cryptoProvider, component.coroutineDispatchers.get(), component.syncObjectProvider.get())), component.secretTokenLocalStoreProvider.get()), component.dataStoreErrorProvider.get());

          case 14: // Aead for the secret token store
          // The master-key alias is resolved through AppDataStoreProvider, and two exception
          // handlers built on the meta store (id 9) receive Keystore and Tink failures.
          return (T) SecureDataStoreProvider.secretTokenCryptoAead(provideContext(component.appModule), AppDataStoreProvider.secretMasterKeyAlias(provideContext(component.appModule), component.syncObjectProvider.get()), component.syncObjectProvider.get(), new KeyStoreAeadExceptionHandler(provideContext(component.appModule), component.secretTokenMetaLocalDataSource.get()), new TinkAeadExceptionHandler(provideContext(component.appModule), component.secretTokenMetaLocalDataSource.get()));

          case 15: // app.crypto.DispatcherHolder
          return (T) new DispatcherHolder(component.coroutineDispatchers.get());

          case 16: // app.mapper.ApiErrorConverter
          // The mapper held by authHeaderInterceptorRegistry. It takes both error-response
          // adapters, the maintenance handler (id 18) and the suspended-account handler (id 26).
          return (T) new ApiErrorConverter(ApplicationComponent.createErrorResponseAdapter(component), ApplicationComponent.createErrorResponsesAdapter(component), component.suspendedAccountErrorHandler.get(), component.apiErrorHandler.get());

          case 17: { // Moshi
            Moshi.Builder builder = new Moshi.Builder();
            // Registers Moshi's reflective Kotlin adapter factory, so Kotlin classes without their
            // own adapter can still be read and written.
            builder.add(new KotlinJsonAdapterFactory());
            return (T) builder.build();
          }

          case 18: // com.torronor.majica.dataremote.DefaultMaintenanceErrorHandler
          // Gets ids 19 and the ThrowableMapper as providers, not values: id 19 calls
          // registry.get(), which builds id 16, which needs this handler, so eager values would
          // re-enter this case.
          return (T) new DefaultMaintenanceErrorHandler(component.coroutineDispatchersSource.get(), component.maintenanceErrorHandlerProvider, component.authHeaderInterceptorRegistry);

          case 19: // com.torronor.majica.dataremote.datasource.PassInformationRemoteDataSourceImpl
          // Built anew on each get() of the raw id 19 provider; calls registry.get(), so the
          // delegate must already be set.
          return (T) new PassInformationRemoteDataSourceImpl(component.authHeaderInterceptorRegistry.get(), component.maintenanceRetrofitProvider.get(), component.passInformationProvider.get());

          case 20: // com.torronor.majica.dataremote.service.MaintenanceApiService
          return (T) MaintenanceApiServiceFactory.maintenanceApiService(component.maintenanceApiServiceProvider.get());

          case 21: // Retrofit for the maintenance API
          // Same version name, OkHttpClient and converter as the v1 Retrofit, with the maintenance
          // base URL and its own result call adapter factory.
          return (T) MaintenanceRetrofitFactory.maintenanceRetrofitV1(DataRemoteModule_Companion_MaintenanceBaseUrlFactory.maintenanceBaseUrl(), DataRemoteModule_Companion_V1NameFactory.v1Name(), component.callFactoryProvider.get(), component.moshiConverterFactoryProvider.get(), ApplicationComponent.provideResultCallAdapterFactory(component));

          case 22: // MoshiConverterFactory
          return (T) MoshiConverterFactoryFactory.moshiConverterFactory(component.moshiProvider.get());

          case 23: // com.torronor.majica.dataremote.retry.RetryRequestManager
          // Retry manager that shares the dispatchers and the ThrowableMapper; each
          // ResultCallAdapterFactory gets it.
          return (T) new RetryRequestManager(component.coroutineDispatchers.get(), component.authHeaderInterceptorRegistry.get());

          case 24: // com.torronor.majica.dataremote.CommonOfflineErrorHandler
          // Ids 24, 25 and 26 take no inputs; each is cached by its DoubleCheck wrapper.
          return (T) new DefaultCommonOfflineErrorHandler();

          case 25: // com.torronor.majica.dataremote.BarcodeOfflineErrorHandler
          return (T) new DefaultBarcodeOfflineErrorHandler();

          case 26: // com.torronor.majica.dataremote.SuspendedAccountErrorHandler
          return (T) new DefaultSuspendedAccountErrorHandler();

          case 27: // com.torronor.majica.datalocal.datasource.DataStoreUUIDDataSource
          // UUID data source over the Preferences DataStore of id 28.
          return (T) new DataStoreUUIDDataSource(component.uuidPreferencesStore.get(), component.dataStoreErrorProvider.get());

          case 28: // DataStore<Preferences>
          // The one Preferences DataStore shared by ids 27, 31 and 59.
          return (T) AppDataStoreProvider.preferencesDataStore(provideContext(component.appModule));

          case 29: // com.torronor.majica.datalocal.datasource.DataStoreCautionStatementLocalDataSource
          return (T) new DataStoreCautionStatementLocalDataSource(component.cautionStatementStore.get(), component.dataStoreErrorProvider.get());

          case 30: // DataStore<CautionStatementLocal>
          return (T) AppDataStoreProvider.cautionStatementDataStore(provideContext(component.appModule), new CautionStatementLocalSerializer(), component.coroutineDispatchersSource.get());

          case 31: // com.torronor.majica.datalocal.datasource.DataStoreAppVersionLocalDataSource
          // App-version data source over the same Preferences DataStore as the UUID source.
          return (T) new DataStoreAppVersionLocalDataSource(component.uuidPreferencesStore.get(), component.dataStoreErrorProvider.get());

          case 32: // app.prefs.AppPreferences
          return (T) new AppPreferences(component.uuidSharedPreferencesProvider.get());

          case 33: // android.content.SharedPreferences
          // Default preferences behind AppPreferences (id 32).
          return (T) PreferencesModule_Companion_ProvideSharedPrefetencesFactory.provideSharedPrefetences(provideContext(component.appModule));

          case 34: // app.prefs.MBassLastTimeReader
          // Reads the files of ids 35 and 36 together.
          return (T) new MBassLastTimeReader(component.secretSharedPreferencesProvider.get(), component.lightSharedPreferencesProvider.get());

          case 35: // android.content.SharedPreferences
          // The string is the preferences file name.
          // MBassLastTimeReader (id 34) reads this file and REF_REGISTER (id 36), so renaming
          // either one loses what is already stored.
          return (T) provideContext(component.appModule).getSharedPreferences("KEY_MAJICA_UIID", Context.MODE_PRIVATE);

          case 36: // android.content.SharedPreferences
          // The second file MBassLastTimeReader reads; renaming it also loses what is already
          // stored.
          return (T) provideContext(component.appModule).getSharedPreferences("REF_REGISTER", Context.MODE_PRIVATE);

          case 37: // com.torronor.majica.features.youtube.YoutubeApiKeyProvider
          // Cached by youtubeFeatureProvider, so getAnalyticsSource returns one instance.
          return (T) new YoutubeApiKeyProvider(provideContext(component.appModule));

          case 38: // com.google.firebase.analytics.FirebaseAnalytics
          return (T) DataRemoteModule_Companion_FirebaseAnalyticsFactory.firebaseAnalytics(provideContext(component.appModule));

          case 39: // com.torronor.majica.popinfo.sdk.AlnovanSingletonImpl
          // Takes a new AlnovanStore and the application Context; cached by
          // alnovanSingletonProvider.
          return (T) new AlnovanSingletonImpl(ApplicationComponent.createAlnovanVersionCheck(component), provideContext(component.appModule));

          case 40: // com.torronor.majica.datalocal2.utils.PopupMoneyManager
          return (T) new PopupMoneyManager();

          case 41: // com.torronor.majica.datalocal2.utils.PopupCouponPrefs
          return (T) new PopupCouponPrefs(component.sharedPrefersManagerProvider.get());

          case 42: // com.torronor.majica.datalocal2.utils.PreferencesHolder
          return (T) new PreferencesHolder(component.sharedPrefersManagerProvider.get());

          case 43: // com.torronor.majica.dataremote2.service.ApiService
          // The dataremote2 ApiService is also created from the v1 Retrofit.
          return (T) com.torronor.majica.dataremote2.di.ApiServiceFactory.apiService(component.retrofitV1Provider.get());

          case 44: // app.mapper2.ApiExceptionMapper
          // Same four inputs as id 16 but a different mapper class, so the dataremote2 sources and
          // the data-layer sources map errors through separate objects.
          return (T) new ApiExceptionMapper(ApplicationComponent.createErrorResponseAdapter(component), ApplicationComponent.createErrorResponsesAdapter(component), component.suspendedAccountErrorHandler.get(), component.apiErrorHandler.get());

          case 45: { // JsonAdapter<List<PrefectureLocal>>
            Moshi moshi = component.moshiProvider.get();
            // Types.newParameterizedType keeps the element type that a List.class literal would
            // lose, so Moshi builds an adapter for List<PrefectureLocal>.
            return (T) moshi.adapter(Types.newParameterizedType(List.class, PrefectureLocal.class));
          }

          case 46: // com.torronor.majica.datalocal.datasource.DataStoreHashIdLocalDataSource
          return (T) new DataStoreHashIdLocalDataSource(component.hashIdStore.get(), component.dataStoreErrorProvider.get());

          case 47: // DataStore<HashIdLocal>
          // Hash ids are encrypted through createCrypto, like the access token in id 5.
          return (T) SecureDataStoreProvider.hashIdDataStore(provideContext(component.appModule), new HashIdLocalSerializer(component.createCrypto()), component.coroutineDispatchersSource.get());

          case 48: // com.torronor.majica.datalocal.datasource.DataStoreOfflineHomeInfoLocalDataSource
          return (T) new DataStoreOfflineHomeInfoLocalDataSource(component.offlineHomeInfoStore.get(), component.dataStoreErrorProvider.get());

          case 49: // DataStore<OfflineHomeInfoLocal>
          // Comes from SecureDataStoreProvider, but this serializer receives no Crypto.
          return (T) SecureDataStoreProvider.offlineHomeInfoDataStore(provideContext(component.appModule), new OfflineHomeInfoLocalSerializer(), component.coroutineDispatchersSource.get());

          case 50: // com.torronor.majica.data.repository.RegisterRepositoryImpl
          // Gets a new register remote source and token source, a new NcmbDeviceTokenSource, the
          // shared Moshi and the cached UUID store.
          return (T) new RegisterRepositoryImpl(component.createRegisterRemoteDataSource(), new TokenRemoteDataSourceImp(component.apiServiceProvider.get(), component.authHeaderInterceptorRegistry.get()), component.coroutineDispatchers.get(), component.moshiProvider.get(), component.createDataCoroutineHelper(), component.uuidRepositoryProvider.get());

          case 51: // com.torronor.majica.data2.repository.AuthRepositoryImpl
          // Shares the access-token store (id 4), the raw secret-token provider (id 13) and the
          // meta store (id 9) with id 3, so both auth repositories read the same local tokens; its
          // remote sources use the id 43 service and the id 44 mapper.
          return (T) new com.torronor.majica.data2.repository.AuthRepositoryImpl(component.secretTokenProvider.get(), component.authRepositoryHelperProvider, new com.torronor.majica.dataremote2.datasource.SecretTokenRemoteDataSourceImpl(component.apiService2Provider.get(), component.moshiJsonProvider.get()), component.coroutineDispatchers.get(), component.secretTokenMetaLocalDataSource.get(), new com.torronor.majica.dataremote2.datasource.AuthTokenRemoteDataSourceImpl(component.apiService2Provider.get(), component.moshiJsonProvider.get()), new AuthPasswordRemoteDataSourceImpl(component.apiService2Provider.get(), component.moshiJsonProvider.get()));

          case 52: { // coupon.CouponDao
            AppDatabase2 database = component.appDatabaseProvider.get();
            CouponDao dao = database.couponDao();
            // A null DAO stops here with a NullPointerException, which get() rethrows unchanged.
            Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) dao;
          }

          // Double-checked creation: the first read avoids the lock once INSTANCE is set, and the
          // second read inside the lock stops two threads from both building. If threads A and B
          // both see null, A builds under the lock; B then sees A's database and returns it.
          case 53: { // AppDatabase2, created once under the companion's lock
            Context context = provideContext(component.appModule);
            AppDatabase2.Companion companion = AppDatabase2.Companion;
            AppDatabase2 database = AppDatabase2.INSTANCE;
            if (database == null) {
              synchronized (companion) {
                database = AppDatabase2.INSTANCE;
                if (database == null) {
                  database = AppDatabase2.INSTANCE = companion.buildDatabase(context);
                }
              }
            }
            return (T) database;
          }

          case 54: // com.torronor.majica.datalocal.datasource.DataStoreMessageReferencesLocalDataSource
          return (T) new DataStoreMessageReferencesLocalDataSource(component.messageReferencesStore.get(), component.dataStoreErrorProvider.get());

          case 55: // DataStore<MessageReferenceLocal>
          // Message-reference DataStore read by the cached source of id 54.
          return (T) AppDataStoreProvider.messageReferenceDataStore(provideContext(component.appModule), new MessageReferencesLocalSerializer(), component.coroutineDispatchersSource.get());

          case 56: // com.google.firebase.auth.FirebaseAuth
          // FirebaseAuth is read through this provider field; the Firestore of id 57 backs
          // createFireStoreDataSource.
          return (T) DataRemoteModule_Companion_FirebaseAuthFactory.firebaseAuth();

          case 57: // com.google.firebase.firestore.FirebaseFirestore
          return (T) DataRemoteModule_Companion_FirebaseFireStoreFactory.firebaseFireStore();

          case 58: // JsonAdapter<PopupButtonsResponse>
          return (T) ListPopupScreenJsonAdapterFactory.listPopupScreenJsonAdapter(component.moshiProvider.get());

          case 59: // com.torronor.majica.datalocal.datasource.DataStoreBannerLocalDataSource
          // The banner source also stores its data in the shared Preferences DataStore of id 28.
          return (T) new DataStoreBannerLocalDataSource(component.uuidPreferencesStore.get(), component.dataStoreErrorProvider.get());

          case 60: // app.local.store.ReferenceDateTimeStore
          // Reference date-time source over the DataStore of id 61; createTimelineRepository reads
          // it.
          return (T) new ReferenceDateTimeStore(component.referenceDateTimeStore.get(), component.dataStoreErrorProvider.get());

          case 61: // DataStore<ReferenceDateTimeMsg>
          return (T) SecureDataStoreProvider.referenceDateTimeMsgDataStore(provideContext(component.appModule), new ReferenceDateTimeMsgLocalSerializer(), component.coroutineDispatchersSource.get());

          case 62: { // JsonAdapter<NotificationDataLocal>
            Moshi moshi = component.moshiProvider.get();
            return (T) moshi.adapter(NotificationDataLocal.class);
          }

          case 63: // com.torronor.majica.data2.repository.MemberRepositoryImpl
          // Serves as the MemberUpdateService binding, cached by memberDataSourceProvider.
          return (T) new MemberRepositoryImpl(new MemberRemoteDataSourceImp(component.apiService2Provider.get(), component.moshiJsonProvider.get()), component.coroutineDispatchers.get());

          case 64: // com.torronor.majica.data2.repository.RegisterRepositoryImpl
          // Serves as the SmsConfirmService binding, cached by memberRepositoryProvider.
          return (T) new com.torronor.majica.data2.repository.RegisterRepositoryImpl(new com.torronor.majica.dataremote2.datasource.RegisterRemoteDataSourceImp(component.apiService2Provider.get(), component.moshiJsonProvider.get()), component.coroutineDispatchers.get());

          case 65: // com.torronor.majica.dataremote2.service.ApiService2
          // A third service interface created from the same v1 Retrofit.
          return (T) ApiService2Factory.apiService2(component.retrofitV1Provider.get());

          case 66: // JsonAdapter<RedirectUrlResponse>
          return (T) RedirectUrlResponseJsonAdapterFactory.redirectUrlResponseJsonAdapter(component.moshiProvider.get());

          case 67: // app.mapper2.BasicApiExceptionMapper
          // Only the two error-response adapters; unlike ids 16 and 44, no maintenance or
          // suspended-account handler is passed.
          return (T) new BasicApiExceptionMapper(ApplicationComponent.createErrorResponseAdapter(component), ApplicationComponent.createErrorResponsesAdapter(component));

          // An unknown id fails at once with the id as its message; the catch below rethrows this
          // AssertionError unchanged.
          default: throw new AssertionError(id);
        }
      } catch (Throwable throwable) {
        // sneakyThrow never returns; the outer throw only satisfies the compiler that get() ends
        // here.
        throw sneakyThrow(throwable);
      }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      // The cast to E is erased and never checked at runtime, and E is inferred as
      // RuntimeException at the call site, so a checked exception passes through without a throws
      // clause.
      throw (E) thrown;
    }
  }

  public static ResultCallAdapterFactory provideResultCallAdapterFactory(
      ApplicationComponent applicationComponent) {
    // Called by ids 1 and 21; each call returns a new factory that shares the ThrowableMapper, the
    // DispatcherSource, the retry manager (id 23) and the common offline handler (id 24).
    return ResultCallAdapterFactoryFactory.resultCallAdapterFactory(applicationComponent.authHeaderInterceptorRegistry.get(), applicationComponent.coroutineDispatchersSource.get(), applicationComponent.retryRequestManagerProvider.get(), applicationComponent.commonOfflineErrorHandler.get());
  }
}
