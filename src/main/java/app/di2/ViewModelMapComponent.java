package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import android.content.Context;

import app.devicetoken.NcmbDeviceTokenSource;
import com.google.common.collect.ImmutableMap;
import com.torronor.majica.caution.api.CautionStatementViewModel;
import com.torronor.majica.dataremote.datasource.FireStoreRemoteDataSourceImpl;
import com.torronor.majica.features.auth.AuthViewModel;
import com.torronor.majica.features.home.mail.MailCountViewModel;
import com.torronor.majica.main.api.FireStoreViewModel;
import com.torronor.majica.main.api.MainViewModel;
import com.torronor.majica.splash.SplashViewModel;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.usecase.MembersInfoUseCase;
import app.usecase.ZipCodeUseCase;
import com.torronor.majica.data2.repository.AddressMyPageRepositoryImpl;
import com.torronor.majica.dataremote2.datasource.AddressMyPageRemoteDataSourceImpl;
import com.torronor.majica.domain2.usecase.UpdateMemberUseCase;
import com.torronor.majica.features.home.obretia.ObreTiaViewModel;
import com.torronor.majica.features.home.suspendaccount.SuspendAccountViewModel;
import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoViewModel;
import com.torronor.majica.features.home.telnoria.TelnoRiaViewModel;
import usecase.CardUseCase;
import usecase.AccessTokenUseCase;
import usecase.BiometricUseCase;

import dagger.hilt.android.ViewModelLifecycle;

import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component, built by ViewModelComponentImpl for each view model that
 * HiltViewModelFactory creates. It hands the factory one provider per registered view-model class
 * name; the factory looks the requested class up by name and calls get() once.
 */
public final class ViewModelMapComponent extends FragmentBase {

  public final AppComponent applicationComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  /** The handle of the view model being created; each view model gets its own component. */
  public final SavedStateHandle savedStateHandle;

  public final ViewModelLifecycle viewModelLifecycle;

  public ViewModelMapComponent(AppComponent applicationComponent,
      ActivityRetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandle,
      ViewModelLifecycle viewModelLifecycle) {
    this.applicationComponent = applicationComponent;
    this.retainedComponent = retainedComponent;
    this.savedStateHandle = savedStateHandle;
    this.viewModelLifecycle = viewModelLifecycle;
  }

