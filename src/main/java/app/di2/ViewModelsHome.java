/*
 * Registers eight view models for the home screen, its tabs, the e-gift screen and the
 * link-information pages, each built when its Provider's get() runs. Every entry but HomeViewModel
 * casts the component and passes its saved state handle. Dependencies come from the application
 * component's static repository factories, its instance methods and its providers. The shared
 * preferences manager provider feeds three entries, and the banner local data source provider two.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import app.storage.AlnovanStore;
import app.usecase.CardInfoUseCase;
import app.usecase.CardListUseCase;

import com.google.common.collect.ImmutableMap;
import com.torronor.majica.data2.repository.EGiftRepositoryImpl;
import com.torronor.majica.dataremote2.datasource.AccountInfoRemoteDataSourceImpl;
import com.torronor.majica.data2.repository.InstagramRepositoryImpl;
import com.torronor.majica.features.home.HomeViewModel;
import com.torronor.majica.features.home.gift.EGiftViewModel;
import com.torronor.majica.features.home.linkinformation.LinkInformationViewModel;
import com.torronor.majica.features.home.linkinformation.WebViewInstagramViewModel;
import com.torronor.majica.features.home.linkinformation.membercontact.MemberContactViewModel;
import com.torronor.majica.features.home.tabhome.TabHomeViewModel;
import com.torronor.majica.features.home.tabhome.timeline.TimelineViewModel;
import com.torronor.majica.data2.repository.YoutubeRepositoryImpl;
import com.torronor.majica.dataremote2.datasource.YoutubeDataSourceImpl;
import com.torronor.majica.features.home.tabpayment.TabPaymentViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import registration.RegistrationRepositoryImpl;
import storage.RecentStoreStorageImpl;
import storage.HiddenBannerRepositoryImpl;
import usecase.SecretUseCase;
import usecase.StoreQueryUseCase;

/** The home, timeline, payment and my-page screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsHome {

  private ViewModelsHome() {
  }

  /**
   * ImmutableMap keeps insertion order, so the order of these put calls affects only iteration
   * order, not which provider a key maps to.
   */
  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
    // One HomeViewModel per HomeFragment, shared by its tabs (homeViewModels()).
    map.put("com.torronor.majica.features.home.HomeViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Takes only the home repository and, unlike most entries here, no saved state handle.
      return new HomeViewModel(ApplicationComponent.createHomeRepository(app));
    });
    map.put("com.torronor.majica.features.home.tabhome.TabHomeViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Store queries go through StoreQueryUseCase over createStoreRepository, and
      // RecentStoreStorageImpl is built on the shared preferences manager.
      return new TabHomeViewModel(
          new StoreQueryUseCase(ApplicationComponent.createStoreRepository(app)),
          component.savedStateHandle,
          new RecentStoreStorageImpl(app.sharedPrefersManagerProvider.get()));
    });
    // One per timeline tab page: the tab comes from the page's arguments in the saved state.
    map.put("com.torronor.majica.features.home.tabhome.timeline.TimelineViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Six positional dependencies. YoutubeDataSourceImpl is built on instagramServiceProvider's
      // service, and HiddenBannerRepositoryImpl uses the same preferences manager provider as
      // TabHome and TabPayment.
      return new TimelineViewModel(
          new SecretUseCase(ApplicationComponent.createTimelineRepository(app)),
          app.bannerLocalDataSourceProvider.get(),
          component.savedStateHandle,
          new YoutubeRepositoryImpl(new YoutubeDataSourceImpl(app.instagramServiceProvider.get())),
          new HiddenBannerRepositoryImpl(app.sharedPrefersManagerProvider.get()),
          app.youtubeFeatureProvider.get());
    });
    map.put("com.torronor.majica.features.home.tabpayment.TabPaymentViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // createDataCoroutineHelper() is called twice, once for the registration repository and once
      // as the view model's own argument. The registration repository also takes the preferences
      // manager and an account-info data source over the v2 API service and Moshi.
      return new TabPaymentViewModel(
          ApplicationComponent.createChargeRepository(app),
          app.bannerLocalDataSourceProvider.get(),
          component.savedStateHandle,
          app.sharedPrefersManagerProvider.get(),
          new RegistrationRepositoryImpl(app.sharedPrefersManagerProvider.get(), app.createDataCoroutineHelper(),
              new AccountInfoRemoteDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get())),
          app.createDataCoroutineHelper(),
          app.alnovanSingletonProvider.get());
    });
    // Confirm and integrate both go through the one e-gift repository.
    map.put("com.torronor.majica.features.home.gift.EGiftViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      EGiftRepositoryImpl eGiftRepository = ApplicationComponent.createEGiftRepository(app);
      return new EGiftViewModel(
          new CardListUseCase(eGiftRepository),
          new CardInfoUseCase(eGiftRepository),
          component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.home.linkinformation.membercontact.MemberContactViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // createCautionStatementRepository is an instance method on the application component,
      // whereas the member contact repository comes from a static factory that takes it.
      return new MemberContactViewModel(
          ApplicationComponent.createMemberContactInfoRepository(app),
          app.createCautionStatementRepository(),
          component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.home.linkinformation.LinkInformationViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Receives the application Context from Hilt's ApplicationContextModule factory on
      // app.appModule, plus four repositories. Its member contact repository comes from its own
      // factory call, separate from the MemberContactViewModel entry.
      return new LinkInformationViewModel(
          ApplicationContextModule_ProvideContextFactory.provideContext(app.appModule),
          ApplicationComponent.createSnsRepository(app),
          ApplicationComponent.createInstagramRepository(app),
          ApplicationComponent.createMemberContactInfoRepository(app),
          component.savedStateHandle,
          ApplicationComponent.createMembersInfoRepository(app));
    });
    // The access token and the user info come from the same Instagram repository.
    map.put("com.torronor.majica.features.home.linkinformation.WebViewInstagramViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      InstagramRepositoryImpl instagramRepository = ApplicationComponent.createInstagramRepository(app);
      // Passing the one local variable twice, rather than calling the factory twice, is what makes
      // both arguments the same object.
      return new WebViewInstagramViewModel(instagramRepository, instagramRepository, component.savedStateHandle);
    });
  }
}
