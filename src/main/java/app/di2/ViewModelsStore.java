package app.di2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.torronor.majica.data.repository.AreaRepositoryImpl;
import com.torronor.majica.datalocal.datasource.PrefectureLocalDataSourceImp;
import app.usecase.MembersInfoUseCase;
import app.usecase.TelAuthUseCase;
import app.usecase.UpdateEmailAuthTokenUseCase;
import com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberViewModel;
import com.torronor.majica.features.security.change_email.ChangeEmailViewModel;
import com.torronor.majica.features.security.listmethod.SecurityViewModel;
import com.torronor.majica.features.security.registPhoneSuccess.RegistPhoneNumberSuccessViewModel;
import com.torronor.majica.features.security.sms.SmsViewModel;
import com.torronor.majica.features.storesearch.StoreSearchContainerViewModel;
import com.torronor.majica.features.storesearch.area.AreaSelectionSearchViewModel;
import com.torronor.majica.features.storesearch.changestore.ChangeStoreViewModel;
import com.torronor.majica.features.storesearch.melrorex.MelroRexSearchViewModel;
import com.torronor.majica.features.storesearch.storeinfo.StoreInfoViewModel;
import com.torronor.majica.features.storesearch.navigator.StoreSearchNavigatorViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import usecase.AreaUseCase;
import usecase.AuthActionUseCase;
import usecase.AuthTokenUseCase;
import usecase.AuthUseCase;
import usecase.SecretTokenUseCase;
import usecase.DataUseCase;
import usecase.StoreLookupUseCase;
import usecase.StoreQueryUseCase;
import usecase.StoreUseCase;

/** The store search and security screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsStore {

  private ViewModelsStore() {
  }

  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
    // Store search container: the state its nested screens share.
    map.put("com.torronor.majica.features.storesearch.StoreSearchContainerViewModel",
        () -> new StoreSearchContainerViewModel(component.savedStateHandle));
    map.put("com.torronor.majica.features.storesearch.navigator.StoreSearchNavigatorViewModel",
        () -> new StoreSearchNavigatorViewModel());
    // Prefectures come from the bundled prefecture list, the stores of the selected ones from
    // the store repository.
    map.put("com.torronor.majica.features.storesearch.area.AreaSelectionSearchViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(app.appModule);
      return new AreaSelectionSearchViewModel(
          new AreaUseCase(new AreaRepositoryImpl(new PrefectureLocalDataSourceImp(
              context, app.prefectureListAdapterProvider.get(), app.dataStoreErrorProvider.get(), app.coroutineDispatchers.get()))),
          new StoreUseCase(ApplicationComponent.createStoreRepository(app)),
          component.savedStateHandle);
    });
    // Change store: the stores with my store first (contents/stores), then the ones near the
    // device's location.
    map.put("com.torronor.majica.features.storesearch.changestore.ChangeStoreViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      return new ChangeStoreViewModel(
          new StoreUseCase(ApplicationComponent.createStoreRepository(app)),
          new StoreLookupUseCase(ApplicationComponent.createStoreRepository(app)),
          component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.storesearch.melrorex.MelroRexSearchViewModel",
        () -> new MelroRexSearchViewModel(component.savedStateHandle));
    // Store info (contents/stores/tabs), follow (pdl/mystores/add) and unfollow
    // (pdl/mystores/delete) through the store repository.
    map.put("com.torronor.majica.features.storesearch.storeinfo.StoreInfoViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      return new StoreInfoViewModel(
          component.savedStateHandle,
          new StoreQueryUseCase(ApplicationComponent.createStoreRepository(app)),
          new DataUseCase(ApplicationComponent.createStoreRepository(app), 0),
          new StoreQueryUseCase(ApplicationComponent.createStoreRepository(app), 1));
    });
    // Security code of a phone or email change: code check and resend through the account
    // information repository.
    map.put("com.torronor.majica.features.security.sms.SmsViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      return new SmsViewModel(ApplicationComponent.createAccountInfoRepository(app), component.savedStateHandle);
    });
    // Security settings: the menu from the members information (majica/members/information),
    // the biometric and secret-token checks over the shared AuthRepository.
    map.put("com.torronor.majica.features.security.listmethod.SecurityViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      return new SecurityViewModel(
          ApplicationComponent.createMembersInfoRepository(app),
          component.savedStateHandle,
          app.sharedPrefersManagerProvider.get(),
          new AuthTokenUseCase(app.okHttpProvider.get()),
          new AuthActionUseCase(app.okHttpProvider.get()),
          new SecretTokenUseCase(app.okHttpProvider.get()),
          new AuthUseCase(app.okHttpProvider.get()));
    });
    // Change email: the login email through the members information, the notes from the local
    // caution statement, the code request (pdl/auth/email) through the account information.
    map.put("com.torronor.majica.features.security.change_email.ChangeEmailViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      return new ChangeEmailViewModel(
          new MembersInfoUseCase(ApplicationComponent.createMembersInfoRepository(app)),
          app.createCautionStatementRepository(),
          new UpdateEmailAuthTokenUseCase(ApplicationComponent.createAccountInfoRepository(app)),
          app.createCautionStatementRepository(),
          component.savedStateHandle);
    });
    // Change phone: the login tel through the members information, the notes from the local
    // caution statement, the code request (pdl/auth/tel) through the account information.
    map.put("com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      return new ChangePhoneNumberViewModel(
          new MembersInfoUseCase(ApplicationComponent.createMembersInfoRepository(app)),
          app.createCautionStatementRepository(),
          new TelAuthUseCase(ApplicationComponent.createAccountInfoRepository(app)),
          app.createCautionStatementRepository(),
          component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.security.registPhoneSuccess.RegistPhoneNumberSuccessViewModel",
        () -> new RegistPhoneNumberSuccessViewModel());
  }
}
