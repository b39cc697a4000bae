/*
 * Holds the graph shared by one activity's components: the application component plus three cached
 * objects, namely a retained lifecycle, a DeeplinkIntentHandlerImpl and a MessageDispatcher.
 * initialize() wraps each SwitchingProvider id in DoubleCheck, so each object is made on the first
 * get() and reused afterwards. activityComponentBuilder() hands this instance to every activity
 * component it starts.
 */
package app.di2;

import com.torronor.majica.deeplink_handler.DeeplinkIntentHandlerImpl;

import app.message2.DeepLinkSource;
import app.message2.HandlerRegistry;
import app.message2.MessageDispatcher;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ActivityRetainedComponentImpl extends ActivityRetainedBase {

  public final ActivityRetainedComponentImpl self = this;

  public final AppComponent applicationComponent;

  /**
   * Raw-typed, so getActivityRetainedLifecycle() has to cast its result.
   */
  public Provider provideActivityRetainedLifecycleProvider;

  public SwitchingProvider deeplinkIntentHandlerImplProvider;

  public Provider<DeepLinkSource> deeplinkIntentHandlerProvider;

  public SwitchingProvider splashScreenHelperImplProvider;

  public Provider<HandlerRegistry> splashScreenHelperProvider;

  /** The deep-link source as the fragments name it; the same scoped instance. */
  public Provider<DeepLinkSource> dependencyProviderProvider;

  /** The move-page message dispatcher as the auth screen names it; the same scoped instance. */
  public Provider<HandlerRegistry> authStateHolderProvider;

  public ActivityRetainedComponentImpl(AppComponent applicationComponent) {

    this.applicationComponent = applicationComponent;

      initialize();

  }

  private void initialize() {
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(0));
    this.deeplinkIntentHandlerProvider = DoubleCheck.provider(this.deeplinkIntentHandlerImplProvider = new SwitchingProvider<>(1));
    this.splashScreenHelperProvider = DoubleCheck.provider(this.splashScreenHelperImplProvider = new SwitchingProvider<>(2));
    // These are aliases rather than new wrappers, so both names for each object yield the same
    // instance.
    this.dependencyProviderProvider = this.deeplinkIntentHandlerProvider;
    this.authStateHolderProvider = this.splashScreenHelperProvider;
  }

  /**
   * Throws ClassCastException if provider 0 returns something other than ActivityRetainedLifecycle.
   */
  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
  }

  @Override
  public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
    // A new builder on each call; every activity component built this way reads the same cached
    // deep-link handler and dispatcher.
    return new ActivityComponentBuilder(applicationComponent, self);
  }

  /**
   * Needs no component reference, because none of its three cases reads component state. Each
   * get() constructs a new object, and any other id throws an AssertionError carrying that id.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final int providerId;

    public SwitchingProvider(int providerId) {
      this.providerId = providerId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (providerId) {
        case 0:
        // Delegates to the Hilt lifecycle-module factory; the id 0 wrapper caches the result.
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

        case 1:
        return (T) new DeeplinkIntentHandlerImpl();

        case 2:
        return (T) new MessageDispatcher();

        default:
        throw new AssertionError(providerId);
      }
    }
  }
}
