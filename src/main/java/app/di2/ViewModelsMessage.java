/*
 * Registers twenty view models for card integration, messages and the web view, each built when
 * its Provider's get() runs. Six entries construct view models with no arguments at all. The rest
 * cast the application component inside the lambda and wrap repositories from its static factories
 * in use cases. The GlobalMessageDetail, Delete and Email entries each pass one MessageUseCase in
 * two or three argument positions. ListMethodIntegrateViewModel instead gets two distinct
 * PinInfoUseCase objects over one repository.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import app.usecase.CardEditUseCase;
import app.usecase.CardRegistrationUseCase;
import app.usecase.CardUseCase;
import app.usecase.PinInfoUseCase;
import app.usecase.PinStatusUseCase;
import com.google.common.collect.ImmutableMap;
import com.torronor.majica.data2.repository.CalveRenRepositoryImpl;
import com.torronor.majica.features.integrate.IntegrateContainerViewModel;
import com.torronor.majica.features.integrate.listmethod.ListMethodIntegrateViewModel;
import com.torronor.majica.features.integrate.majica.card.MajicaCalveRenViewModel;
import com.torronor.majica.features.integrate.majica.complete.MajicaCalveRenCompleteViewModel;
import com.torronor.majica.features.integrate.majica.confirm.MajicaCalveRenConfirmViewModel;
import com.torronor.majica.features.integrate.majica.description.IntegrateDescriptionViewModel;
import com.torronor.majica.features.integrate.majica.verify.MajicaCalveRenVerifyViewModel;
import com.torronor.majica.features.integrate.navigator.CalveRenNavigatorViewModel;
import com.torronor.majica.features.integrate.ucs.confirm.NordeVexConfirmViewModel;
import com.torronor.majica.features.integrate.ucs.description.NordeVexDescriptionViewModel;
import com.torronor.majica.features.message.MessageContainerViewModel;
import com.torronor.majica.features.message.detail.GlobalMessageDetailViewModel;
import com.torronor.majica.features.message.detail.MessageDetailViewModel;
import com.torronor.majica.features.message.alnovan.AlnovanViewModel;
import com.torronor.majica.features.message.delete.DeleteViewModel;
import com.torronor.majica.features.message.deletefanship.AlnovanDeleteViewModel;
import com.torronor.majica.features.message.email.EmailViewModel;
import com.torronor.majica.features.message.detailfanship.CydeLiaViewModel;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.torronor.majica.features.message.navigator.MessageNavigatorViewModel;
import com.torronor.majica.features.webview.WebViewViewModel;
import usecase.MessageUseCase;

import javax.inject.Provider;

/** The message, integrate and web view screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsMessage {

  private ViewModelsMessage() {
  }

  /**
   * No lambda captures anything but component, so the cast and all construction wait until a
   * provider's get() is called.
   */
  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
    // Integrate another card: every use case reads the one card-integration repository.
    map.put("com.torronor.majica.features.integrate.IntegrateContainerViewModel", () -> new IntegrateContainerViewModel());
    // The integrate container and navigator take no dependencies, so their lambdas never touch the
    // application component.
    map.put("com.torronor.majica.features.integrate.navigator.CalveRenNavigatorViewModel", () -> new CalveRenNavigatorViewModel());
    map.put("com.torronor.majica.features.integrate.listmethod.ListMethodIntegrateViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      CalveRenRepositoryImpl repository = ApplicationComponent.createCalveRenRepository(app);
      // Two separate PinInfoUseCase objects fill the first two parameters and a PinStatusUseCase
      // the third, all over the one repository variable. The data store from appDataStoreProvider
      // comes last.
      return new ListMethodIntegrateViewModel(
          new PinInfoUseCase(repository), new PinInfoUseCase(repository), new PinStatusUseCase(repository),
          component.savedStateHandle, app.appDataStoreProvider.get());
    });
    map.put("com.torronor.majica.features.integrate.majica.description.IntegrateDescriptionViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Gets a repository from its own createCalveRenRepository call, not the repository variable
      // of the list-method entry.
      return new IntegrateDescriptionViewModel(
          new PinInfoUseCase(ApplicationComponent.createCalveRenRepository(app)), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.integrate.majica.card.MajicaCalveRenViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Registration goes through CardRegistrationUseCase while the confirm step below uses
      // CardEditUseCase, each on a repository from a separate factory call.
      return new MajicaCalveRenViewModel(
          new CardRegistrationUseCase(ApplicationComponent.createCalveRenRepository(app)), component.savedStateHandle);
    });
    // The verify step here and the complete step below take no constructor arguments, not even the
    // saved state handle.
    map.put("com.torronor.majica.features.integrate.majica.verify.MajicaCalveRenVerifyViewModel", () -> new MajicaCalveRenVerifyViewModel());
    map.put("com.torronor.majica.features.integrate.majica.confirm.MajicaCalveRenConfirmViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      return new MajicaCalveRenConfirmViewModel(
          new CardEditUseCase(ApplicationComponent.createCalveRenRepository(app)), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.integrate.majica.complete.MajicaCalveRenCompleteViewModel", () -> new MajicaCalveRenCompleteViewModel());
    map.put("com.torronor.majica.features.integrate.ucs.description.NordeVexDescriptionViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Both NordeVex screens take the appDataStoreProvider data store as their third argument,
      // after the saved state handle. The description screen gets PinStatusUseCase, and confirm
      // gets CardUseCase.
      return new NordeVexDescriptionViewModel(
          new PinStatusUseCase(ApplicationComponent.createCalveRenRepository(app)), component.savedStateHandle,
          app.appDataStoreProvider.get());
    });
    map.put("com.torronor.majica.features.integrate.ucs.confirm.NordeVexConfirmViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      return new NordeVexConfirmViewModel(
          new CardUseCase(ApplicationComponent.createCalveRenRepository(app)), component.savedStateHandle,
          app.appDataStoreProvider.get());
    });

    // Messages.
    map.put("com.torronor.majica.features.message.MessageContainerViewModel", () -> new MessageContainerViewModel());
    // The message container and navigator, like their integrate counterparts, are built without
    // arguments.
    map.put("com.torronor.majica.features.message.navigator.MessageNavigatorViewModel", () -> new MessageNavigatorViewModel());
    map.put("com.torronor.majica.features.message.detail.MessageDetailViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Gets one MessageUseCase over its own createMessageRepository call, plus the saved state
      // handle.
      return new MessageDetailViewModel(
          new MessageUseCase(ApplicationComponent.createMessageRepository(app)), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.message.detail.GlobalMessageDetailViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The one MessageUseCase fills both of the first two parameters, so both refer to the same
      // object.
      MessageUseCase useCase = new MessageUseCase(ApplicationComponent.createMessageRepository(app));
      return new GlobalMessageDetailViewModel(useCase, useCase, component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.message.detailfanship.CydeLiaViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Takes no repository, only the saved state handle and the alnovanSingletonProvider result
      // that TabPaymentViewModel also receives.
      return new CydeLiaViewModel(component.savedStateHandle, app.alnovanSingletonProvider.get());
    });

    map.put("com.torronor.majica.features.message.delete.DeleteViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Takes the same use case in both positions and, unlike the detail screens, no saved state
      // handle.
      MessageUseCase useCase = new MessageUseCase(ApplicationComponent.createMessageRepository(app));
      return new DeleteViewModel(useCase, useCase);
    });
    map.put("com.torronor.majica.features.message.email.EmailViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The same MessageUseCase fills all three parameters.
      MessageUseCase useCase = new MessageUseCase(ApplicationComponent.createMessageRepository(app));
      return new EmailViewModel(useCase, useCase, useCase);
    });
    map.put("com.torronor.majica.features.message.alnovan.AlnovanViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // createAlnovanVersionCheck is a static factory on the cast component, and the singleton
      // provider is read once per construction.
      return new AlnovanViewModel(ApplicationComponent.createAlnovanVersionCheck(app), app.alnovanSingletonProvider.get());
    });
    map.put("com.torronor.majica.features.message.deletefanship.AlnovanDeleteViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Receives the application Context through Hilt's ApplicationContextModule factory, as
      // LinkInformationViewModel does.
      return new AlnovanDeleteViewModel(
          ApplicationContextModule_ProvideContextFactory.provideContext(app.appModule), app.alnovanSingletonProvider.get());
    });

    // Web pages: the device UUID every page load sends.
    map.put("com.torronor.majica.features.webview.WebViewViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // createUUIDRepository() is called inside the lambda, so each WebViewViewModel gets the
      // result of its own call.
      return new WebViewViewModel(app.createUUIDRepository());
    });
  }
}
