/*
 * Fills the map builder with lazy factories for the sign-in, registration, password-reset,
 * offline-error and URI-handler view models. Most lambdas cast applicationComponent to
 * ApplicationComponent and build their use cases when the view model is requested; the three that
 * take only the savedStateHandle skip that step. Login and registration draw on three sources:
 * registerRepositoryProvider, createLoginRepository, and the repository from okHttpProvider. In
 * the login-processing and member-registration use cases these are paired with a UUID repository
 * from createUUIDRepository.
 */
package app.di2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.torronor.majica.data.repository.AddressRepositoryImpl;
import com.torronor.majica.data.repository.AreaRepositoryImpl;
import com.torronor.majica.data.repository.RedirectUrlRepositoryImpl;
import com.torronor.majica.datalocal.datasource.PrefectureLocalDataSourceImp;
import com.torronor.majica.dataremote.datasource.AddressRemoteDataSourceImpl;
import com.torronor.majica.dataremote.datasource.RedirectUrlRemoteDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.AccountInfoRemoteDataSourceImpl;
import com.torronor.majica.domain.usecase.LoginEmailProcessingUseCase;
import com.torronor.majica.domain.usecase.LoginProcessingUseCase;
import com.torronor.majica.domain.usecase.LoginQuavoVelUseCase;
import com.torronor.majica.domain.usecase.RegisterMemberUseCase;
import com.torronor.majica.features.auth.area.AreaSelectionViewModel;
import com.torronor.majica.features.auth.birthdayauthlogin.QuavoVelLoginViewModel;
import com.torronor.majica.features.auth.cardauth.CardAuthViewModel;
import com.torronor.majica.features.auth.cardlogin.CardLoginViewModel;
import com.torronor.majica.features.auth.complete.CompleteViewModel;
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationViewModel;
import com.torronor.majica.features.auth.lens.LensViewModel;
import com.torronor.majica.features.auth.password.reset.ResetPasswordViewModel;
import com.torronor.majica.features.auth.password.reset.by.email.ResetPasswordByEmailViewModel;
import com.torronor.majica.features.auth.password.reset.by.email.verifyotp.VerifyOtpViewModel;
import com.torronor.majica.features.auth.personalinfo.PersonalInfoViewModel;
import com.torronor.majica.features.auth.quavovel.QuavoVelViewModel;
import com.torronor.majica.features.auth.siginemail.SignInEmailViewModel;
import com.torronor.majica.features.auth.signin.SignInViewModel;
import com.torronor.majica.features.auth.signup.SignUpViewModel;
import com.torronor.majica.features.auth.sms.SmsViewModel;
import com.torronor.majica.features.auth.store.StoreSelectionLocationManager;
import com.torronor.majica.features.auth.store.StoreSelectionViewModel;
import com.torronor.majica.features.auth.store.follow.StoreViewModel;
import com.torronor.majica.features.auth.terms.majica.MajicaTermsViewModel;
import com.torronor.majica.features.auth.terms.personalinfo.PersonalInformationTermsViewModel;
import com.torronor.majica.features.auth.tutorial.TutorialViewModel;
import com.torronor.majica.features.auth.updatepassword.UpdatePasswordViewModel;
import com.torronor.majica.features.common_offline_error.CommonOfflineErrorViewModel;
import com.torronor.majica.features.offlineerror.OfflineErrorViewModel;
import com.torronor.majica.uri_handler.UriHandlerViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import registration.RegistrationRepositoryImpl;
import telauth.TelAuthRepository;
import usecase.AddressUseCase;
import usecase.AreaUseCase;
import usecase.CardLoginUseCase;
import usecase.CardRegisterUseCase;
import usecase.CardUseCase;
import usecase.LoginPhoneUseCase;
import usecase.LoginUseCase;
import usecase.RegisterInteractor;
import usecase.RegisterPhoneUseCase;
import usecase.RegisterUseCase;
import usecase.RegisterValidator;
import usecase.StoreQueryUseCase;
import usecase.StoreUseCase;

