package app.di2;

import com.torronor.majica.deeplink_handler.DeeplinkIntentHandlerImpl;

import app.message2.s0_2;
import app.message2.t0_2;

/**
 * Component that survives activity recreation. It holds the deeplink handler, the splash helper
 * and the retained lifecycle.
 */
@SuppressWarnings("unchecked")
public final class ActivityRetainedComponentImpl extends ActivityRetainedBase {

  public final ActivityRetainedComponentImpl self = this;

  public final AppComponent applicationComponent;

  public javax.inject.Provider provideActivityRetainedLifecycleProvider;

  public SwitchingProvider deeplinkIntentHandlerImplProvider;

  public javax.inject.Provider<s0_2> deeplinkIntentHandlerProvider;

  public SwitchingProvider splashScreenHelperImplProvider;

  public javax.inject.Provider<p4.a_2> splashScreenHelperProvider;

  /**
   * The providers need nothing from the application component, so initialize() only creates them.
   */
  public ActivityRetainedComponentImpl(AppComponent applicationComponent) {

    this.applicationComponent = applicationComponent;

      initialize();

  }

  private void initialize() {
    this.provideActivityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(0));
    this.deeplinkIntentHandlerProvider = dagger.internal.DoubleCheck.provider(this.deeplinkIntentHandlerImplProvider = new SwitchingProvider<>(1));
    this.splashScreenHelperProvider = dagger.internal.DoubleCheck.provider(this.splashScreenHelperImplProvider = new SwitchingProvider<>(2));
  }

  /**
   * Throws ClassCastException if provider 0 returns something other than dagger.hilt.android.ActivityRetainedLifecycle.
   */
  @Override
  public final dagger.hilt.android.ActivityRetainedLifecycle a() {
    return (dagger.hilt.android.ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
  }

  @Override
  public final dagger.hilt.android.internal.builders.ActivityComponentBuilder b() {
    return new ActivityComponentBuilder(applicationComponent, self);
  }

  /**
   * None of the cases uses a dependency, so this provider keeps only its id and no component
   * reference.
   */
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    public final int providerId;

    public SwitchingProvider(int providerId) {
      this.providerId = providerId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (providerId) {
        case 0:
        return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();

        case 1:
        return (T) new DeeplinkIntentHandlerImpl();

        case 2:
        return (T) new t0_2();

        // Any id outside 0 to 2 is rejected here.
        default:
        throw new AssertionError(providerId);
      }
    }
  }
}
