/*
 * An Application base that creates the application component on demand through
 * ApplicationComponentManager and injects the application once in onCreate().
 */
package app.di2;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ApplicationBase extends Application implements GeneratedComponentManager<Object> {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
    new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return new ApplicationComponent(new ApplicationContextModule(ApplicationBase.this));
      }
    });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag stops a second injection if onCreate() runs again on this object. Injection comes
    // before super.onCreate(), so the fields are set before Application.onCreate() runs.
    if (!injected) {
      injected = true;
      ((SecretTokenLocalDataSource) componentManager.generatedComponent()).injectApplication();
    }
    super.onCreate();
  }
}