/** The sign-in, registration, splash and main screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsStart {

  /**
   * Static put only; the class has no instances.
   */
  private ViewModelsStart() {
  }

  /**
   * Adds twenty-five entries. Some simple names repeat across put methods, such as the security
   * SmsViewModel and the talbelia ResetPasswordViewModel. The keys carry the package, so they stay
   * distinct in the built map.
   */
  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
    map.put("com.torronor.majica.features.auth.signin.SignInViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The login repository is created inside the lambda, so each new SignInViewModel gets
      // whatever a fresh createLoginRepository call returns.
      return new SignInViewModel(new LoginUseCase(ApplicationComponent.createLoginRepository(app)), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.auth.sms.SmsViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // createLoginRepository is called three times, and okHttpProvider.get and
      // createUUIDRepository twice each, one call per use case. The use cases share those objects
      // only if the factories return the same one. The registration interactor works over the
      // register repository instead.
      return new SmsViewModel(
          new RegisterInteractor(app.registerRepositoryProvider.get()),
          new LoginUseCase(ApplicationComponent.createLoginRepository(app)),
          new LoginProcessingUseCase(ApplicationComponent.createLoginRepository(app), app.okHttpProvider.get(), app.createUUIDRepository()),
          new LoginEmailProcessingUseCase(ApplicationComponent.createLoginRepository(app), app.okHttpProvider.get(), app.createUUIDRepository()),
          component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.auth.siginemail.SignInEmailViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The register repository itself is passed, not a use case around it.
      return new SignInEmailViewModel(app.registerRepositoryProvider.get(), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.auth.cardlogin.CardLoginViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Card registration goes through a CardRegisterUseCase over the register repository. The
      // caution-statement repository comes from the application component's instance factory.
      return new CardLoginViewModel(new CardRegisterUseCase(app.registerRepositoryProvider.get()), app.createCautionStatementRepository(), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.auth.birthdayauthlogin.QuavoVelLoginViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Birthday login pairs the login repository with the okHttpProvider repository and a UUID
      // repository, the same three that the SMS login-processing use cases take.
      return new QuavoVelLoginViewModel(
          new LoginQuavoVelUseCase(ApplicationComponent.createLoginRepository(app), app.okHttpProvider.get(), app.createUUIDRepository()),
          component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.auth.cardauth.CardAuthViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Uses CardLoginUseCase rather than the CardRegisterUseCase of the card-login screen; both
      // wrap the register repository.
      return new CardAuthViewModel(new CardLoginUseCase(app.registerRepositoryProvider.get()), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.auth.quavovel.QuavoVelViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Registration and its validator each fetch the register repository from the provider
      // separately.
      return new QuavoVelViewModel(
          new RegisterUseCase(app.registerRepositoryProvider.get()),
          new RegisterValidator(app.registerRepositoryProvider.get()),
          component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.auth.signup.SignUpViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Phone login and phone registration both go over the register repository.
      return new SignUpViewModel(
          new LoginPhoneUseCase(app.registerRepositoryProvider.get()),
          new RegisterPhoneUseCase(app.registerRepositoryProvider.get()),
          component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.auth.personalinfo.PersonalInfoViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The address data source uses apiServiceProvider and the auth-header registry rather than
      // apiService2 and Moshi, and the repository adds the dispatchers.
      return new PersonalInfoViewModel(component.savedStateHandle,
          new AddressUseCase(new AddressRepositoryImpl(
              new AddressRemoteDataSourceImpl(app.apiServiceProvider.get(), app.authHeaderInterceptorRegistry.get()),
              app.coroutineDispatchers.get())));
    });
    map.put("com.torronor.majica.features.auth.store.StoreSelectionViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The application Context comes from Hilt's ApplicationContextModule held in app.appModule
      // and is given to the location manager. No Activity context is involved.
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(app.appModule);
      return new StoreSelectionViewModel(component.savedStateHandle,
          new StoreQueryUseCase(ApplicationComponent.createStoreRepository(app)),
          new StoreSelectionLocationManager(context));
    });
    map.put("com.torronor.majica.features.auth.area.AreaSelectionViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(app.appModule);
      // The prefecture list is read by a local data source over the application context, the
      // prefecture list adapter, the data-store error provider and the dispatchers. Store lookups
      // go through the store repository.
      return new AreaSelectionViewModel(
          new AreaUseCase(new AreaRepositoryImpl(new PrefectureLocalDataSourceImp(context,
              app.prefectureListAdapterProvider.get(), app.dataStoreErrorProvider.get(), app.coroutineDispatchers.get()))),
          new StoreUseCase(ApplicationComponent.createStoreRepository(app)),
          component.savedStateHandle);
    });
    // Only the saved state is needed, so the application component is not touched.
    map.put("com.torronor.majica.features.auth.store.follow.StoreViewModel",
        () -> new StoreViewModel(component.savedStateHandle));
    map.put("com.torronor.majica.features.auth.lens.LensViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Handle first, then the caution-statement repository.
      return new LensViewModel(component.savedStateHandle, app.createCautionStatementRepository());
    });
    map.put("com.torronor.majica.features.auth.confirmation.RegistrationConfirmationViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Takes no savedStateHandle. The member-registration use case combines the register
      // repository, the okHttpProvider repository and a UUID repository.
      return new RegistrationConfirmationViewModel(
          new RegisterMemberUseCase(app.registerRepositoryProvider.get(), app.okHttpProvider.get(), app.createUUIDRepository()));
    });
    map.put("com.torronor.majica.features.auth.complete.CompleteViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // createDataCoroutineHelper is called twice. One helper goes into the registration
      // repository, alongside the preferences manager and the account-info data source; the other
      // goes straight to the view model.
      return new CompleteViewModel(component.savedStateHandle,
          new RegistrationRepositoryImpl(app.sharedPrefersManagerProvider.get(), app.createDataCoroutineHelper(),
              new AccountInfoRemoteDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get())),
          app.createDataCoroutineHelper());
    });
    // Terms screens take only the saved state.
    map.put("com.torronor.majica.features.auth.terms.majica.MajicaTermsViewModel",
        () -> new MajicaTermsViewModel(component.savedStateHandle));
    map.put("com.torronor.majica.features.auth.terms.personalinfo.PersonalInformationTermsViewModel",
        () -> new PersonalInformationTermsViewModel(component.savedStateHandle));
    map.put("com.torronor.majica.features.auth.tutorial.TutorialViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Takes only the caution-statement repository, with no saved state.
      return new TutorialViewModel(app.createCautionStatementRepository());
    });
    map.put("com.torronor.majica.features.auth.password.reset.ResetPasswordViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // This is the auth-flow reset, a different key from the talbelia ResetPasswordViewModel; it
      // takes the register repository directly.
      return new ResetPasswordViewModel(component.savedStateHandle, app.registerRepositoryProvider.get());
    });
    map.put("com.torronor.majica.features.auth.password.reset.by.email.ResetPasswordByEmailViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      return new ResetPasswordByEmailViewModel(app.registerRepositoryProvider.get(), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.auth.password.reset.by.email.verifyotp.VerifyOtpViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The register repository is fetched twice: once for the view model and once inside the
      // TelAuthRepository that wraps it.
      return new VerifyOtpViewModel(app.registerRepositoryProvider.get(),
          new TelAuthRepository(app.registerRepositoryProvider.get()), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.auth.updatepassword.UpdatePasswordViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The okHttpProvider repository is passed as is, without use cases around it.
      return new UpdatePasswordViewModel(app.okHttpProvider.get(), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.common_offline_error.CommonOfflineErrorViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Built from the application component's caution-statement save use case alone.
      return new CommonOfflineErrorViewModel(app.createCautionStatementSaveUseCase());
    });
    map.put("com.torronor.majica.features.offlineerror.OfflineErrorViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // createHomeRepository is called twice, once for the view model and once for the
      // CardUseCase. Whether the two share an object depends on that factory.
      return new OfflineErrorViewModel(ApplicationComponent.createHomeRepository(app),
          app.createCautionStatementSaveUseCase(), new CardUseCase(ApplicationComponent.createHomeRepository(app)));
    });
    map.put("com.torronor.majica.uri_handler.UriHandlerViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The deep-link handler comes from component.retainedComponent. The redirect-URL data source
      // is built from the auth-header registry, the call factory, the dispatchers and the
      // redirect-URL adapter, and the dispatchers are passed again to the repository that wraps
      // it.
      return new UriHandlerViewModel(component.retainedComponent.deeplinkIntentHandlerProvider.get(),
          new RedirectUrlRepositoryImpl(new RedirectUrlRemoteDataSourceImpl(app.authHeaderInterceptorRegistry.get(),
              app.callFactoryProvider.get(), app.coroutineDispatchers.get(), app.redirectUrlAdapterProvider.get()),
              app.coroutineDispatchers.get()));
    });
  }
}
