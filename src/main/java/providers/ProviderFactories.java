package providers;

import app.di2.ApplicationComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Providers for the singleton bindings that ApplicationComponent keeps only in wrapped form.
 */
public final class ProviderFactories {
  private ProviderFactories() {
  }

  /**
   * The binding of the given SwitchingProvider id, built on the first get() and shared after
   * that.
   */
  public static <T> Provider<T> wrapInFlow(ApplicationComponent component, int id) {
    return DoubleCheck.provider(new ApplicationComponent.SwitchingProvider<T>(component, id));
  }
}
