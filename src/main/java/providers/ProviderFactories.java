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
   * that. (Moved here from app.util.TextHelpers, so that the string helpers do not depend on the
   * DI graph.)
   */
  public static Provider wrapInFlow(final ApplicationComponent isComponent, final int preAddressImpl) {
        return DoubleCheck.provider(new ApplicationComponent.SwitchingProvider<>(isComponent, preAddressImpl));
    }

    public static StringBuilder buildWithComponent(final String str, final ApplicationComponent component, final String str2) {
        return new StringBuilder().append(str).append(component).append(str2);
    }
}
