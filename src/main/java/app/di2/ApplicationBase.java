package app.di2;

import android.app.Application;

/**
 * Runs application injection at most once per instance, before the platform onCreate.
 */
public abstract class ApplicationBase extends Application implements oj.b_2 {
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.d_2 componentManager =
    new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e() {});

  @Override
  public final Object g() {
    return componentManager.g();
  }

  @Override
  public void onCreate() {
    // The flag stops a second call to onCreate from injecting again.
    if (!injected) {
      injected = true;
      ((SecretTokenLocalDataSource) componentManager.g()).injectApplication();
    }
    super.onCreate();
  }
}
