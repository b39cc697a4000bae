package app.di2;

import android.app.Application;

/**
 * Runs application injection at most once per instance, before the platform onCreate.
 */
public abstract class ApplicationBase extends Application implements dagger.hilt.internal.GeneratedComponentManager {
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
    new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {});

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag stops a second call to onCreate from injecting again.
    if (!injected) {
      injected = true;
      ((SecretTokenLocalDataSource) componentManager.generatedComponent()).injectApplication();
    }
    super.onCreate();
  }
}
