/*
 * Registers the coupon tab's view models as providers keyed by fully qualified class name, and
 * holds three static factories that several of those providers share. put only adds entries. Each
 * lambda runs later, when its Provider's get() is called; only then does it cast
 * component.applicationComponent to ApplicationComponent and construct a new object graph. The
 * factories construct a new use case, repository and data source on every call, reading the v2 API
 * service and Moshi providers. As a result, no two view models share any object these factories
 * build.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.torronor.majica.data2.repository.CouponInfoRepositoryImpl;
import com.torronor.majica.data2.repository.CouponOwnedRepositoryImpl;
import com.torronor.majica.data2.repository.DeleteCouponRepositoryImpl;
import com.torronor.majica.dataremote2.datasource.CouponOwnedDataSourceImpl;
import com.torronor.majica.dataremote2.datasource.DeleteCouponRemoteDataSourceImpl;
import com.torronor.majica.features.home.tabcoupon.owned.CouponOwnedViewModel;
import com.torronor.majica.dataremote2.datasource.CouponInfoDataSourceImpl;
import com.torronor.majica.features.home.tabcoupon.detail.CouponDetailViewModel;
import com.torronor.majica.features.home.tabcoupon.detailprocess.CouponDetailProcessViewModel;
import com.torronor.majica.features.home.tabcoupon.TabCouponViewModel;
import com.torronor.majica.features.home.tabcoupon.coupon.CouponViewModel;
import com.torronor.majica.features.home.tabcoupon.filter.TelroNexViewModel;
import com.torronor.majica.features.home.tabcoupon.list.CouponListViewModel;
import com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListViewModel;

import app.usecase.CouponDetailUpdateUseCase;
import app.usecase.CouponDetailUseCase;
import app.usecase.CouponInfoUseCase;
import app.usecase.CouponReservationUseCase;
import app.usecase.DeleteCouponUseCase;
import app.usecase.StoreCouponUseCase;

import javax.inject.Provider;

/** The coupon tab screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsCoupon {

  /**
   * Static members only; the private constructor keeps the class from being instantiated.
   */
  private ViewModelsCoupon() {
  }

  /**
   * Adds eight entries. Guava's ImmutableMap.Builder throws IllegalArgumentException from build()
   * on a duplicate key, so none of these strings may also be put into the same builder by another
   * registration.
   */
  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
    // Needs only the saved state handle, so this lambda never casts or reads the application
    // component.
    map.put("com.torronor.majica.features.home.tabcoupon.coupon.CouponViewModel",
        () -> new CouponViewModel(component.savedStateHandle));
    map.put("com.torronor.majica.features.home.tabcoupon.TabCouponViewModel", () -> {
      // The cast is inside the lambda, so an applicationComponent that is not an
      // ApplicationComponent fails with ClassCastException only when this provider's get() runs,
      // not during put.
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      return new TabCouponViewModel(createCouponInfoUseCase(app), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.home.tabcoupon.list.CouponListViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Arguments are positional. The update and detail use cases each wrap their own
      // createCouponRepository call, and the DAO is whatever appDatabaseDaoProvider yields at
      // construction time.
      return new CouponListViewModel(
          createCouponInfoUseCase(app),
          new CouponDetailUpdateUseCase(ApplicationComponent.createCouponRepository(app)),
          createDeleteCouponUseCase(app),
          new CouponDetailUseCase(ApplicationComponent.createCouponRepository(app)),
          app.appDatabaseDaoProvider.get(),
          component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The same dependencies as CouponListViewModel without the coupon info query, but in a
      // different constructor order, so an argument list copied from that entry will not compile
      // here.
      return new FavoriteListViewModel(
          new CouponDetailUseCase(ApplicationComponent.createCouponRepository(app)),
          app.appDatabaseDaoProvider.get(),
          component.savedStateHandle,
          createDeleteCouponUseCase(app),
          new CouponDetailUpdateUseCase(ApplicationComponent.createCouponRepository(app)));
    });
    map.put("com.torronor.majica.features.home.tabcoupon.filter.TelroNexViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // The filter screen gets its own CouponInfoUseCase from createCouponInfoUseCase, a separate
      // object from the one TabCouponViewModel receives.
      return new TelroNexViewModel(createCouponInfoUseCase(app), component.savedStateHandle);
    });
    map.put("com.torronor.majica.features.home.tabcoupon.detail.CouponDetailViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Same arguments, in the same order, as the CouponDetailProcessViewModel entry below. The
      // reservation, update and detail use cases each wrap a separate createCouponRepository call.
      return new CouponDetailViewModel(
          new CouponReservationUseCase(ApplicationComponent.createCouponRepository(app)),
          new CouponDetailUpdateUseCase(ApplicationComponent.createCouponRepository(app)),
          new CouponDetailUseCase(ApplicationComponent.createCouponRepository(app)),
          app.appDatabaseDaoProvider.get(),
          component.savedStateHandle);
    });
    // Delegates to createCouponOwnedViewModel, passing the application component already cast and
    // the map component for its saved state handle.
    map.put("com.torronor.majica.features.home.tabcoupon.owned.CouponOwnedViewModel", () ->
        createCouponOwnedViewModel((ApplicationComponent) component.applicationComponent, component));
    map.put("com.torronor.majica.features.home.tabcoupon.detailprocess.CouponDetailProcessViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      // Mirrors the CouponDetailViewModel entry argument for argument; a constructor change in
      // either class needs its own lambda edited.
      return new CouponDetailProcessViewModel(
          new CouponReservationUseCase(ApplicationComponent.createCouponRepository(app)),
          new CouponDetailUpdateUseCase(ApplicationComponent.createCouponRepository(app)),
          new CouponDetailUseCase(ApplicationComponent.createCouponRepository(app)),
          app.appDatabaseDaoProvider.get(),
          component.savedStateHandle);
    });
  }

  /** The held coupons (contents/digitalcoupons/retained), released through the cancel endpoint. */
  static CouponOwnedViewModel createCouponOwnedViewModel(ApplicationComponent app, ViewModelMapComponent component) {
    // Builds the chain StoreCouponUseCase over CouponOwnedRepositoryImpl over
    // CouponOwnedDataSourceImpl on the v2 API service and Moshi. It then adds a delete use case
    // from createDeleteCouponUseCase and a detail use case over createCouponRepository, with the
    // saved state handle second in the constructor.
    return new CouponOwnedViewModel(
        new StoreCouponUseCase(new CouponOwnedRepositoryImpl(
            new CouponOwnedDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get()))),
        component.savedStateHandle,
        createDeleteCouponUseCase(app),
        new CouponDetailUseCase(ApplicationComponent.createCouponRepository(app)));
  }

  /** Releases a reservation: contents/digitalcoupons/cancel. */
  static DeleteCouponUseCase createDeleteCouponUseCase(ApplicationComponent app) {
    // Unlike the info and owned chains, the delete repository also takes the dispatcher set from
    // app.coroutineDispatchers. Each call makes a new use case, repository and data source, one
    // set per view model that asks.
    return new DeleteCouponUseCase(new DeleteCouponRepositoryImpl(
        new DeleteCouponRemoteDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get()),
        app.coroutineDispatchers.get()));
  }

  /** The coupon list query: contents/digitalcoupons/information through the v2 API service. */
  static CouponInfoUseCase createCouponInfoUseCase(ApplicationComponent app) {
    // Used by the TabCoupon, CouponList and TelroNex entries, and each call yields its own use
    // case over a new repository and data source.
    return new CouponInfoUseCase(new CouponInfoRepositoryImpl(
        new CouponInfoDataSourceImpl(app.apiService2Provider.get(), app.moshiJsonProvider.get())));
  }
}
