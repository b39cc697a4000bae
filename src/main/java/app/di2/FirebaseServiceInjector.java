/*
 * A service component that injects NCMBFirebaseService by setting its preferences manager from the
 * application component's provider.
 */
package app.di2;

import com.torronor.majica.push.NCMBFirebaseService;

public final class FirebaseServiceInjector extends ServiceBase {
  public final AppComponent appComponent;

  public FirebaseServiceInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void inject(NCMBFirebaseService ncmbFirebaseService) {
    ncmbFirebaseService.sharedPrefersManager = appComponent.sharedPreferencesManagerProvider.get();
  }
}
