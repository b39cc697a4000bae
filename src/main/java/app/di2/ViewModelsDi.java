/*
 * Registers four view models in the same keyed-provider map as the coupon, home and message
 * registrations. Each lambda runs at get() time and builds its dependencies then, casting the
 * application component where it needs one. Two entries need only the saved state handle or
 * nothing at all.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.torronor.majica.data2.repository.CreditCardRepositorylmpl;
import com.torronor.majica.data2.repository.ElReceiptRepositoryImpl;
import com.torronor.majica.dataremote2.datasource.CreditCardDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.ElReceiptRemoteDataSourceImpl;
import com.torronor.majica.features.home.tabmypage.TabMyPageViewModel;
import com.torronor.majica.features.homepopup.banner.PopupBannerViewModel;
import com.torronor.majica.features.security.SecurityContainerViewModel;
import com.torronor.majica.features.webview.ReceiptViewModel;

import javax.inject.Provider;

import usecase.BiometricManager;
import usecase.CheckCardUseCase;
import usecase.GetMemberInfoUseCase;
import usecase.PasswordUseCase;

/**
 * View models named in ActivityComponentImpl's key list that no area's file registers: my page,
 * the receipt web view, the security container and the banner popup.
 */
final class ViewModelsDi {

  private ViewModelsDi() {
  }

  /**
   * Adds four keys; as with the other put methods, any of them also added elsewhere in the same
   * builder makes build() throw.
   */
  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
    // Both member-info parameters are the same repository; the use cases share AuthRepository (id 3).
    map.put("com.torronor.majica.features.home.tabmypage.TabMyPageViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The four use cases each take the result of a separate okHttpProvider.get() call. The
      // credit card data source is built on instagramServiceProvider's service rather than
      // apiService2Provider's.
      return new TabMyPageViewModel(
          ApplicationComponent.createMembersInfoRepository(app),
          ApplicationComponent.createMembersInfoRepository(app),
          new CreditCardRepositorylmpl(new CreditCardDataSourceImpl(app.instagramServiceProvider.get(), app.moshiJsonProvider.get())),
          component.savedStateHandle,
          new GetMemberInfoUseCase(app.okHttpProvider.get()),
          new CheckCardUseCase(app.okHttpProvider.get()),
          new BiometricManager(app.okHttpProvider.get()),
          new PasswordUseCase(app.okHttpProvider.get()));
    });
    map.put("com.torronor.majica.features.webview.ReceiptViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Like the coupon delete repository, the receipt repository takes the dispatcher set
      // alongside its remote data source.
      return new ReceiptViewModel(
          new ElReceiptRepositoryImpl(
              new ElReceiptRemoteDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get()),
              app.coroutineDispatchers.get()),
          component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.security.SecurityContainerViewModel",
        () -> new SecurityContainerViewModel(component.savedStateHandle));
    // A constructor reference serves as the Provider here, so PopupBannerViewModel must keep an
    // accessible no-argument constructor for this line to compile.
    map.put("com.torronor.majica.features.homepopup.banner.PopupBannerViewModel", PopupBannerViewModel::new);
  }
}
