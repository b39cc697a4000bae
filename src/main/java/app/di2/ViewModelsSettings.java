/*
 * Fills the map builder with lazy factories for the charge, account, barcode and settings view
 * models; most lambdas cast applicationComponent and wire new use cases and repositories on
 * demand. Authentication is split over two repository types with the same simple name.
 * repository.AuthRepository, taken from okHttpProvider, backs the token, action, secret-token and
 * biometric use cases. app.domain.repository.AuthRepository, taken through passwordRepository,
 * backs the change-password check and login. Fully qualified names keep the two apart in the code.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import app.domain.repository.AlnovanRepository;
import app.storage.AlnovanStore;
import app.usecase.AuthCheckUseCase;
import app.usecase.AuthLoginUseCase;
import app.usecase.MdcAuthUseCase;
import app.usecase.MembersHolder;
import app.usecase.SourceHolder;
import app.usecase.UpdateMemberPasswordUseCase;
import com.google.common.collect.ImmutableMap;
import com.torronor.majica.data2.repository.MdcAuthRepositoryImpl;
import com.torronor.majica.data2.repository.MyStoresRepositoryImpl;
import com.torronor.majica.dataremote2.datasource.MdcAuthRemoteDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.MembersInfoRemoteDataSourceImpl;
import com.torronor.majica.domain.usecase.SaveSecretTokenUseCase;
import com.torronor.majica.features.account.password.AccountPasswordViewModel;
import com.torronor.majica.features.barcode.barcodedetail.BarcodeDetailViewModel;
import com.torronor.majica.features.charge.container.ChargeViewModel;
import com.torronor.majica.features.home.store.changestore.SupportChangeStoreViewModel;
import com.torronor.majica.features.home.store.melrorex.SupportMelroRexViewModel;
import com.torronor.majica.features.home.suspendaccountconfirm.SuspendAccountConfirmViewModel;
import com.torronor.majica.data2.repository.SettingChangeDirectMailRepositoryImpl;
import com.torronor.majica.dataremote2.datasource.SettingDirectMailRemoteDataSourceImpl;
import com.torronor.majica.features.home.talbelia.TalbeLiaViewModel;
import com.torronor.majica.features.home.talbelia.changepassword.ChangePasswordViewModel;
import com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordViewModel;
import com.torronor.majica.features.home.talbelia.resetPasswordSuccess.ResetPasswordCompletedViewModel;
import com.torronor.majica.features.home.talbelia.selectbirthdate.SelectBirthDateViewModel;
import com.torronor.majica.features.home.versionnlicense.VersionAndLicenseViewModel;

import javax.inject.Provider;

import usecase.AuthActionUseCase;
import usecase.AuthTokenUseCase;
import usecase.AuthUseCase;
import usecase.CheckSecretKeyUseCase;
import usecase.GetInitBiometricUseCase;
import usecase.SecretKeyUseCase;
import usecase.SettingUseCase;
import usecase.ProfileUseCase;
import usecase.SecretTokenUseCase;

/** The charge, account, barcode and settings screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsSettings {

  /**
   * Static members only; the class is not meant to be instantiated.
   */
  private ViewModelsSettings() {
  }

  /** The password-check repository of the settings screens (app.domain.repository.AuthRepository). */
  private static app.domain.repository.AuthRepository passwordRepository(ApplicationComponent app) {
    // The cast through Object lets the compiler accept converting whatever
    // authSecretDataSourceProvider yields to app.domain.repository.AuthRepository. The type is
    // checked only at run time, and an object that does not implement it throws ClassCastException
    // when a change-password view model is created.
    return (app.domain.repository.AuthRepository) (Object) app.authSecretDataSourceProvider.get();
  }

  /**
   * Adds thirteen entries. Two classes named AccountPasswordViewModel are registered, told apart
   * only by package in their keys. The ResetPasswordViewModel here is the talbelia one, a
   * different key from the auth-flow class of the same simple name that ViewModelsStart registers.
   */
  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
    map.put("com.torronor.majica.features.charge.container.ChargeViewModel", () -> {
      // Charge information and the charge itself go through the charge repository; tokens and the
      // biometric flag through the shared auth repository; login links from the activity's
      // deep-link source.
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // okHttpProvider.get() is called once per use case here, so whether the four use cases share
      // one object depends on how that provider is scoped. The deep-link handler comes from
      // component.retainedComponent, not from the application component.
      return new ChargeViewModel(
          new ProfileUseCase(ApplicationComponent.createChargeRepository(app)),
          component.savedStateHandle,
          component.retainedComponent.deeplinkIntentHandlerProvider.get(),
          new AuthTokenUseCase(app.okHttpProvider.get()),
          new AuthActionUseCase(app.okHttpProvider.get()),
          new SecretTokenUseCase(app.okHttpProvider.get()),
          new AuthUseCase(app.okHttpProvider.get()));
    });
    map.put("com.torronor.majica.features.account.password.AccountPasswordViewModel", () -> {
      // The password check, the secret token for biometrics and its storage all go through the
      // shared auth repository.
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Takes no AuthUseCase. The use cases arrive in token, secret-token, action order, with a
      // SaveSecretTokenUseCase after the handle.
      return new AccountPasswordViewModel(
          new AuthTokenUseCase(app.okHttpProvider.get()),
          new SecretTokenUseCase(app.okHttpProvider.get()),
          new AuthActionUseCase(app.okHttpProvider.get()),
          component.savedStateHandle,
          new SaveSecretTokenUseCase(app.okHttpProvider.get()));
    });
    // The key names the mdcauth.biometric class. The constructor below therefore spells out that
    // class's full name, so it is not confused with the imported account.password class of the
    // same simple name.
    map.put("com.torronor.majica.features.home.mdcauth.biometric.AccountPasswordViewModel", () -> {
      // The password and secret token through the shared auth repository, the MDC membership
      // check through pdl/members/auth with the link's label and pcode from the preferences.
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      repository.AuthRepository auth = app.okHttpProvider.get();
      // Besides the shared auth use cases, it receives an MDC auth use case whose data source uses
      // apiService2 and Moshi. Last comes an androidx.lifecycle.s_2 built over a new AlnovanStore
      // on the preferences manager, with the store cast to AlnovanRepository for that constructor.
      return new com.torronor.majica.features.home.mdcauth.biometric.AccountPasswordViewModel(
          new AuthTokenUseCase(auth),
          new AuthTokenUseCase(auth),
          new AuthActionUseCase(auth),
          component.savedStateHandle,
          new SaveSecretTokenUseCase(auth),
          new MdcAuthUseCase(new MdcAuthRepositoryImpl(
              new MdcAuthRemoteDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get()))),
          new androidx.lifecycle.s_2((AlnovanRepository) new AlnovanStore(app.sharedPrefersManagerProvider.get())));
    });
    map.put("com.torronor.majica.features.barcode.barcodedetail.BarcodeDetailViewModel", () -> {
      // The offline barcode images are kept by the home repository.
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Needs only the home repository, so no savedStateHandle is passed.
      return new BarcodeDetailViewModel(ApplicationComponent.createHomeRepository(app));
    });
    map.put("com.torronor.majica.features.home.suspendaccountconfirm.SuspendAccountConfirmViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The suspend-account repository reaches the view model wrapped in a MembersHolder.
      return new SuspendAccountConfirmViewModel(
          new MembersHolder(ApplicationComponent.createSuspendAccountRepository(app)),
          component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.home.talbelia.TalbeLiaViewModel", () -> {
      // The direct-mail switch posts pdl/directmails/update; the biometric switch reads and
      // clears the device's secret key through the shared auth repository.
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Fetched once so that all five biometric and secret-key use cases share one repository
      // object. The direct-mail setting has its own repository over apiService2, Moshi and the
      // dispatchers, and member information comes from the members-info factory.
      repository.AuthRepository auth = app.okHttpProvider.get();
      return new TalbeLiaViewModel(
          new SettingChangeDirectMailRepositoryImpl(
              new SettingDirectMailRemoteDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get()),
              app.coroutineDispatchers.get()),
          ApplicationComponent.createMembersInfoRepository(app),
          component.savedStateHandle,
          new GetInitBiometricUseCase(auth),
          new CheckSecretKeyUseCase(auth),
          new SecretKeyUseCase(auth),
          new SettingUseCase(auth),
          new SaveSecretTokenUseCase(auth));
    });
    map.put("com.torronor.majica.features.home.talbelia.changepassword.ChangePasswordViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Taken from passwordRepository, not okHttpProvider, so this screen works over the
      // app.domain.repository type. One instance backs both the check and the login use cases.
      app.domain.repository.AuthRepository repository = passwordRepository(app);
      return new ChangePasswordViewModel(
          new AuthCheckUseCase(repository), new AuthLoginUseCase(repository), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Handle first, then a password-update use case over the members-info repository; no auth
      // repository is involved.
      return new ResetPasswordViewModel(
          component.savedStateHandle,
          new UpdateMemberPasswordUseCase(ApplicationComponent.createMembersInfoRepository(app)));
    });
    // Needs only the saved state, so the lambda skips the application component entirely.
    map.put("com.torronor.majica.features.home.talbelia.resetPasswordSuccess.ResetPasswordCompletedViewModel",
        () -> new ResetPasswordCompletedViewModel(component.savedStateHandle));
    map.put("com.torronor.majica.features.home.talbelia.selectbirthdate.SelectBirthDateViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The members-info remote data source is handed straight to the view model, with no
      // repository or dispatchers in between.
      return new SelectBirthDateViewModel(
          component.savedStateHandle,
          new MembersInfoRemoteDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get()));
    });
    map.put("com.torronor.majica.features.home.store.changestore.SupportChangeStoreViewModel", () -> {
      // The followed stores are read and the favourite saved through one my-stores repository.
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Held in a variable because a second createMyStoresRepository call could return a different
      // object. SourceHolder must wrap the same repository that the view model receives directly.
      MyStoresRepositoryImpl repository = ApplicationComponent.createMyStoresRepository(app);
      return new SupportChangeStoreViewModel(repository, new SourceHolder(repository), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.home.store.melrorex.SupportMelroRexViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The handle comes first here, the reverse of the SupportChangeStore order.
      return new SupportMelroRexViewModel(component.savedStateHandle, ApplicationComponent.createMyStoresRepository(app));
    });
    // Only the saved state is needed.
    map.put("com.torronor.majica.features.home.versionnlicense.VersionAndLicenseViewModel",
        () -> new VersionAndLicenseViewModel(component.savedStateHandle));
  }
}
