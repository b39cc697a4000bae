package app.di2;

import app.prefs.AppPreferences;
import app.devicetoken.NcmbDeviceTokenSource;
import analytics.FirebaseAnalyticsTracker;
import com.torronor.majica.datalocal2.utils.PreferencesHolder;
import com.torronor.majica.datalocal2.utils.PopupCouponPrefs;
import com.torronor.majica.datalocal2.utils.PopupMoneyManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import javax.inject.Provider;
import media.YoutubeHandler;
import popinfo.ui.PopinfoDataSource;

/**
 * The singleton component as the activity, fragment, view-model and service components see it.
 * ApplicationComponent extends it; the providers here only hand out what ApplicationComponent's
 * own providers build, under the names the sub-components read.
 */
public abstract class AppComponent extends ApplicationEntryPointBase {

  public final ApplicationContextModule applicationContextModule;

  /** The YouTube key provider built by ApplicationComponent's id 37, shared. */
  public Provider<YoutubeHandler> youtubeFeatureProvider;

  /** The popinfo data source (id 39), shared. */
  public Provider<PopinfoDataSource> alnovanSingletonProvider;

  /** The popinfo data source (id 39) unscoped: each get() builds a new one. */
  public ApplicationComponent.SwitchingProvider<PopinfoDataSource> alnovanProvider;

  /** AppPreferences, the same instance ApplicationComponent's id 32 provides. */
  public final Provider<AppPreferences> sharedPreferencesManagerProvider =
      () -> self().sharedPrefersManagerProvider.get();

  /** The data store of app settings read by the fragments: AppPreferences (id 32). */
  public final Provider<AppPreferences> appDataStoreProvider =
      () -> self().sharedPrefersManagerProvider.get();

  /** PopupMoneyManager (id 40), which keeps the balance-expiry popup state. */
  public final Provider<PopupMoneyManager> balanceRepositoryProvider =
      () -> self().datalocalUtilsProvider.get();

  /** PopupCouponPrefs (id 41). */
  public final Provider<PopupCouponPrefs> localDataUtilsProvider =
      () -> self().datalocalUtilsCProvider.get();

  /** PreferencesHolder (id 42). */
  public final Provider<PreferencesHolder> localDataHelperProvider =
      () -> self().datalocalUtilsEProvider.get();

  /** The app configuration read by the debug popup: AppPreferences (id 32). */
  public final Provider<AppPreferences> appConfigRepositoryProvider =
      () -> self().sharedPrefersManagerProvider.get();

  protected AppComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  private ApplicationComponent self() {
    return (ApplicationComponent) this;
  }

  /** A new NcmbDeviceTokenSource on each call; see ApplicationComponent. */
  public abstract NcmbDeviceTokenSource createDataCoroutineHelper();

  /** A new analytics tracker on every call, over the shared FirebaseAnalytics and preferences. */
  public static FirebaseAnalyticsTracker createAnalyticsRepository(AppComponent component) {
    return ApplicationComponent.createAnalyticsTracker((ApplicationComponent) component);
  }
}