  /**
   * Every key here must also be in ActivityComponentImpl's list of view-model names, or the
   * factory never asks for it; a listed name without an entry here fails when that view model is
   * requested.
   */
  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    ImmutableMap.Builder<String, Provider<ViewModel>> map = ImmutableMap.builder();
    ViewModelsStart.put(map, this);
    ViewModelsCoupon.put(map, this);
    ViewModelsHome.put(map, this);
    ViewModelsSettings.put(map, this);
    ViewModelsPopup.put(map, this);
    ViewModelsStore.put(map, this);
    ViewModelsMessage.put(map, this);
    ViewModelsDi.put(map, this);
    return map
        .put("com.torronor.majica.splash.SplashViewModel", new SwitchingProvider<>(this, 0))
        .put("com.torronor.majica.main.api.MainViewModel", new SwitchingProvider<>(this, 1))
        .put("com.torronor.majica.main.api.FireStoreViewModel", new SwitchingProvider<>(this, 2))
        .put("com.torronor.majica.features.auth.AuthViewModel", new SwitchingProvider<>(this, 3))
        .put("com.torronor.majica.features.home.mail.MailCountViewModel", new SwitchingProvider<>(this, 4))
        .put("com.torronor.majica.caution.api.CautionStatementViewModel", new SwitchingProvider<>(this, 5))
        .put("com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoViewModel", new SwitchingProvider<>(this, 6))
        .put("com.torronor.majica.features.home.suspendaccount.SuspendAccountViewModel", new SwitchingProvider<>(this, 7))
        .put("com.torronor.majica.features.home.telnoria.TelnoRiaViewModel", new SwitchingProvider<>(this, 8))
        .put("com.torronor.majica.features.home.obretia.ObreTiaViewModel", new SwitchingProvider<>(this, 9))
        .build();
  }

  /**
   * One provider class serves every view model; id selects which one get() builds. Nothing is
   * cached: the factory calls get() once per view model it creates.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ViewModelMapComponent component;

    public final int id;

    public SwitchingProvider(ViewModelMapComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.torronor.majica.splash.SplashViewModel
        return (T) new SplashViewModel();

        case 1: { // com.torronor.majica.main.api.MainViewModel
          ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(app.appModule);
          // One use case over the shared AuthRepository (id 3) serves both token parameters.
          AccessTokenUseCase accessTokenUseCase = new AccessTokenUseCase(app.okHttpProvider.get());
          NcmbDeviceTokenSource deviceTokenSource = app.createDataCoroutineHelper();
          return (T) new MainViewModel(
              context,
              accessTokenUseCase,
              component.savedStateHandle,
              app.suspendedAccountErrorHandler.get(),
              app.commonOfflineErrorHandler.get(),
              app.passInformationProvider.get(),
              app.apiErrorHandler.get(),
              app.createCautionStatementSaveUseCase(),
              accessTokenUseCase,
              new BiometricUseCase(app.okHttpProvider.get()),
              app.createMigrateDataLocalUseCase(),
              deviceTokenSource,
              deviceTokenSource,
              new registration.RegistrationRepositoryImpl(app.sharedPrefersManagerProvider.get(), deviceTokenSource,
                  new com.torronor.majica.dataremote2.datasource.AccountInfoRemoteDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get())),
              // The move-page links' lookups: connect/external/information, majica/mdc/information,
              // contents/messages/detail and pdl/members/auth.
              new com.torronor.majica.data.repository.ExternalConnectorImpl(
                  new com.torronor.majica.dataremote.datasource.ExternalConnectorDataSourceImp(app.apiServiceProvider.get(), app.authHeaderInterceptorRegistry.get()),
                  app.coroutineDispatchers.get()),
              new com.torronor.majica.data2.repository.MdcInformationRepositoryImpl(
                  new com.torronor.majica.dataremote2.datasource.MdcInformationRemoteDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get())),
              new usecase.MessageUseCase(ApplicationComponent.createMessageRepository(app)),
              new app.usecase.MdcAuthUseCase(new com.torronor.majica.data2.repository.MdcAuthRepositoryImpl(
                  new com.torronor.majica.dataremote2.datasource.MdcAuthRemoteDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get()))));
        }

        case 2: { // com.torronor.majica.main.api.FireStoreViewModel
          ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
          return (T) new FireStoreViewModel(
              app.hashIdDataSourceProvider.get(),
              new FireStoreRemoteDataSourceImpl(app.firebaseFirestoreProvider.get(), app.popupButtonsAdapterProvider.get(), app.authHeaderInterceptorRegistry.get()));
        }

        case 3: // com.torronor.majica.features.auth.AuthViewModel
        return (T) new AuthViewModel(component.savedStateHandle);

        case 4: { // com.torronor.majica.features.home.mail.MailCountViewModel
          // Reads the notification news through the timeline repository.
          ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
          return (T) new MailCountViewModel(ApplicationComponent.createTimelineRepository(app));
        }

        case 5: { // com.torronor.majica.caution.api.CautionStatementViewModel
          // Reads the locally kept caution statement; the screens restore their last state from
          // the handle.
          ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
          return (T) new CautionStatementViewModel(app.createCautionStatementRepository(), component.savedStateHandle);
        }

        case 6: { // com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoViewModel
          // Updates go through the member repository, addresses through the my-page address
          // lookup, the stored member information through the members-info repository.
          ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
          return (T) new MemberInfoViewModel(
              new UpdateMemberUseCase(app.memberDataSourceProvider.get()),
              component.savedStateHandle,
              new ZipCodeUseCase(new AddressMyPageRepositoryImpl(
                  new AddressMyPageRemoteDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get()),
                  app.coroutineDispatchers.get())),
              new MembersInfoUseCase(ApplicationComponent.createMembersInfoRepository(app)));
        }

        case 7: { // com.torronor.majica.features.home.suspendaccount.SuspendAccountViewModel
          ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
          return (T) new SuspendAccountViewModel(
              ApplicationComponent.createSuspendAccountRepository(app), component.savedStateHandle);
        }

        case 8: { // com.torronor.majica.features.home.telnoria.TelnoRiaViewModel
          // Clears the offline home information kept by the home repository.
          ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
          return (T) new TelnoRiaViewModel(new CardUseCase(ApplicationComponent.createHomeRepository(app)));
        }

        case 9: // com.torronor.majica.features.home.obretia.ObreTiaViewModel
        return (T) new ObreTiaViewModel(component.savedStateHandle, ApplicationComponent.createMembersInfoRepository((ApplicationComponent) component.applicationComponent));

        default:
        throw new AssertionError(id);
      }
    }
  }
}
