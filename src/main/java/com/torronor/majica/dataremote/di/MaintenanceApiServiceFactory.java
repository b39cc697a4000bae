/*
 * Supplies MaintenanceApiService. get pulls a Retrofit from the injected provider and passes it to
 * DataRemoteModule.Companion.maintenanceApiService.
 */
package com.torronor.majica.dataremote.di;

import com.torronor.majica.dataremote.service.MaintenanceApiService;

import java.util.Objects;

import retrofit2.Retrofit;
import javax.inject.Provider;

public final class MaintenanceApiServiceFactory implements Provider<MaintenanceApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public MaintenanceApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static MaintenanceApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new MaintenanceApiServiceFactory(retrofitProvider);
    }

    public static MaintenanceApiService maintenanceApiService(Retrofit retrofit) {
        // A null service from the module throws NullPointerException.
        return Objects.requireNonNull(DataRemoteModule.Companion.maintenanceApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MaintenanceApiService get() {
        // Retrofit is requested on every get, so the service is obtained again each time unless
        // the provider or module reuses instances.
        return maintenanceApiService(retrofitProvider.get());
    }
}
