/*
 * Supplies the ResultCallAdapterFactory that the maintenance Retrofit setup takes. get resolves a
 * ThrowableMapper, a DispatcherSource, a RetryRequestManager and a CommonOfflineErrorHandler from
 * four injected providers and passes them to DataRemoteModule.Companion.resultCallAdapterFactory.
 * The static method accepts the same four values directly.
 */
package com.torronor.majica.dataremote.di;

import com.torronor.majica.dataremote.retry.RetryRequestManager;
import com.torronor.majica.dataremote.service.ResultCallAdapterFactory;

import app.dispatch.DispatcherSource;
import app.mapper.ThrowableMapper;
import com.torronor.majica.dataremote.CommonOfflineErrorHandler;

import java.util.Objects;

import javax.inject.Provider;

public final class ResultCallAdapterFactoryFactory implements Provider<ResultCallAdapterFactory> {
    private final Provider<ThrowableMapper> remoteErrorMapperProvider;

    private final Provider<DispatcherSource> appCoroutineScopeProvider;

    private final Provider<RetryRequestManager> retryRequestManagerProvider;

    private final Provider<CommonOfflineErrorHandler> commonOfflineErrorHandlerProvider;

    /**
     * All four provider types differ, so a misordered argument fails to compile rather than wiring
     * the wrong dependency.
     */
    public ResultCallAdapterFactoryFactory(Provider<ThrowableMapper> remoteErrorMapperProvider,
                                           Provider<DispatcherSource> appCoroutineScopeProvider,
                                           Provider<RetryRequestManager> retryRequestManagerProvider,
                                           Provider<CommonOfflineErrorHandler> commonOfflineErrorHandlerProvider) {
        this.remoteErrorMapperProvider = remoteErrorMapperProvider;
        this.appCoroutineScopeProvider = appCoroutineScopeProvider;
        this.retryRequestManagerProvider = retryRequestManagerProvider;
        this.commonOfflineErrorHandlerProvider = commonOfflineErrorHandlerProvider;
    }

    public static ResultCallAdapterFactoryFactory create(
            Provider<ThrowableMapper> remoteErrorMapperProvider,
            Provider<DispatcherSource> appCoroutineScopeProvider,
            Provider<RetryRequestManager> retryRequestManagerProvider,
            Provider<CommonOfflineErrorHandler> commonOfflineErrorHandlerProvider) {
        // Each call makes a new factory instance, unlike the single-instance holders used for
        // constant values.
        return new ResultCallAdapterFactoryFactory(remoteErrorMapperProvider, appCoroutineScopeProvider, retryRequestManagerProvider, commonOfflineErrorHandlerProvider);
    }

    public static ResultCallAdapterFactory resultCallAdapterFactory(ThrowableMapper remoteErrorMapper,
                                                                    DispatcherSource appCoroutineScope, RetryRequestManager retryRequestManager,
                                                                    CommonOfflineErrorHandler commonOfflineErrorHandler) {
        // A null result from the module throws NullPointerException with the given message.
        return Objects.requireNonNull(DataRemoteModule.Companion.resultCallAdapterFactory(remoteErrorMapper, appCoroutineScope, retryRequestManager, commonOfflineErrorHandler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResultCallAdapterFactory get() {
        // All four providers are queried on every get, left to right, and nothing is cached, so
        // each get asks the module for a ResultCallAdapterFactory again.
        return resultCallAdapterFactory(remoteErrorMapperProvider.get(), appCoroutineScopeProvider.get(), retryRequestManagerProvider.get(), commonOfflineErrorHandlerProvider.get());
    }
}
