package app.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.loader.BaseFragmentWithLoader;
import com.torronor.majica.splash.SplashFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kj.ContextUtils;

/**
 * Hilt base for the splash fragment. Its logic matches the SMS security base but it injects
 * SplashFragment.
 */
public abstract class HiltSplashFragmentBase<Content> extends BaseFragmentWithLoader<Content> implements dagger.hilt.internal.GeneratedComponentManager {
  public ViewComponentManager$FragmentContextWrapper hiltContext;

  public boolean contextReady;

  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  /**
   * Built once, around the base context present at the first call. contextReady is set in the same
   * step.
   */
  public final void initContextWrapper() {
    if (hiltContext == null) {
      Context context = super.C();
      hiltContext = new ViewComponentManager$FragmentContextWrapper(context, this);
      contextReady = ContextUtils.isHiltContext(super.C());
    }
  }

  @Override
  public final Context C() {
    // Null only when the base has no context and the wrapper was never marked ready.
    if (super.C() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return hiltContext;
  }

  @Override
  public final void W(Activity activity) {
    // Sets the base fragment's "called" flag, as the base onAttach(Activity) would
    Z = true;
    // A null wrapper (first attach) passes. Otherwise the wrapper's activity must be the one now
    // attaching.
    ViewComponentManager$FragmentContextWrapper wrapper = hiltContext;
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained.");
    initContextWrapper();
    // Set before injecting, so injection runs at most once even if both attach paths run or
    // injection throws.
    if (!injected) {
      injected = true;
      ((SplashInjector) generatedComponent()).injectFragment((SplashFragment) this);
    }
  }

  @Override
  public final void X(Context context) {
    super.X(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SplashInjector) generatedComponent()).injectFragment((SplashFragment) this);
    }
  }

  public boolean injected = false;

  @Override
  public final LayoutInflater d0(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.d0(savedInstanceState);
    // Inflated views see a wrapper over the inflater's context.
    return localInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Volatile field plus lock gives one FragmentComponentManager per fragment, even with
    // concurrent first calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory j() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.j());
  }

  public HiltSplashFragmentBase(int layoutId) {
    super(layoutId);
  }
}
