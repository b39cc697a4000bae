/*
 * Fills a string-keyed map builder with lazy factories for the home pop-up and maintenance view
 * models. Every entry is a lambda that runs only when its Provider's get is called. At that point
 * it casts the component's applicationComponent to ApplicationComponent, builds a fresh chain of
 * data source, repository and use cases from that component's providers, and adds the component's
 * savedStateHandle where the view model takes one. The lambdas read the component's fields at get
 * time, so those fields must be set before a view model is requested, not before put is called.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.torronor.majica.dataremote.datasource.MoneyChargeWebInfoRemoteDataSourceImpl;
import com.torronor.majica.dataremote.datasource.PassInformationRemoteDataSource;
import com.torronor.majica.features.homepopup.registersms.RegisterSmsViewModel;
import com.torronor.majica.features.maintenance.payment.MaintenancePaymentViewModel;
import usecase.AuthActionUseCase;
import usecase.AuthTokenUseCase;
import usecase.AuthUseCase;
import usecase.GetMoneyChargeWebInfoUrlUseCase;
import usecase.GetPassInformationUseCase;
import usecase.SecretTokenUseCase;
import com.torronor.majica.features.homepopup.update.mystore.UpdateMyStoreViewModel;
import com.torronor.majica.features.homepopup.update.followstores.NorroTroViewModel;
import app.usecase.PinCheckUseCase;
import com.torronor.majica.data2.repository.AuthPinRepositoryImpl;
import com.torronor.majica.dataremote2.datasource.AuthPinRemoteDataSourceImpl;
import com.torronor.majica.features.homepopup.authpin.AuthPinViewModel;
import com.torronor.majica.features.homepopup.update.notify.NotifyNorroTroViewModel;
import com.torronor.majica.data2.repository.ChangePolicyRepositoryImpl;
import com.torronor.majica.dataremote2.datasource.ChangePolicyDataSourceImpl;
import com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyContentViewModel;
import com.torronor.majica.features.homepopup.update.complete.FennelixStoreCompleteViewModel;

import javax.inject.Provider;

/** The home pop-up and maintenance screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsPopup {

  /**
   * The class holds only the static put; the private constructor keeps it from being instantiated.
   */
  private ViewModelsPopup() {
  }

  /**
   * Adds eight entries, each keyed by the view model's fully qualified class name as text. Guava's
   * ImmutableMap.Builder rejects duplicate keys when built, so these names must not repeat among
   * any entries added to the same builder.
   */
  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
    // The phone-registration popup's biometric sign-in, all over the signed-in member's AuthRepository (id 3).
    map.put("com.torronor.majica.features.homepopup.registersms.RegisterSmsViewModel", () -> {
      // The cast runs on every creation and throws ClassCastException if applicationComponent
      // holds another type.
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Fetched once so that the four use cases below work over one repository object.
      repository.AuthRepository authRepository = app.okHttpProvider.get();
      return new RegisterSmsViewModel(
          new AuthTokenUseCase(authRepository),
          new AuthActionUseCase(authRepository),
          new SecretTokenUseCase(authRepository),
          new AuthUseCase(authRepository));
    });
    // The pass-information source is the object from maintenanceErrorHandlerProvider, cast to
    // PassInformationRemoteDataSource. If that object does not implement the interface, creating
    // this view model throws ClassCastException.
    map.put("com.torronor.majica.features.maintenance.payment.MaintenancePaymentViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The money-charge data source is built over the maintenance Retrofit instance and the
      // auth-header interceptor registry, not over the apiService2 service that the other pop-up
      // data sources use.
      return new MaintenancePaymentViewModel(
          component.savedStateHandle,
          new GetPassInformationUseCase((PassInformationRemoteDataSource) app.maintenanceErrorHandlerProvider.get()),
          new GetMoneyChargeWebInfoUrlUseCase(new MoneyChargeWebInfoRemoteDataSourceImpl(
              app.maintenanceRetrofitProvider.get(), app.authHeaderInterceptorRegistry.get())));
    });
    // The chosen my store is registered through the my-stores repository; the stores come in the
    // navigation args kept in the handle.
    map.put("com.torronor.majica.features.homepopup.update.mystore.UpdateMyStoreViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // createMyStoresRepository is a static factory that is passed the component and called again
      // on every creation. UpdateMyStore, NorroTro and NotifyNorroTro all take the same
      // (repository, handle) pair.
      return new UpdateMyStoreViewModel(ApplicationComponent.createMyStoresRepository(app), component.savedStateHandle);
    });
    // The stores to follow come from the my-stores repository.
    map.put("com.torronor.majica.features.homepopup.update.followstores.NorroTroViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      return new NorroTroViewModel(ApplicationComponent.createMyStoresRepository(app), component.savedStateHandle);
    });
    // The PIN check goes to the server; a right PIN clears the need-auth-PIN flag in the preferences.
    map.put("com.torronor.majica.features.homepopup.authpin.AuthPinViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The chain is built inside out: a remote data source over apiService2 and Moshi, then a
      // repository that adds the coroutine dispatchers, then the PinCheckUseCase. The preferences
      // manager goes to the view model directly.
      return new AuthPinViewModel(
          new PinCheckUseCase(new AuthPinRepositoryImpl(
              new AuthPinRemoteDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get()),
              app.coroutineDispatchers.get())),
          app.sharedPrefersManagerProvider.get(),
          component.savedStateHandle);
    });
    // The follow-stores notice keeps no state of its own.
    map.put("com.torronor.majica.features.homepopup.update.notify.NotifyNorroTroViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      return new NotifyNorroTroViewModel(ApplicationComponent.createMyStoresRepository(app), component.savedStateHandle);
    });
    // A policy page sends its agreement through the change-policy repository.
    map.put("com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyContentViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Unlike the other pop-ups, this view model takes no savedStateHandle. Its repository is
      // wired like the PIN one, from apiService2, Moshi and the dispatchers.
      return new PopupChangePolicyContentViewModel(new ChangePolicyRepositoryImpl(
          new ChangePolicyDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get()),
          app.coroutineDispatchers.get()));
    });
    // The re-registration complete screen reads its texts from the locally kept caution statement.
    map.put("com.torronor.majica.features.homepopup.update.complete.FennelixStoreCompleteViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The caution-statement repository comes from an instance method on the application
      // component, whereas the my-stores repository above comes from a static factory that is
      // passed the component.
      return new FennelixStoreCompleteViewModel(app.createCautionStatementRepository(), component.savedStateHandle);
    });
  }
}
