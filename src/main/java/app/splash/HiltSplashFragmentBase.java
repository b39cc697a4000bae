/*
 * Hilt base for the splash fragment, layered on BaseFragmentWithLoader with its Content type
 * parameter. It swaps the fragment context and layout inflater for Hilt context wrappers and
 * injects the fragment once. Each onAttach overload builds the wrapper, obtains the component from
 * a lazily created FragmentComponentManager and passes this, cast to SplashFragment, to
 * SplashInjector.injectFragment.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.loader.BaseFragmentWithLoader;
import com.torronor.majica.splash.SplashFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSplashFragmentBase<Content> extends BaseFragmentWithLoader<Content> implements GeneratedComponentManager<Object> {
  public ContextWrapper hiltContext;

  public boolean contextReady;

  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  /**
   * The wrapper is created once per instance, from the base context at that time. contextReady
   * stores the FragmentGetContextFix flag, which getContext uses to decide whether a detached
   * fragment still returns the wrapper.
   */
  public final void initContextWrapper() {
    if (hiltContext == null) {
      Context context = super.getContext();
      hiltContext = FragmentComponentManager.createContextWrapper(context, this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return hiltContext;
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = hiltContext;
    // Re-attaching with a wrapper that belongs to a different activity fails this state check.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SplashInjector) generatedComponent()).injectFragment((SplashFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SplashInjector) generatedComponent()).injectFragment((SplashFragment) this);
    }
  }

  /**
   * injected is raised before injectFragment runs, so injection happens at most once per instance,
   * whichever overload runs first.
   */
  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip componentLock, and the
    // second null check inside the lock stops two threads from each creating a manager.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public HiltSplashFragmentBase(int layoutId) {
    super(layoutId);
  }
}
